/*
 * Makes workflow tree nodes usable as CascadeOption entries: value is the compare id, label is the
 * name, and children is the next level.
 */
package com.veldato.zhldl.bean

import com.veldato.zhldl.base.ui.dialog.CascadeOption

data class WorkFlowTreeBean(
    val value: Long? = null,
    val label: String? = null,
    val status: Int? = null,
    val whetherRelationPlant: Int? = null, //是否关联工厂
    val defaultChargeType: Int? = null, //推荐负责人
    val children: MutableList<WorkFlowTreeBean>? = null
) : CascadeOption{
    override fun getCompareId(): Long? {
        return value
    }

    override fun getName(): String {
        // A null label becomes an empty string, so callers never get a null name.
        return label ?: ""
    }

    override fun getSecond(): List<WorkFlowTreeBean>? {
        return children
    }
}
