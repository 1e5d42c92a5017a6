/*
 * Drives a list screen whose adapter is given the view model's dataList. It sends ListAction Init,
 * Refresh and LoadMore to the view model and applies each resulting LoadState to the adapter, the
 * swipe layout and an empty-state layout. initView looks up the views and calls setupRecyclerView.
 * That method builds the adapter, configures load-more and installs a GYCommonUIStateLayout as the
 * adapter's empty view. onDataLoaded dispatches Init, and handleListState turns every LoadState
 * into notify calls, scrolling or load-more completion. The class never edits the data itself and
 * only reports changes to the adapter.
 */
package com.veldato.zhldl.base.ui.base.fragment

import action.ListAction
import android.content.Context
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldato.zhldl.base.R
import com.veldato.zhldl.base.viewmodel.GYBaseListViewModel
import com.veldato.zhldl.base.widget.GYCommonUIStateLayout
import com.veldato.zhldl.base.widget.GYSwipeRefreshLayout
import state.LoadState

/**
 * 描述：带 ViewModel + RecyclerView 的列表基类
 */
abstract class GYBaseListFragment<VB : ViewBinding, VM : GYBaseListViewModel<D>, D> : GYBaseVMFragment<VB, VM>() {

    // 仅当 hasSwipeRefresh 为 true 时赋值
    protected var swipeRefreshLayout: GYSwipeRefreshLayout? = null
    /**
     * Looked up by R.id.recycler_view in initView, so the layout must contain that id.
     */
    protected lateinit var recyclerView: RecyclerView
    /**
     * Null until setupRecyclerView runs, which is why state handling uses ?. on it.
     */
    protected var adapter: BaseQuickAdapter<D, out BaseViewHolder>? = null
    /**
     * Used as the adapter's empty view, so its loading, empty and error screens take the list's
     * place.
     */
    protected var commonUIStateLayout: GYCommonUIStateLayout? = null

    // RecyclerView Item 布局资源
    @get:LayoutRes
    protected abstract val itemLayoutRes: Int

    /**
     * 空状态图标，默认使用 [R.drawable.common_empty_image]，子类可按需重写。
     */
    @get:DrawableRes
    protected open val emptyImageRes: Int? = R.drawable.common_empty_image

    /**
     * Loading占位布局资源（可重写以自定义）
     */
    @get:LayoutRes
    protected open val loadingLayoutRes: Int? = null

    /**
     * Null adds no decoration.
     */
    protected open val itemDecoration: RecyclerView.ItemDecoration? = null

    /**
     * Called from setupRecyclerView with the fragment's context.
     */
    protected open fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    /**
     * 当前列表的刷新/加载更多策略，由子类决定是否支持。
     */
    protected abstract fun hasSwipeRefresh(): Boolean

    /**
     * Read twice in setupRecyclerView: once to tell the view model and once to configure the
     * adapter's load-more module. Both reads should agree.
     */
    protected abstract fun isLoadMoreEnabled(): Boolean

    /**
     * When true, initView calls updateProgressEndTarget on the swipe layout.
     */
    protected open fun shouldAutoRefresh(): Boolean = false

    protected open fun onAdapterCreated(adapter: BaseQuickAdapter<D, out BaseViewHolder>) {}

    override fun initView(view: View) {
        // Without swipe refresh, swipeRefreshLayout stays null and the layout needs no
        // R.id.swipe_refresh_layout.
        if (hasSwipeRefresh()) {
            swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout)
            if (shouldAutoRefresh()) {
                swipeRefreshLayout?.updateProgressEndTarget()
            }
            swipeRefreshLayout?.setOnRefreshListener {
                // The outcome returns through listStateLiveData as Refreshing and RefreshDone or
                // Empty or Error.
                viewModel.dispatch(ListAction.Refresh)
            }
        }
        recyclerView = view.findViewById(R.id.recycler_view)
        setupRecyclerView()
    }

    protected fun setupRecyclerView() {
        // The view model is told before the adapter exists, so it knows the paging mode before any
        // load.
        viewModel.setLoadMoreEnabled(isLoadMoreEnabled())
        recyclerView.layoutManager = createLayoutManager(requireContext())
        itemDecoration?.let { recyclerView.addItemDecoration(it) }
        adapter = createAdapter().apply {
            if (isLoadMoreEnabled()) { // 开启加载更多功能
                loadMoreModule.isEnableLoadMore = true
                loadMoreModule.isAutoLoadMore = true
                // Load-more does not fire when the first page does not fill the screen.
                loadMoreModule.isEnableLoadMoreIfNotFullPage = false
                loadMoreModule.setOnLoadMoreListener {
                    // Each trigger is closed in handleListState with loadMoreComplete, loadMoreEnd
                    // or loadMoreFail.
                    viewModel.dispatch(ListAction.LoadMore)
                }
            }
            commonUIStateLayout = GYCommonUIStateLayout(requireContext()).apply {
                loadingLayoutRes?.let { setLoadingLayout(it) }
            }
            // The !! cannot fail because the field was assigned on the line above.
            setEmptyView(commonUIStateLayout!!)
            // The hook sees the adapter with load-more and the empty view already set up, but
            // before it is attached to recyclerView.
            onAdapterCreated(this)
        }
        recyclerView.adapter = adapter
    }

    protected open fun createAdapter(): BaseQuickAdapter<D, out BaseViewHolder> {
        // The adapter receives the view model's dataList, and item binding is delegated to the
        // fragment's convert.
        return object : CommonAdapter<D>(itemLayoutRes, viewModel.dataList) {
            override fun convert(holder: BaseViewHolder, item: D) {
                this@GYBaseListFragment.convert(holder, item)
            }
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        viewModel.listStateLiveData.observe(viewLifecycleOwner) { state ->
            handleListState(state)
        }
    }

    override fun onDataLoaded() {
        // The first load is requested only by dispatching Init; the list then fills through
        // handleListState.
        viewModel.dispatch(ListAction.Init)
    }

    protected open fun handleListState(state: LoadState) {
        when (state) {
            LoadState.Content -> {
                swipeRefreshLayout?.isRefreshing = false
                commonUIStateLayout?.showLoading()
            }
            is LoadState.Refreshing -> swipeRefreshLayout?.isRefreshing = state.isRefreshing
            LoadState.RefreshDone -> {
                swipeRefreshLayout?.isRefreshing = false
                adapter?.notifyDataSetChanged()
                // After a full refresh the whole list is redrawn and scrolled back to the top.
                recyclerView.scrollToPosition(0)
            }
            is LoadState.Empty -> {
                swipeRefreshLayout?.isRefreshing = false
                commonUIStateLayout?.showEmpty(state.message, emptyImageRes)
                adapter?.notifyDataSetChanged()
            }
            is LoadState.Error -> {
                swipeRefreshLayout?.isRefreshing = false
                commonUIStateLayout?.showError(state.message)
                adapter?.notifyDataSetChanged()
            }
            is LoadState.Inserted ->  {
                swipeRefreshLayout?.isRefreshing = false
                // Inserted and Appended update items in the same way. Inserted then allows further
                // loads with loadMoreComplete, while Appended marks the end with loadMoreEnd.
                applyItemChange(state.startPosition, state.count)
                adapter?.loadMoreModule?.loadMoreComplete()
            }
            is LoadState.Appended -> {
                swipeRefreshLayout?.isRefreshing = false
                applyItemChange(state.startPosition, state.count)
                adapter?.loadMoreModule?.loadMoreEnd()
            }
            // Only the load-more footer changes here; the swipe spinner is left as it is, and
            // states not listed are ignored.
            LoadState.LoadMoreFailed -> adapter?.loadMoreModule?.loadMoreFail()
            else -> {}
        }
    }

    protected fun addFooter(layoutRes: Int) {
        // The footer is inflated with recyclerView for layout params but not attached, then handed
        // to the adapter. Nothing happens if the adapter is not built yet.
        val footer = layoutInflater.inflate(layoutRes, recyclerView, false)
        adapter?.addFooterView(footer)
    }

    /**
     * A startPosition of 0 means the list starts over, so everything is redrawn and the list
     * scrolls to the top. Otherwise the inserted range is offset by the header count. For example,
     * 3 items at data index 20 with one header give notifyItemRangeInserted(21, 3). A count of 0
     * at a nonzero start does nothing.
     */
    private fun applyItemChange(startPosition: Int, count: Int) {
        val adapter = this.adapter ?: return
        when {
            startPosition == 0 -> {
                adapter.notifyDataSetChanged()
                adapter.recyclerView.scrollToPosition(0)
            }
            count > 0 -> adapter.run {
                notifyItemRangeInserted(startPosition + headerLayoutCount, count)
            }
        }
    }

    /**
     * 绑定 Item 数据
     */
    protected abstract fun convert(holder: BaseViewHolder, item: D)

    /**
     * Implementing LoadMoreModule is what gives this adapter the loadMoreModule that
     * setupRecyclerView and handleListState use.
     */
    abstract class CommonAdapter<D>(layoutResId: Int, data: MutableList<D>) :
        BaseQuickAdapter<D, BaseViewHolder>(layoutResId, data), LoadMoreModule
}
