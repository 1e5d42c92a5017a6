/*
 * Wraps a content view in a GYCommonUIStateLayout and, when isSwipeRefreshEnabled is true, in a
 * GYSwipeRefreshLayout as well, then maps each LoadingState from the view model's stateLiveData
 * onto those two views. decorateRoot builds the views and stores them in the two fields, and
 * handleState and setSwipeEnabled read them. Because commonUIStateLayout is lateinit, any state
 * handled before decorateRoot has run throws UninitializedPropertyAccessException. After the view
 * is created, a pull gesture is routed to the abstract onRefresh.
 */
package com.veldato.zhldl.base.ui.base.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.veldato.zhldl.base.viewmodel.GYBaseCommViewModel
import com.veldato.zhldl.base.widget.GYCommonUIStateLayout
import com.veldato.zhldl.base.widget.GYSwipeRefreshLayout
import state.LoadingState

abstract class GYBaseCommVMFragment<VB : ViewBinding, VM : GYBaseCommViewModel<*>> : GYBaseVMFragment<VB, VM>() {

    /**
     * Stays null when swipe refresh is disabled, so every use goes through ?. and the spinner
     * calls do nothing.
     */
    protected var swipeRefreshLayout: GYSwipeRefreshLayout? = null
    protected lateinit var commonUIStateLayout: GYCommonUIStateLayout

    /**
     * Loading占位布局资源（可重写以自定义）
     */
    protected open val loadingLayoutRes: Int? = null

    /**
     * When false, decorateRoot returns the state layout itself and no swipe layout is created.
     */
    protected open val isSwipeRefreshEnabled: Boolean = true

    /**
     * Only read in decorateRoot, and only when swipe refresh is enabled.
     */
    protected open fun shouldAutoRefresh(): Boolean = false

    override fun decorateRoot(content: View): View {
        val stateLayout = GYCommonUIStateLayout(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Null keeps the state layout's default loading view.
            loadingLayoutRes?.let { setLoadingLayout(it) }
            addView(content)
        }
        // Assigned before the branch so it is set whether or not the swipe layout is added.
        commonUIStateLayout = stateLayout
        return if (isSwipeRefreshEnabled) {
            GYSwipeRefreshLayout(requireContext()).apply {
                // The resulting nesting is swipe layout, then state layout, then content.
                swipeRefreshLayout = this
                isEnabled = true
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                if (shouldAutoRefresh()) {
                    updateProgressEndTarget()
                }
                addView(stateLayout)
            }
        } else {
            stateLayout
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // Tied to viewLifecycleOwner, so updates stop once the fragment's view is destroyed.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            handleState(state)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only set when decorateRoot created a swipe layout, so onRefresh is never triggered by a
        // pull when refresh is disabled.
        swipeRefreshLayout?.setOnRefreshListener { onRefresh() }
    }

    /**
     * Every branch except the refresh-only ones stops the spinner first, so a loading, empty or
     * error screen never shows with the spinner still running.
     */
    protected open fun handleState(state: LoadingState) {
        when (state) {
            is LoadingState.Refreshing -> {
                // Only toggles the spinner, and the state layout keeps showing whatever it showed
                // before.
                swipeRefreshLayout?.isRefreshing = state.show
            }
            is LoadingState.ShowLoading -> {
                swipeRefreshLayout?.isRefreshing = false
                commonUIStateLayout.showLoading()
            }
            is LoadingState.ShowEmpty -> {
                swipeRefreshLayout?.isRefreshing = false
                commonUIStateLayout.showEmpty(state.message)
            }
            is LoadingState.ShowError -> {
                swipeRefreshLayout?.isRefreshing = false
                commonUIStateLayout.showError(state.message)
            }
            LoadingState.Content -> {
                swipeRefreshLayout?.isRefreshing = false
                commonUIStateLayout.clearStateViews()
            }
            // The same states under the other names the view models send.
            is LoadingState.RefreshState -> swipeRefreshLayout?.isRefreshing = state.refreshing
            is LoadingState.ShowRefresh -> swipeRefreshLayout?.isRefreshing = state.show
            is LoadingState.ShowRefreshing -> swipeRefreshLayout?.isRefreshing = state.show
            is LoadingState.EmptyState, is LoadingState.Empty -> {
                swipeRefreshLayout?.isRefreshing = false
                // These states pass no message, so the state layout's default empty content is
                // used.
                commonUIStateLayout.showEmpty()
            }
            is LoadingState.Error -> {
                swipeRefreshLayout?.isRefreshing = false
                commonUIStateLayout.showError(state.message)
            }
            is LoadingState.SuccessState, LoadingState.Success, LoadingState.IdleState, LoadingState.Hide,
            LoadingState.Hidden -> {
                swipeRefreshLayout?.isRefreshing = false
                commonUIStateLayout.clearStateViews()
            }
        }
    }

    protected abstract fun onRefresh()

    /**
     * Disabling also stops a running spinner. For example, setSwipeEnabled(false) during a refresh
     * hides the indicator immediately.
     */
    protected fun setSwipeEnabled(enabled: Boolean) {
        swipeRefreshLayout?.apply {
            if (!enabled) {
                isRefreshing = false
            }
            if (isEnabled != enabled) {
                isEnabled = enabled
            }
        }
    }
}
