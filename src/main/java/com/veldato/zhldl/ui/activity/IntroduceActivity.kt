/*
 * Shows a static product introduction page under a transparent status bar. The toolbar is pushed
 * down by the status bar height, and the scroll content by that height plus 44dp, so the content
 * begins below the toolbar.
 */
package com.veldato.zhldl.ui.activity

import com.common.lib.util.getStatusBarHeight
import com.common.lib.util.intDpToPx
import com.common.lib.util.setMargins
import com.veldato.zhldl.base.ui.base.activity.GYBaseActivity
import com.veldato.zhldl.databinding.ActivityIntroduceBinding

class IntroduceActivity : GYBaseActivity<ActivityIntroduceBinding>() {

    override fun isStatusBarTransparent(): Boolean {
        return true
    }

    override fun initView() {
        val statusBarHeight = getStatusBarHeight(this)
        mViewBinding.toolbar.setMargins(
            top = statusBarHeight
        )
        mViewBinding.nestedScrollView.setMargins(
            top = getStatusBarHeight(this) + intDpToPx(44)
        )
    }

    override fun getToolbarTitle(): String = "产品介绍"

    override fun isToolbarEnabled(): Boolean = true
}
