/*
 * Carries one inspection detail row; every field is nullable and defaults to null.
 */
package com.veldato.zhldl.bean

/**
 * Plain class, so equality compares references rather than field values.
 */
class InspectionItemDetailBean(
    val qualityDetailId: Long? = null,
    val rowNo: String? = null,
    val totalPlantsAmount: Int? = null,
    val passRate: Number? = null,
    val whetherQuality: Int? = null,
    val qualityUserName: String? = null,
    val qualityTime: String? = null,
)
