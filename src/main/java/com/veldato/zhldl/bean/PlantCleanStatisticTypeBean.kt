/*
 * Wraps a statistic type as a filter option, labeled by its name.
 */
package com.veldato.zhldl.bean

data class PlantCleanStatisticTypeBean(
    val typeName: String,
    				val type: Int? = null,
    																) : IFilter {
    /**
     * The label ignores type, which may stay null.
     */
    override fun getNameText(): String = typeName

}
