package com.veldato.zhldl.bean

//种植维护的有效期
data class PlantValidDateBean(
    val operateDateStart: String? = null,
    val operateDateEnd: String? = null
)
