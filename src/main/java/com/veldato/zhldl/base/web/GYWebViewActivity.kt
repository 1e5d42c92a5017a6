/*
 * Screen that shows a web page in the Tencent SDK WebView, taking title, url and isEnableRefresh
 * from the launching intent. initData sets up pull-to-refresh, the page callbacks and the web
 * settings, then loads the url; a missing url closes the screen at once. The loadFailed flag is
 * reset when a page starts. It lets onPageFinished keep an error view that a main-frame error put
 * up. Back steps through web history before leaving, and onDestroy detaches and destroys the
 * WebView.
 */
package com.veldato.zhldl.base.web

import android.graphics.Bitmap
import android.os.Build
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.lib.util.Logger
import com.veldato.zhldl.base.R
import com.veldato.zhldl.base.databinding.ActivityWebViewBinding
import com.veldato.zhldl.base.ui.base.activity.GYBaseActivity
import com.veldato.zhldl.base.widget.GYCommonUIStateLayout
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/**
 * Description：WebView页面
 */
@Route(path = "/common/web")
class GYWebViewActivity : GYBaseActivity<ActivityWebViewBinding>() {

    /**
     * Set by main-frame errors and cleared in onPageStarted; it decides whether onPageFinished
     * removes the state views.
     */
    private var loadFailed: Boolean = false

    override fun initData() {

        val title = intent.extras?.getString("title")

        if (!title.isNullOrEmpty()) {
            setToolbarTitle2(title)
        }

        val url = intent.getStringExtra("url")
        // Without a url there is nothing to load, so the screen closes; the return stops the rest
        // of the setup from running.
        if (url.isNullOrEmpty()) {
            Logger.info("GYWebViewActivity", "url=null")
            finish()
            return
        }
        // Refresh stays on unless the caller passes false.
        val isEnableRefresh = intent.getBooleanExtra("isEnableRefresh", true)

        val swipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)

        val commonUIStateLayout = findViewById<GYCommonUIStateLayout>(R.id.common_ui_state_layout)

        swipeRefreshLayout.isEnabled = isEnableRefresh
        // The swipe gesture only starts when the page is at its top; with webScrollY at 120, the
        // WebView keeps the scroll instead.
        swipeRefreshLayout.setOnChildScrollUpCallback { _, _ ->
            binding.webView.webScrollY > 0
        }
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                swipeRefreshLayout.isRefreshing = false
                // A failed load still finishes, so the flag keeps the error view from being
                // cleared right after showError.
                if (!loadFailed) {
                    commonUIStateLayout.clearStateViews()
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                loadFailed = false
            }

            override fun onReceivedError(
                p0: WebView?,
                req: WebResourceRequest?,
                rerr: WebResourceError?
            ) {
                super.onReceivedError(p0, req, rerr)
                // Errors for subresources such as images are ignored; only a failed main page
                // shows the error view.
                if (req != null && req.isForMainFrame) {
                    loadFailed = true
                    swipeRefreshLayout.isRefreshing = false
                    commonUIStateLayout.showError("加载出错了，请重试～")
                }
            }

            override fun onReceivedError(
                p0: WebView?,
                p1: Int,
                p2: String?,
                p3: String?
            ) {
                super.onReceivedError(p0, p1, p2, p3)
                // The request-based overload above is delivered from API 23 on, so this one acts
                // only below that level, where it has no main-frame check and treats any error as
                // a page failure.
                if (Build.VERSION.SDK_INT >= 23) {
                    return
                }
                loadFailed = true
                swipeRefreshLayout.isRefreshing = false
                commonUIStateLayout.showError("加载出错了，请重试～")
            }
        }

        Logger.error("GYWebViewActivity", "url=${url}")

        configureWebSettings()

        binding.webView.loadUrl(url)
        // Pull-to-refresh reloads the current page; onPageFinished or an error callback then stops
        // the indicator.
        swipeRefreshLayout.setOnRefreshListener {
            binding.webView.reload()
        }
    }

    private fun configureWebSettings() {
        binding.webView.canGoBack()
        binding.webView.canGoForward()
        with(binding.webView.settings) {
            useWideViewPort = true
            loadWithOverviewMode = true
            domStorageEnabled = true
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
        }
    }

    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        binding.webView.run {
            (parent as ViewGroup?)?.removeView(this)
            destroy()
        }
    }

    override fun isToolbarEnabled(): Boolean {
        return true
    }

    companion object
}
