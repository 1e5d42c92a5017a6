package com.veldato.zhldl.bean

/**
 * 注释:排班排名详情
 */
data class RankInfoBean(
    val workerName: String? = null,
    val value: String? = null
)
