/*
 * Holds a Long value, label, allLabel and whetherRelationPlant flag, all nullable.
 */
package com.veldato.zhldl.bean

data class RankWorkFlowInfoBean(
    val value: Long? = null,
    val label: String? = null,
    val allLabel: String? = null,
    /**
     * 工序与定植对应关系
     * 0：不对应
     * 1：对应
     */
    val whetherRelationPlant: Int? = null
)
