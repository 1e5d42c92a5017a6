/*
 * Read-only per-bay record pairing a string bay number with head and plant counts.
 */
package com.veldato.zhldl.bean

data class BayDetailBean(
    /**
     * 作业范围棚位号
     */
    val bayNum: String? = null,
    /**
     * 定植头数
     */
    val actualBayHeadCount: Int? = null,
    /**
     * 定植苗数
     */
    val actualBayPlantCount: Int? = null
)
