package com.veldato.zhldl.bean

/**
 * 清理植物子项
 */
data class CleanPlantItemBean(
    var bayNum: Int? = null,
    var headCount: Int? = null,
    var plantCount: Int? = null,
    var cleanReasonParentId: Long? = null,
    var cleanReasonId: Long? = null,
    var reasonSource: Int? = null,
    var reasonName: String? = null,
)
