/*
 * One template item; all three fields default to null.
 */
package com.veldato.zhldl.bean

data class InspectionTemplateBeanItemBean(
    val qualityItemId: Long? = null,
    val qualityItemName: String? = null,
    val status: Int? = null,
)
