/*
 * Wraps detail rows in a nullable list that defaults to null.
 */
package com.veldato.zhldl.bean

class InspectionItemDetailListBean(
    val records: List<InspectionItemDetailBean>? = null,
)
