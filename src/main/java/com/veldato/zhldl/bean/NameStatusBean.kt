/*
 * Named status entry that IFilter reads by name; two entries with the same id, even both null, are
 * equal.
 */
package com.veldato.zhldl.bean

data class NameStatusBean(
    val id: Long? = null,
    val name: String? = null,
    val status: Int? = null
) : IFilter {
    override fun getNameText(): String? = name

    override fun equals(other: Any?): Boolean = other is NameStatusBean && other.id == id

    // 与 equals 一致，只按 id 计算
    override fun hashCode(): Int {
        return id.hashCode()
    }
}
