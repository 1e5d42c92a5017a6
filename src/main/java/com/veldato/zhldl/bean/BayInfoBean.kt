/*
 * Holds head count, plant count and survival rate; the rate accepts any Number subtype.
 */
package com.veldato.zhldl.bean

data class BayInfoBean(
    /**
     * 定植头数
     */
    val headCount: Int? = null,
    /**
     * 定植蔸数
     */
    val plantCount: Int? = null,
    /**
     * 成活率
     */
    val survivePercentage: Number? = null,
)
