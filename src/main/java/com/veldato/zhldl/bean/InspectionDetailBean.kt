/*
 * Holds one inspection detail record as an immutable value. Every field is nullable and defaults
 * to null, except qualityItems, which has no default and must always be passed. As a data class it
 * gets equals, hashCode, copy and component functions from these fields.
 */
package com.veldato.zhldl.bean

/**
 * passRate is typed Number, so it can hold integer or decimal values. It is not computed from
 * badAmount or qualityTotalAmount here.
 */
data class InspectionDetailBean(
    val qualityId: Long? = null,
    val qualityDetailId: Long? = null,
    val depName: String? = null,
    val baseName: String? = null,
    val groupName: String? = null,
    val workerName: String? = null,
    val workflowId: Long? = null,
    val workflowName: String? = null,
    val workGreenhouseName: String? = null,
    val workGreenhouseId: Long? = null,
    val rowNo: String? = null,
    val badAmount: Int? = null,
    val qualityTotalAmount: Int? = null,
    val qualityTemplateId: Long? = null,
    val qualityTemplateName: String? = null,
    val whetherRelationPlant: Int? = null,
    val unitName: String? = null,
    val passRate: Number? = null,
    val qualityItems: List<SubmitTemplateItemBean>,
    val instruction: String? = null,
    val qualityUserName: String? = null,
    val confirmUserName: String? = null,
    val reworkStatus: Int? = null,
    val remark: String? = null,
    val workerNo: String? = null,
    val whetherQuality: Int? = null
)
