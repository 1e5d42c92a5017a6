/*
 * Holds a department name with its list of per-position worker counts.
 */
package com.veldato.zhldl.bean

data class WorkerAnalysisBean(
    val deptName: String? = null,
    val data: List<WorkerAnalysisDataBean>? = null,

    )
