/*
 * Selectable equipment entry whose id is key and whose display name is value. The name falls back
 * to "--" when value is null or empty.
 */
package com.veldato.zhldl.base.bean

data class EquipmentInfoBean(
    val key: Long = 0,
    val value: String? = "",
    val distributeStatus: Int? = 0,
    val disabled: Boolean = false
) : IBaseSelect {
    override fun getId(): Long = key
    override fun getName(): String {
        return if (!value.isNullOrEmpty()) {
            value
        } else {
            "--"
        }
    }
}
