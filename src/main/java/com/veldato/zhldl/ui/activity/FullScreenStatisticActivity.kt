/*
 * Shows a landscape, full-screen line chart built from data that the caller left in the
 * StatisticCache singleton. initData closes the screen at once if no statistic data is cached.
 * Otherwise it sets up the toolbar and passes the cached data, series and options to the chart.
 * When the screen is finishing, onPause reports the chart's selection state through the cached
 * callback and then clears the cache, so the cache must be filled again before each launch.
 */
package com.veldato.zhldl.ui.activity

import android.os.Bundle
import android.view.MenuItem
import com.common.lib.base.ui.activity.BaseVBActivity
import com.veldato.zhldl.databinding.ActivityFullscreenStatisticBinding
import screen.ScreenHelper
import statistic.StatisticCache

class FullScreenStatisticActivity : BaseVBActivity<ActivityFullscreenStatisticBinding>() {

    override fun initViews() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // The orientation is requested before super.onCreate, so the base setup runs with
        // landscape already locked.
        ScreenHelper.lockLandscape(this)

        super.onCreate(savedInstanceState)
    }

    override fun initData() {

        val cache = StatisticCache
        // Finishing here is what guards the non-null assertion on statisticData further down.
        if (cache.statisticData == null) {
            finish()
            return
        }

        setSupportActionBar(mViewBinding.toolbar)
        title = ""
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setDisplayShowTitleEnabled(false)
        }

        mViewBinding.tvUnit.text = "单位：例"

        mViewBinding.statisticLineChart.mIsDrawRightYAxisValueCircle = cache.drawRightYAxisValueCircle
        mViewBinding.statisticLineChart.showStatistic(cache.statisticData!!, cache.dataSets)
        mViewBinding.statisticLineChart.dialogDatePrefix = cache.dialogDatePrefix
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // When this is the only activity in its task, the task is sent to the background
            // instead of finishing, so the screen stays alive.
            if (isTaskRoot) {
                moveTaskToBack(false)
            } else {
                finish()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()

        // This runs only on a real finish. The callback is read and invoked before clear() so that
        // it is not dropped.
        if (isFinishing) {
            val cache = StatisticCache
            cache.selectedStatusCallback?.invoke(mViewBinding.statisticLineChart.getSelectedStatus())
            cache.clear()
        }
    }

}
