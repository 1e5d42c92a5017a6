/*
 * Pairs a category check status with its start and end rows.
 */
package com.veldato.zhldl.bean.work

data class CategoryCheckData(
    var status: CategoryCheckStatus,
    var startRowNum: Int,
    var endRowNum: Int,
)
