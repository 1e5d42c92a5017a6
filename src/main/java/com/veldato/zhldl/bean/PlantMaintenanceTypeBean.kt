/*
 * Holds a type name and optional code; toString returns only typeName.
 */
package com.veldato.zhldl.bean

//种植维护类型
data class PlantMaintenanceTypeBean @JvmOverloads constructor(
    val typeName: String,
    val type: Int?
) {
    override fun toString(): String {
        return typeName
    }
}
