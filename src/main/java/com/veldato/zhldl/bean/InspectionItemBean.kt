/*
 * Holds one inspection record as nullable, read-only values plus a single mutable selection flag.
 */
package com.veldato.zhldl.bean

/**
 * Data-class equality includes isDeleteSelected, so toggling the flag makes otherwise equal items
 * unequal.
 */
data class InspectionItemBean(
    var isDeleteSelected: Boolean = false,
    val id: Long? = null,
    val qualityId: Long? = null,
    val workerName: String? = null,
    val whetherQuality: Int? = null,
    val workflowName: String? = null,
    val categoryName: String? = null,
    val workScope: String? = null,
    val workDate: String? = null,
    val passRate: Number? = null,
    val whetherMatchRecord: Int? = null,
    val whetherRelationPlant: Int? = null,
    val qualityTime: String? = null,
    val workerNo: String? = null,
)
