/*
 * Pairs a position name with a count; only num is required.
 */
package com.veldato.zhldl.bean

data class WorkerAnalysisDataBean(
    val positionName: String? = null,
    val num: Number,
)
