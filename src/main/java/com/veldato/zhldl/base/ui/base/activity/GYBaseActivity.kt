/*
 * Base screen for view-binding activities: onCreate locks portrait, optionally makes the status
 * bar transparent and then calls initView, while initViews builds an optional toolbar from the
 * overridable title, subtitle and icon hooks. The toolbar field is filled only by initViews, so
 * setToolbarTitle2 does nothing until then. showLoading and dismissLoading keep at most one
 * loading dialog referenced at a time. Both the system back key and the toolbar home button send
 * the task's root activity to the background instead of closing it.
 */
package com.veldato.zhldl.base.ui.base.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.viewbinding.ViewBinding
import com.common.lib.base.ui.activity.BaseVBActivity
import com.common.lib.util.SafeClickListener
import com.common.lib.util.makeStatusBarTransparent
import com.veldato.zhldl.base.R
import com.veldato.zhldl.base.ui.dialog.LoadingDialog
import com.veldato.zhldl.base.widget.GYToolbar

/**
 * 带 ViewBinding 与可选 Toolbar 的基础 Activity。
 * - 任务根节点按返回时退到后台
 * - 否则走默认返回逻辑
 */
abstract class GYBaseActivity<VB : ViewBinding> : BaseVBActivity<VB>() {

    /** 是否显示 ToolBar */
    open fun isToolbarEnabled() = false

    /** 标题，null 或空则不显示标题 */
    open fun getToolbarTitle(): String? = null

    /** 右侧副标题，null 或空则不显示 */
    open fun getToolbarSubtitle(): String? = null

    /** 右侧副标题点击事件，子类按需重写 */
    open fun onToolbarActionClick(view: View) {}

    /** 右侧自定义 icon，0 则不显示 */
    open fun getToolbarMenuId(): Int = 0

    /** 右侧自定义 icon 点击事件，子类按需重写 */
    open fun onToolbarNavClick() {}

    /**
     * Null unless initViews found a GYToolbar with the toolbar id while the toolbar hook was
     * enabled.
     */
    protected var toolbar: GYToolbar? = null

    /** 设置标题 */
    fun setToolbarTitle2(title: CharSequence) {
        toolbar?.setToolbarTitle(title)
    }

    override fun useDefaultConfig(): Boolean = true

    /** 是否沉浸式状态栏（内容延伸到透明状态栏下） */
    open fun isStatusBarTransparent() = false

    /** The screen's own setup, after the binding and the toolbar are ready. */
    open fun initView() {}

    override fun initData() {}

    override fun initViews() {
        // Returns early when the hook is off or the layout has no view with that id, leaving the
        // action bar unset.
        if (!isToolbarEnabled()) return
        val tb = findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar) ?: return
        setSupportActionBar(tb)
        supportActionBar?.apply {
            // The action bar draws no title of its own; text reaches a GYToolbar only through
            // setToolbarTitle below.
            title = ""
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
        if (tb is GYToolbar) {
            getToolbarTitle()
                ?.takeIf { it.isNotEmpty() }
                ?.let(tb::setToolbarTitle)
            getToolbarSubtitle()
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    // An empty subtitle is skipped, and the view handed to onToolbarActionClick is
                    // the whole toolbar, not the tapped text.
                    tb.setRightText(it, SafeClickListener(500L) { onToolbarActionClick(tb) })
                }
            getToolbarMenuId()
                .takeIf { it != 0 }
                ?.let {
                    tb.setRightIcon(it, SafeClickListener(500L) { onToolbarNavClick() })
                }
            this.toolbar = tb
        }
    }

    private var loadingDialog: LoadingDialog? = null

    private var loadingStartTime: Long = 0L

    fun showLoading(s: String?) {
        loadingStartTime = System.currentTimeMillis()
        // Each call dismisses a dialog still showing and replaces the stored reference; the dialog
        // shows once the screen is resumed.
        dismissLoading()
        loadingDialog = LoadingDialog.newInstance(s).also { it.showWhenResumed(this) }
    }

    fun dismissLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * 标准化返回处理：任务根节点退到后台而非结束
     */
    override fun onBackPressed() {
        // moveTaskToBack(false) moves the task only when called from its root activity, which
        // isTaskRoot has already checked.
        if (isTaskRoot) moveTaskToBack(false) else super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onCreate(savedInstanceState)
        if (isStatusBarTransparent()) makeStatusBarTransparent()
        initView()
    }

    /**
     * ToolBar 返回按钮：任务根节点退到后台，否则结束当前页面
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = if (item.itemId == android.R.id.home) {
        // Consumes the home click; a non-root screen finishes directly rather than going through
        // onBackPressed.
        if (isTaskRoot) moveTaskToBack(false) else finish()
        true
    } else {
        super.onOptionsItemSelected(item)
    }
}
