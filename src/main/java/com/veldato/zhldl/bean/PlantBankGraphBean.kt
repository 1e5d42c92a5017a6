/*
 * Groups a row range, actual and theoretical head and plant counts, and nested category and row
 * lists; every field defaults to null.
 */
package com.veldato.zhldl.bean

data class PlantBankGraphBean (
    val startRow: String? = null,
    val endRow: String? = null,
    val rowScope: String? = null,
    val actualHeadCount: Int? = null,
    val actualPlantCount: Int? = null,
    val theoreticalHeadCount: Int? = null,
    val theoreticalPlantCount: Int? = null,
    val survivePercentage: Number? = null,
    val plantBankStatisticCategoryDTOS: List<StatisticCategoryBean>? = null,
    val plantBankGraphRowDTOS: List<RowInfoBean>? = null
)
