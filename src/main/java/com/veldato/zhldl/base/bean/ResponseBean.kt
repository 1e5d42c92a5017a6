/*
 * Generic response wrapper; code defaults to -1 and the other fields default to null.
 */
package com.veldato.zhldl.base.bean

data class ResponseBean<D>(
    val code: Int = -1,
    val msg:String? = null,
    val data: D? = null,
    val toast: String? = null
)
