package com.veldato.zhldl.base.http

import com.veldato.zhldl.base.bean.ResponseBean

/**
 * 列表数据请求配置对象
 */
class ListApiConfig {

    /**
     * Must be set through listApi() before use, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listApi: suspend () -> ResponseBean
        private set
    lateinit var getList: (Any?) -> Unit
        private set
    /**
     * No setter method exists, so this stays null.
     */
    var onError: ((Int, CharSequence?, String) -> Unit)? = null
        private set

    fun listApi(listApi: suspend () -> ResponseBean) {
        this.listApi = listApi
    }

    fun getList(getList: (Any?) -> Unit) {
        this.getList = getList
    }
}
