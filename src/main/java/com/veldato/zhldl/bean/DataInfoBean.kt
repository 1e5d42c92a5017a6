/*
 * Holds one named, typed series of doubles with a y-axis location that defaults to 0.
 */
package com.veldato.zhldl.bean

data class DataInfoBean(
    val name: String? = "",
    val type: String? = "",
    val data: List<Double>? = null,
    val yAxisLocation: Int = 0
)
