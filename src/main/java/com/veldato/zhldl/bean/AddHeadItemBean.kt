/*
 * Mutable pair of a bay number and its head count, both nullable.
 */
package com.veldato.zhldl.bean

data class AddHeadItemBean(
    /**
     * 棚位号
     */
    var bayNum: Int? = null,
    /**
     * 列数
     */
    var headCount: Int? = null,
)
