/*
 * Generic list screen: a RecyclerView whose adapter shows the view model's dataList, with
 * pull-to-refresh and load-more turned into ListAction dispatches and the view model's listState
 * rendered back as adapter notifications. initData finds the swipe layout when refresh is enabled,
 * stores the recycler view, then calls initList, which sets the layout manager, decoration,
 * adapter and load-more listener and installs a new state layout as the adapter's empty view. The
 * view model changes the list; the activity only tells the adapter which range changed.
 * getRecyclerView must not run before setRecyclerView, since its field is lateinit.
 */
package com.veldato.zhldl.base.ui.base.activity

import android.content.Context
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
import action.ListAction
import state.LoadState

/**
 * 通用列表 Activity。
 *
 */
abstract class GYBaseListActivity<VB: ViewBinding, VM : GYBaseListViewModel<D>, D> : GYBaseVMActivity<VB, VM>() {

    /** 是否启用下拉刷新 */
    abstract fun isRefreshEnabled() : Boolean
    protected var swipeRefreshLayout: GYSwipeRefreshLayout? = null
    protected var uiStateLayout: GYCommonUIStateLayout? = null
    /**
     * The JVM names keep the property's accessors from clashing with the explicit getAdapter
     * function below.
     */
    @get:JvmName("adapterValue") @set:JvmName("assignAdapter") protected var adapter: BaseQuickAdapter<D, BaseViewHolder>? = null
    fun getAdapter(): BaseQuickAdapter<D, BaseViewHolder>? = adapter

    /** 子类必须实现 */
    abstract fun getItemLayoutId(): Int
    abstract fun convertItem(holder: BaseViewHolder, item: D)

    /** 自定义加载布局 */
    open fun getLoadingLayoutId(): Int? = null

    /** 是否启用上拉加载更多 */
    abstract fun isLoadMoreEnabled(): Boolean

    open fun onBindItem(viewHolder: BaseViewHolder, viewType: Int) {
    }

    /**
     * 子类可重写以自定义 adapter。
     * 默认使用通用匿名 Adapter，convertItem 委托给子类。
     */
    open fun createAdapter(): BaseQuickAdapter<D, BaseViewHolder> {
        // The adapter is built on the view model's dataList, and item binding and view-holder
        // setup forward to convertItem and onBindItem.
        return object : CommonAdapter<D>(
            getItemLayoutId(),
            getViewModel().dataList
        ) {
            override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
                this@GYBaseListActivity.onBindItem(viewHolder, viewType)
            }

            override fun convert(holder: BaseViewHolder, item: D) {
                this@GYBaseListActivity.convertItem(holder, item)
            }

        }
    }

    /** 子类可重写以自定义 LayoutManager，默认线性 */
    open fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(this)

    /** 子类可重写以添加 ItemDecoration，默认不加 */
    open fun createItemDecoration(context: Context): RecyclerView.ItemDecoration? {
        return null
    }

    private lateinit var recyclerView: RecyclerView

    fun getRecyclerView(): RecyclerView = recyclerView
    fun setRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    /**
     * 渲染列表状态，子类可重写以自定义 UI 表现。
     */
    open fun renderListState(state: LoadState) {
        when (state) {
            LoadState.ShowContent -> {
                uiStateLayout?.clearStateViews()
            }

            is LoadState.Refreshing -> {
                // 刷新状态
                setRefreshing(state.refreshing)
            }

            LoadState.RefreshDone -> {
                // 刷新完成
                setRefreshing(false)
                adapter?.notifyDataSetChanged()
                // After a full refresh the list jumps back to its first item.
                getRecyclerView().scrollToPosition(0)
            }

            is LoadState.Empty -> {
                // 刷新后数据为空
                setRefreshing(false)
                uiStateLayout?.showEmpty(state.message)
                adapter?.notifyDataSetChanged()
            }

            is LoadState.Error -> {
                // 刷新/加载出错
                setRefreshing(false)
                uiStateLayout?.showError(state.message)
                adapter?.notifyDataSetChanged()
            }

            is LoadState.LoadMoreSuccess -> {
                // 加载成功，仍有更多数据
                setRefreshing(false)
                notifyDataRange(state.start, state.count)
                // Marks the current load-more round finished so the next scroll to the end can
                // load again.
                adapter?.loadMoreModule?.loadMoreComplete()
            }

            is LoadState.Refreshed -> {
                // 加载成功，没有更多数据
                setRefreshing(false)
                notifyDataRange(state.start, state.count)
                // Refreshed ends paging: the footer switches to its no-more-data state.
                adapter?.loadMoreModule?.loadMoreEnd()
            }

            LoadState.LoadMoreEnd -> {
                // 加载更多失败
                adapter?.loadMoreModule?.loadMoreFail()
            }

            else -> {}
        }
    }

    open fun notifyDataRange(start: Int, count: Int) {
        // A start of zero means the first page was replaced, so the whole list redraws and scrolls
        // to the top; a later page is inserted after any header views, e.g. start 20, count 10 and
        // one header notify positions 21 to 30; a count of zero changes nothing.
        if (start == 0) {
            adapter?.let {
                it.notifyDataSetChanged()
                it.recyclerView.scrollToPosition(0)
            }
        } else if (count > 0) {
            adapter?.let {
                it.notifyItemRangeInserted(it.headerLayoutCount + start, count)
            }
        }
    }

    fun setRefreshing(isRefreshing: Boolean) {
        // Without refresh enabled the swipe layout is never looked up, so this flag alone guards
        // every spinner write.
        if (isRefreshEnabled()) {
            swipeRefreshLayout?.let { s ->
                s.isRefreshing = isRefreshing
            }
        }
    }

    /** 在 Adapter 创建完成后调用，子类可重写 */
    open fun onAdapterCreated(adapter: BaseQuickAdapter<D, BaseViewHolder>) {}

    fun initList() {
        val vm = getViewModel()
        // The view model gets the same load-more flag the adapter uses below.
        vm.setLoadMoreEnabled(isLoadMoreEnabled())
        val rv = getRecyclerView()
        rv.layoutManager = createLayoutManager()
        createItemDecoration(this)?.let { rv.addItemDecoration(it) }

        val created = createAdapter()

        if (isLoadMoreEnabled()) {
            created.loadMoreModule.apply {
                isEnableLoadMore = true
                isAutoLoadMore = true
                // No load-more is triggered while the first page does not fill the screen.
                isEnableLoadMoreIfNotFullPage = false
                setOnLoadMoreListener { getViewModel().dispatch(ListAction.LoadMore) }
            }
        }

        // 状态布局作为 Adapter 的空布局
        val layout = GYCommonUIStateLayout(this)
        uiStateLayout = layout
        // uiStateLayout is a new instance built in code here, not a view looked up from the
        // layout.
        getLoadingLayoutId()?.also { layout.setLoadingLayout(it) }
        created.setEmptyView(layout)

        // Runs before the adapter field and the recycler view receive the adapter, so on the first
        // initList the adapter field is still null inside this hook.
        onAdapterCreated(created)
        adapter = created
        rv.adapter = created
    }

    override fun initData() {
        if (isRefreshEnabled()) {
            // 初始化 SwipeRefresh
            swipeRefreshLayout = findViewById<GYSwipeRefreshLayout?>(R.id.swipe_refresh_layout)?.apply {
                setOnRefreshListener {
                    getViewModel().dispatch(ListAction.Refresh)
                }
            }
        }
        // Must come before initList, which reads the lateinit recycler view.
        setRecyclerView(findViewById(R.id.recycler_view))
        initList()
    }

    override fun observeEvents() {
        super.observeEvents()
        getViewModel().listState.observe(this) { state ->
            renderListState(state)
        }
    }

    /**
     * Implementing LoadMoreModule is what lets the library provide the loadMoreModule used in
     * initList and renderListState.
     */
    abstract class CommonAdapter<D>(
        @LayoutRes layoutResId: Int,
        data: MutableList<D>
    ) : BaseQuickAdapter<D, BaseViewHolder>(layoutResId, data), LoadMoreModule
}
