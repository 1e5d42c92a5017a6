package com.veldato.zhldl.bean

/**
 * 清理植物子列（新）
 */
data class CleanPlantItemBeanNew(
    var rowSide: String? = null,
    val plantMaintainExtraRequests: MutableList<CleanPlantItemBean>,
)
