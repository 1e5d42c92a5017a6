package com.veldato.zhldl.base.http

import com.veldato.zhldl.base.bean.ResponseBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * 请求封装器，主要用于对API的统一调度
 */
class RequestBuilder {

    /**
     * Must be set through api() before request(), or request() throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var api: suspend () -> ResponseBean
    private var onSuccess: ((Any?) -> Unit)? = null
    private var onError: ((Int, CharSequence?, String) -> Unit)? = null
    private var onComplete: (() -> Unit)? = null

    fun api(api: suspend () -> ResponseBean) {
        this.api = api
    }

    fun onComplete(onComplete: () -> Unit) {
        this.onComplete = onComplete
    }

    fun onError(onError: (Int, CharSequence?, String) -> Unit) {
        this.onError = onError
    }

    fun onSuccess(onSuccess: (Any?) -> Unit) {
        this.onSuccess = onSuccess
    }

    /**
     * Returns the launched Job. Cancelling it skips success and error, but complete still runs.
     */
    fun request(showErrorToast: Boolean, isNeedCheckLimit: Boolean, scope: CoroutineScope): Job {
        // Callbacks that were never set are passed as null and skipped.
        return HttpRequests.launchRequest(scope, api, onSuccess, onError, onComplete, showErrorToast , isNeedCheckLimit)




    }

}
