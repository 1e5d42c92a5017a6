/*
 * Holds several worker statistic sections in one object; each section defaults to null, so any of
 * them may be absent.
 */
package com.veldato.zhldl.bean

data class WorkerStatisticDataBean(
    val typeNumData: WorkerTypeNumberBean? = null,
    val typeRateData: List<WorkerRateBean>? = null,
    val positionData: List<WorkerRateBean>? = null,
    val depAnalysisData: List<WorkerAnalysisBean>? = null,
    val ageRateData: List<WorkerRateBean>? = null,
    val eduRateData: List<WorkerRateBean>? = null,
    val leaveReasonData: List<WorkerRateBean>? = null
)
