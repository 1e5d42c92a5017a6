/*
 * Selectable organization tree node whose children nest recursively and may be null. The name
 * falls back to "--" when the label is null or empty.
 */
package com.veldato.zhldl.base.bean

data class OrgTreeBean(
    val value: Long = 0,
    val label: String? = "",
    val children: List<OrgTreeBean>? = null
) : IBaseSelect {
    override fun getId(): Long {
        return value
    }

    override fun getName(): String {
        return if (!label.isNullOrEmpty()) {
            label
        } else {
            "--"
        }
    }
}
