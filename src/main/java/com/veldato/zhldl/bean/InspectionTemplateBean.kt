/*
 * Describes a template; only qualityItems is required and non-null.
 */
package com.veldato.zhldl.bean

data class InspectionTemplateBean(
    val qualityTemplateId: Long? = null,
    val qualityTemplateName: String? = null,
    val unitName: String? = null,
    val qualityItems: List<InspectionTemplateBeanItemBean>,
)
