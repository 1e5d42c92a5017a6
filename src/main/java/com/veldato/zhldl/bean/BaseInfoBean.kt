/*
 * Base record whose equality rests on id alone and whose text form is its name.
 */
package com.veldato.zhldl.bean

data class BaseInfoBean(
    val id: Long? = null,
    val companyId: Long? = null,
    val companyName: String? = null,
    val baseName: String? = null,
    val status: Int? = null,
    val statusName: String? = null,
) {
    override fun equals(
        other: Any?,
    ): Boolean {
        // Beans with the same id are equal even when other fields differ, and two null ids also
        // match.
        return other is BaseInfoBean && other.id == id
    }

    override fun toString(): String {
        // A null name yields an empty string.
        return baseName ?: ""
    }
}
