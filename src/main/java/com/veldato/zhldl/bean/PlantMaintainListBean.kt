package com.veldato.zhldl.bean

//种植维护列表
data class PlantMaintainListBean @JvmOverloads constructor(
    val records: List<PlantMaintainDetailBean>? = null
)
