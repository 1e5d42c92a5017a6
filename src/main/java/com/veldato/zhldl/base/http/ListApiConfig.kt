/*
 * Holds the suspend call that fetches a list response and the function that pulls items from its
 * possibly null data.
 */
package com.veldato.zhldl.base.http

import com.veldato.zhldl.base.bean.ResponseBean

/**
 * 列表数据请求配置对象
 */
class ListApiConfig<T, D> {

    lateinit var listApi: suspend () -> ResponseBean<T>
        /**
         * The renamed setter avoids a JVM signature clash with setListApi.
         */
        @JvmName("assignListApi") set
    lateinit var getList: (T?) -> List<D>?
        @JvmName("assignGetList") set
    var onError: ((Int, CharSequence?, String) -> Unit)? = null

    fun listApi(listApi: suspend () -> ResponseBean<T>) {
        this.listApi = listApi
    }

    fun getList(getList: (T?) -> List<D>?) {
        this.getList = getList
    }

    fun setListApi(listApi: suspend () -> ResponseBean<T>) = listApi(listApi)

    fun setGetList(getList: (T?) -> List<D>?) = getList(getList)
}
