/*
 * Holds a clean-plant reason node with optional child reasons and exposes it to a cascade picker
 * through CascadeOption.
 */
package com.veldato.zhldl.bean

import com.veldato.zhldl.base.ui.dialog.CascadeOption

/**
 * 清理植物原因
 */
data class CleanPlantReasonBean(
    val id: Long? = null,
    val parentId: Long? = null,
    val option: String? = null,
    val cleanSource: Int? = null,
    val children: MutableList<CleanPlantReasonBean>? = null,
) : CascadeOption {
    override fun getCompareId(): Long? = id
    /**
     * A null option gives an empty name instead of null.
     */
    override fun getName(): String = option ?: ""
    override fun getSecond(): List<CleanPlantReasonBean>? = children
}
