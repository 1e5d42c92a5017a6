package com.veldato.zhldl.bean

/**
 * 注释:返工
 */
data class ReworkListBean @JvmOverloads constructor(
    val records: List<ReworkDetailBean>? = null
)
