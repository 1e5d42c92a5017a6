/*
 * Collects a suspend API call and its success, error and complete callbacks, and request hands
 * them to HttpRequests.launchRequest. Each alias (setApi, onRequest, call, request, onEnd,
 * onFailure and the set functions) writes the same fields, so the last assignment wins.
 */
package com.veldato.zhldl.base.http

import com.veldato.zhldl.base.bean.ResponseBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * 请求封装器，主要用于对API的统一调度
 */
class RequestBuilder<T> {

    /**
     * This must be assigned before calling request() or reading the request property, or the
     * lateinit access throws.
     */
    lateinit var api: suspend () -> ResponseBean<T>
        /**
         * The renamed setter keeps it from clashing on the JVM with the setApi function below.
         */
        @JvmName("assignApi") set
    var onSuccess: ((T?) -> Unit)? = null
        @JvmName("assignOnSuccess") set
    var onError: ((Int, CharSequence?, String) -> Unit)? = null
        @JvmName("assignOnError") set
    var onComplete: (() -> Unit)? = null
        @JvmName("assignOnComplete") set

    fun api(api: suspend () -> ResponseBean<T>) {
        this.api = api
    }

    fun setApi(api: suspend () -> ResponseBean<T>) = api(api)

    fun onRequest(api: suspend () -> ResponseBean<T>) = api(api)

    fun call(api: suspend () -> ResponseBean<T>) = api(api)

    var request: suspend () -> ResponseBean<T>
        get() = api
        set(value) = api(value)

    fun onComplete(onComplete: () -> Unit) {
        this.onComplete = onComplete
    }

    fun setOnComplete(onComplete: () -> Unit) = onComplete(onComplete)

    var onEnd: (() -> Unit)?
        get() = onComplete
        set(value) {
            onComplete = value
        }

    fun onError(onError: (Int, CharSequence?, String) -> Unit) {
        this.onError = onError
    }

    fun setOnError(onError: (Int, CharSequence?, String) -> Unit) = onError(onError)

    var onFailure: ((Int, CharSequence?, String) -> Unit)?
        get() = onError
        set(value) {
            onError = value
        }

    fun onSuccess(onSuccess: (T?) -> Unit) {
        this.onSuccess = onSuccess
    }

    fun setOnSuccess(onSuccess: (T?) -> Unit) = onSuccess(onSuccess)

    fun request(showErrorToast: Boolean, isNeedCheckLimit: Boolean, scope: CoroutineScope): Job {
        // The callbacks are read at this moment, so changing them after request() does not affect
        // the launched job.
        return HttpRequests.launchRequest(scope, api, onSuccess, onError, onComplete, showErrorToast , isNeedCheckLimit)




    }

}
