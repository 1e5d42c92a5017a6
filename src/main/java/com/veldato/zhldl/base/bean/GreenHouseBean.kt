/*
 * Plain data holder for a greenhouse and its base; only baseName may be null.
 */
package com.veldato.zhldl.base.bean

data class GreenHouseBean(
    val companyId: Long,
    val greenHouseId: Long,
    val name: String,
    val baseId: Long,
    val baseName: String?
)
