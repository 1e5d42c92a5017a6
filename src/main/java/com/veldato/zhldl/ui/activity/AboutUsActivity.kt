/*
 * Shows the installed version name and opens either the version list or one of two agreement pages
 * in the shared web view screen.
 */
package com.veldato.zhldl.ui.activity

import android.content.Intent
import app.util.VersionUtils
import com.veldato.zhldl.base.ui.base.activity.GYBaseActivity
import com.veldato.zhldl.base.web.GYWebViewActivity
import com.veldato.zhldl.databinding.ActivityAboutUsBinding

/**
 * 关于我们: the installed version, the version history and the agreements.
 */
class AboutUsActivity : GYBaseActivity<ActivityAboutUsBinding>() {

    override fun isToolbarEnabled(): Boolean = true

    override fun getToolbarTitle(): String = "关于我们"

    override fun initView() {
        // The version row is filled only when getVersionName returns non-null, and it is prefixed
        // with V, so a name of 1.2.0 shows as V1.2.0.
        VersionUtils.getVersionName(this)?.let { mViewBinding.tvVersion.text = "V$it" }
        mViewBinding.tvVersions.setOnClickListener {
            startActivity(Intent(this, VersionsListActivity::class.java))
        }
        mViewBinding.tvUserAgreement.setOnClickListener {
            openWeb("https://app.example/zhldl/prd/protocol/userProtocol.html", "用户协议")
        }
        mViewBinding.tvPrivacy.setOnClickListener {
            openWeb("https://app.example/zhldl/prd/protocol/privacy.html", "隐私协议")
        }
    }

    /**
     * Both agreement rows go through here, passing the page address and the screen title as the
     * url and title extras.
     */
    private fun openWeb(url: String, title: String) {
        startActivity(
            Intent(this, GYWebViewActivity::class.java)
                .putExtra("url", url)
                .putExtra("title", title)
        )
    }
}
