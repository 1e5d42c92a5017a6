/*
 * Holds one loading state for a screen and exposes it read-only. Every setter funnels into
 * setState, which writes synchronously on the main thread and posts from any other thread.
 */
package com.veldato.zhldl.base.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.common.lib.util.isMainThread
import state.LoadingState

/**
 * View model of a screen with one content area: reports its loading state (refreshing, loading,
 * empty, error) to the screen.
 */
abstract class GYBaseCommViewModel<I> : GYBaseViewModel<I>() {

    private val loadingState = MutableLiveData<LoadingState>()
    val uiStateLiveData: LiveData<LoadingState> = loadingState
    val stateLiveData: LiveData<LoadingState> get() = uiStateLiveData

    fun setState(state: LoadingState) {
        // postValue delivers later on the main thread, and when several posts are made before
        // delivery, observers see only the last.
        if (isMainThread()) loadingState.value = state else loadingState.postValue(state)
    }

    fun setLoadState(state: LoadingState) = setState(state)

    fun setLoadingState(state: LoadingState) = setState(state)

    fun handleState(state: LoadingState) = setState(state)
}
