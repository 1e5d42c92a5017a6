/*
 * Wraps inspection items; records has no default and cannot be null.
 */
package com.veldato.zhldl.bean

data class InspectionListBean(val records: List<InspectionItemBean>)
