/*
 * Runs a first-launch guide as a three-page swipe pager, with one drawable per page. A page-change
 * callback switches between skip button plus indicator on the earlier pages and a start button on
 * the last page. Both buttons lead to completeGuide. completeGuide stores the "has_guided" flag,
 * opens phone login when no user is logged in, and closes the guide.
 */
package com.veldato.zhldl.ui.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.lib.util.getStatusBarHeight
import com.common.lib.util.intDpToPx
import com.common.lib.util.setSafeClickListener as safeClick
import com.common.lib.util.setMargins
import com.veldato.zhldl.R
import com.veldato.zhldl.base.manager.UserManager
import com.veldato.zhldl.base.ui.base.activity.GYBaseActivity
import com.veldato.zhldl.databinding.ActivityGuideBinding
import storage.kv.KeyValueStore

class GuideActivity : GYBaseActivity<ActivityGuideBinding>() {

    override fun isStatusBarTransparent(): Boolean {
        return true
    }

    override fun initView() {
        // 跳过
        mViewBinding.tvSkip.let {
            // The status bar is transparent, so the skip button is pushed down by the status bar
            // height plus 15dp.
            it.setMargins(
                top = getStatusBarHeight(this) + intDpToPx(15)
            )
        }

        val guides = mutableListOf(R.drawable.guide1, R.drawable.guide2, R.drawable.guide3)
        // There are only two indicator images for three pages. They are read only for positions
        // below guides.size - 1, which are positions 0 and 1.
        val indicators = mutableListOf(R.drawable.guide_indicator_1, R.drawable.guide_indicator_2)

        mViewBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // Example with three guides: positions 0 and 1 show skip and indicators[position],
                // while position 2 hides both and shows the start button.
                if (position < guides.size - 1) {
                    mViewBinding.tvSkip.visibility = View.VISIBLE
                    mViewBinding.ivIndicator.visibility = View.VISIBLE
                    mViewBinding.ivIndicator.setImageResource(indicators[position])
                    mViewBinding.tvStart.visibility = View.GONE
                } else {
                    mViewBinding.tvSkip.visibility = View.GONE
                    mViewBinding.ivIndicator.visibility = View.GONE
                    mViewBinding.tvStart.visibility = View.VISIBLE
                }
            }
        })

        // Each Int item in guides is a drawable resource id, which is set directly on the page's
        // ImageView.
        mViewBinding.viewPager.adapter = object :
            BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_guide, guides) {
            override fun convert(holder: BaseViewHolder, item: Int) {
                holder.getView<ImageView>(R.id.iv_guide).setImageResource(item)
            }
        }

        mViewBinding.tvSkip.safeClick {
            completeGuide()
        }
        mViewBinding.tvStart.safeClick {
            completeGuide()
        }
    }

    private fun completeGuide() {
        // The flag is stored before any navigation, whether or not the login screen follows.
        KeyValueStore.put("has_guided", true)

        // A logged-in user gets no new screen; the guide just finishes.
        if (!UserManager.instance.isLoggedIn()) {
            startActivity(Intent(this, PhoneLoginActivity::class.java))
        }
        finish()
    }
}
