/*
 * Pairs old and new actual side head counts with a category id and operation date.
 */
package com.veldato.zhldl.bean

data class PlantBankHistoryDetailBean(
    val newActualSideHeadCount: Int? = null,
    val oldActualSideHeadCount: Int? = null,
    val plantCategoryId: Long? = null,
    val operateDate: String? = null
)
