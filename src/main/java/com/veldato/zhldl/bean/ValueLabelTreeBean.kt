/*
 * Numeric-value tree node with label and children, exposed to cascade pickers through
 * CascadeOption.
 */
package com.veldato.zhldl.bean

import com.veldato.zhldl.base.ui.dialog.CascadeOption

data class ValueLabelTreeBean(
    val value: Long? = null,
    val label: String? = null,
    val children: List<ValueLabelTreeBean>? = null
): CascadeOption {

    override fun getCompareId()= value

    /**
     * A null label becomes an empty string.
     */
    override fun getName() = label?:""

    override fun getSecond() = children
}
