/*
 * Pairs a nullable total with a required, non-null list of pie entries.
 */
package com.veldato.zhldl.bean

data class PlantCleanStatisticPieData(
    val total: Int? = null,
    val dataAnalysisPieGraphChildViewList: List<PlantCleanStatisticPieDetailBean>
)
