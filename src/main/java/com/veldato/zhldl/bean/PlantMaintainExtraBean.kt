package com.veldato.zhldl.bean

//种植维护的额外信息
data class PlantMaintainExtraBean(
    val bayNum: Int? = null,
    val headCount: Int? = null,
    val plantCount: Int? = null,
    val cleanReasonName: String? = null,
    val cleanTypeName: String? = null
)
