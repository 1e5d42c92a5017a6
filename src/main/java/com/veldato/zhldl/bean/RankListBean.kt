/*
 * Pairs a nullable ranking with its nullable list of RankInfoBean items.
 */
package com.veldato.zhldl.bean

data class RankListBean(
    val ranking: Int? = null,
    val items: List<RankInfoBean>? = null
)
