package com.veldato.zhldl.bean

/**
 * 补充植物子项
 */
data class FillPlantItemBean(
    var bayNum: Int? = null,
    var headCount: Int? = null,
    var plantCount: Int? = null,
)
