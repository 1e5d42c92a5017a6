/*
 * Opens 关于我们 through option 3 of the mine tab, using MineTest's helpers. The version history must
 * page: ten added versions plus the backend's two give a first page of 10, newest first, and a
 * second page of 2 ending with 1.0.0. The agreement opens in the web activity, a pull reloads it,
 * and a main-frame load error shows the error view.
 */
package com.veldato.zhldl.mine

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.veldato.zhldl.R
import com.veldato.zhldl.base.web.GYWebViewActivity
import com.veldato.zhldl.base.widget.GYCommonUIStateLayout
import com.veldato.zhldl.ui.activity.AboutUsActivity
import com.veldato.zhldl.ui.activity.VersionsListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubs.backend.Version

/** J36 关于我们 and 版本记录, J37 the web page of the agreements. */
class AboutTest : MineTest() {

    private fun about(): AboutUsActivity {
        val (main, mine) = openMineTab()
        option(mine, 3).performClick()
        return next(main) as AboutUsActivity
    }

    @Test
    fun theVersionHistoryPages() {
        (2..11).forEach {
            // For it = 11 the version code is "1110" and the name "1.11.0", so the highest added
            // version is 1.11.0.
            backend.store.versions += Version("1${it}0", "1.$it.0", 0, "第${it}次更新", "/files/app-1.$it.0.apk", "2024-0${it % 9 + 1}-01 10:00:00")
        }
        val about = about()
        assertEquals("V1.0.0", about.binding.tvVersion.text.toString())
        about.binding.tvVersions.performClick()
        val versions = next(about) as VersionsListActivity
        val list = versions.findViewById<RecyclerView>(R.id.recycler_view)
        idleUntil { versions.getAdapter()!!.data.size == 10 }
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        // The list shows the name as "v" plus versionNumber, so the first row is the newest added
        // version.
        assertEquals(listOf("v1.11.0", "第11次更新"), listOf(R.id.tv_name, R.id.tv_content).map { first.findViewById<TextView>(it).text.toString() })

        // Scrolling to the end loads the next page: the remaining two, oldest last.
        idleUntil {
            // Scrolls to the last item on every attempt until the second page has arrived, 12
            // items in all.
            list.scrollToPosition(versions.getAdapter()!!.itemCount - 1)
            versions.getAdapter()!!.data.size == 12
        }
        assertEquals("1.0.0", versions.getAdapter()!!.data.last().versionNumber)
    }

    @Test
    fun theAgreementOpensInTheWebPage() {
        val about = about()
        about.binding.tvUserAgreement.performClick()
        val web = next(about) as GYWebViewActivity
        assertFalse(web.isFinishing)
        assertTrue(texts(web.window.decorView).contains("用户协议"))
        val system = web.binding.webView.view as android.webkit.WebView
        val page = shadowOf(system)
        assertEquals("https://app.example/zhldl/prd/protocol/userProtocol.html", page.lastLoadedUrl)

        // Pulling the page down reloads it.
        val swipe = web.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        pullDown(swipe)
        assertTrue(swipe.isRefreshing)
        // Robolectric draws no frames, so the spinner's settle animation, which tells the listener,
        // never ends: the test tells it as the layout would.
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Exactly one reload must reach the WebView.
        assertEquals(1, page.reloadInvocations)

        // A failed main-frame load (reported by the system WebView X5 runs on) shows the error view.
        page.webViewClient.onReceivedError(system, MainFrameRequest, HostNotFound)
        idle()
        val state = web.findViewById<GYCommonUIStateLayout>(R.id.common_ui_state_layout)
        assertTrue(texts(state).contains("加载出错了，请重试～"))
    }

    private fun pullDown(view: View) {
        val time = android.os.SystemClock.uptimeMillis()
        // All events share one timestamp at x = 100. y moves from 100 to 900 in 80 px steps, an
        // 800 px pull.
        fun event(action: Int, y: Float) = android.view.MotionEvent.obtain(time, time, action, 100f, y, 0)
        view.dispatchTouchEvent(event(android.view.MotionEvent.ACTION_DOWN, 100f))
        (1..10).forEach { view.dispatchTouchEvent(event(android.view.MotionEvent.ACTION_MOVE, 100f + it * 80f)) }
        view.dispatchTouchEvent(event(android.view.MotionEvent.ACTION_UP, 900f))
    }

    private object HostNotFound : android.webkit.WebResourceError() {
        /**
         * ERROR_HOST_LOOKUP is the code the platform uses for a failed host-name lookup.
         */
        override fun getErrorCode() = android.webkit.WebViewClient.ERROR_HOST_LOOKUP
        override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
    }

    private object MainFrameRequest : android.webkit.WebResourceRequest {
        override fun getUrl() = android.net.Uri.parse("https://app.example/zhldl/prd/protocol/userProtocol.html")
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}
