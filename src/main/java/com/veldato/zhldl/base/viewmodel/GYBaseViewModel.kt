/*
 * Base view model that starts network requests in viewModelScope and exposes UI events (loading
 * and toast) as LiveData. Screens observe liveData, and showLoading and showToast write to the
 * private SingleLiveData behind it: on the main thread they set the value directly, and on other
 * threads they post it. Screen intents can arrive through dispatch, dispatchIntent or
 * handleAction. All three forward to handleIntent, which subclasses override.
 */
package com.veldato.zhldl.base.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.common.lib.base.vm.BaseViewModel
import com.common.lib.livedata.SingleLiveData
import com.common.lib.util.isMainThread
import com.veldato.zhldl.base.http.RequestBuilder
import kotlinx.coroutines.Job
import state.UiEvent

abstract class GYBaseViewModel<I> : BaseViewModel() {

    private val uiEvents = SingleLiveData<UiEvent>()
    val liveData: LiveData<UiEvent> = uiEvents

    /**
     * 网络请求
     * @param showLoading Boolean 是否显示请求loading效果
     * @param isRefresh Boolean 是否刷新
     * @param init Function1<RequestBuilder, Unit> 配置请求
     * @return Job
     */
    fun <T> request(
        showLoading: Boolean = true,
        isRefresh: Boolean = false,
        init: RequestBuilder<T>.() -> Unit
    ): Job {
        // init configures the builder before request runs, and viewModelScope is passed so the
        // request can be tied to this view model's lifetime.
        return RequestBuilder<T>().apply(init).request(showLoading, isRefresh, viewModelScope)
    }

    fun showLoading(showLoading: Boolean, message: String? = null) {
        UiEvent.Loading(showLoading, message).also {
            if (isMainThread()) {
                uiEvents.value = it
            } else {
                uiEvents.postValue(it)
            }
        }
    }

    fun showToast(showToast: String?) {
        // Null or empty text sends no event at all, so observers never see a blank toast.
        if (showToast.isNullOrEmpty()) {
            return
        }
        if (isMainThread()) {
            uiEvents.value = UiEvent.Toast(showToast)
        } else {
            uiEvents.postValue(UiEvent.Toast(showToast))
        }
    }

    /** Handles what the screen asks for; the screens send it under any of the names below. */
    open fun handleIntent(intent: I) {}

    fun dispatch(intent: I) = handleIntent(intent)

    fun dispatchIntent(intent: I) = handleIntent(intent)

    fun handleAction(intent: I) = handleIntent(intent)
}
