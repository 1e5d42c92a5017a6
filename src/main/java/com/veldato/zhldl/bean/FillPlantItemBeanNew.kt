/*
 * Pairs an optional rowSide with a mutable list of FillPlantItemBean requests.
 */
package com.veldato.zhldl.bean

data class FillPlantItemBeanNew (
    var rowSide: String? = null,
    val plantMaintainExtraRequests: MutableList<FillPlantItemBean>)
