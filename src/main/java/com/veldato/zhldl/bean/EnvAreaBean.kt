/*
 * An environment control area covering a row range, shown by its name as a filter entry.
 */
package com.veldato.zhldl.bean

data class EnvAreaBean(
    val id: Long? = null,
    val envControlAreaName: String? = null,
    val status: Int? = null,
    val startRow: Int? = null,
    val endRow: Int? = null,
) : IFilter {
    override fun getNameText(): String? {
        return envControlAreaName
    }

    /**
     * Two areas are equal when their ids match, whatever their name, status or rows.
     */
    override fun equals(other: Any?): Boolean {
        return other is EnvAreaBean && other.id == this.id
    }

    /**
     * Shows "-" when the name is null.
     */
    override fun toString(): String {
        return envControlAreaName ?: "-"
    }
}
