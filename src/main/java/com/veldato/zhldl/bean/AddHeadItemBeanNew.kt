/*
 * Groups a row side with a list of per-bay head counts; the list must be passed in.
 */
package com.veldato.zhldl.bean

data class AddHeadItemBeanNew(
    /**
     * 行号
     */
    var rowSide: String? = null,
    /**
     * 额外行
     */
    val plantMaintainExtraRequests: MutableList<AddHeadItemBean>,
)
