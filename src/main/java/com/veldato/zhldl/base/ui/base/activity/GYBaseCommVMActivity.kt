/*
 * Adds a pull-to-refresh layout and a loading, empty and error state layout to the view-model
 * activity, both driven by the view model's uiStateLiveData. initViews runs the toolbar setup
 * first and then looks up the two views by id; a missing view leaves its field null, and every
 * state write on it is then skipped. observeEvents adds a second observer next to the inherited
 * one, and renderUiState folds the many LoadingState names into three outcomes: spinner only, a
 * state view shown, or state views cleared.
 */
package com.veldato.zhldl.base.ui.base.activity

import androidx.viewbinding.ViewBinding
import com.veldato.zhldl.base.R
import com.veldato.zhldl.base.viewmodel.GYBaseCommViewModel
import com.veldato.zhldl.base.widget.GYCommonUIStateLayout
import com.veldato.zhldl.base.widget.GYSwipeRefreshLayout
import state.LoadingState

abstract class GYBaseCommVMActivity<VB: ViewBinding, VM: GYBaseCommViewModel<*>> : GYBaseVMActivity<VB, VM>() {

    protected var swipeRefreshLayout: GYSwipeRefreshLayout? = null
    protected var uiStateLayout: GYCommonUIStateLayout? = null

    /**
     * Called only from the swipe layout's refresh listener; nothing here calls it when the screen
     * starts.
     */
    abstract fun onRefresh()
    /**
     * True only moves the spinner's end position through updateProgressEndTarget; it does not
     * start a refresh.
     */
    open fun shouldAutoRefresh() = false
    open fun isSwipeRefreshEnabled() = true

    /** 自定义加载布局 */
    open fun getLoadingLayoutId(): Int? = null

    fun initUiStateLayout() {
        uiStateLayout = findViewById<GYCommonUIStateLayout?>(R.id.common_ui_state_layout)?.also { layout ->
            getLoadingLayoutId()?.also { layout.setLoadingLayout(it) }
        }
    }

    fun initSwipeRefresh() {
        swipeRefreshLayout = findViewById<GYSwipeRefreshLayout?>(R.id.swipe_refresh_layout)?.also { layout ->
            if (shouldAutoRefresh()) {
                layout.updateProgressEndTarget()
            }
            layout.setOnRefreshListener { onRefresh() }
        }
    }

    override fun observeEvents() {
        super.observeEvents()
        getViewModel().uiStateLiveData.observe(this) { state ->
            renderUiState(state)
        }
    }

    open fun renderUiState(state: LoadingState) {
        when (state) {
            is LoadingState.RefreshState -> {
                // Only this branch and the three renamed refresh states below can turn the spinner
                // on; every other state turns it off.
                swipeRefreshLayout?.isRefreshing = state.refreshing
            }
            is LoadingState.ShowLoading -> {
                swipeRefreshLayout?.isRefreshing = false
                uiStateLayout?.showLoading()
            }
            is LoadingState.SuccessState -> {
                swipeRefreshLayout?.isRefreshing = false
                uiStateLayout?.clearStateViews()
            }
            is LoadingState.EmptyState -> {
                swipeRefreshLayout?.isRefreshing = false
                uiStateLayout?.showEmpty(state.message)
            }
            LoadingState.IdleState -> {
                swipeRefreshLayout?.isRefreshing = false
                uiStateLayout?.clearStateViews()
            }
            // The same states under the other names the view models send.
            is LoadingState.Refreshing -> swipeRefreshLayout?.isRefreshing = state.show
            is LoadingState.ShowRefresh -> swipeRefreshLayout?.isRefreshing = state.show
            is LoadingState.ShowRefreshing -> swipeRefreshLayout?.isRefreshing = state.show
            is LoadingState.ShowEmpty, is LoadingState.Empty -> {
                swipeRefreshLayout?.isRefreshing = false
                // These two states show the empty view without a message, unlike EmptyState.
                uiStateLayout?.showEmpty()
            }
            is LoadingState.ShowError -> {
                swipeRefreshLayout?.isRefreshing = false
                uiStateLayout?.showError(state.message)
            }
            is LoadingState.Error -> {
                swipeRefreshLayout?.isRefreshing = false
                uiStateLayout?.showError(state.message)
            }
            LoadingState.Success, LoadingState.Content, LoadingState.Hide, LoadingState.Hidden -> {
                swipeRefreshLayout?.isRefreshing = false
                uiStateLayout?.clearStateViews()
            }
        }
    }

    override fun initViews() {
        super.initViews()
        // When disabled the field stays null, so renderUiState never changes the spinner.
        if (isSwipeRefreshEnabled()) {
            initSwipeRefresh()
        }
        initUiStateLayout()
    }
}
