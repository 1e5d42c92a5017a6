package com.veldato.zhldl.bean

// bean: 用于存储数量名称及对应的值
data class DataCountBean(
    val name: String? = null,
    val count: Int? = null
)
