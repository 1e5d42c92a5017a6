package com.veldato.zhldl.bean

/**
 * 盘点库存-行详情-从自定义模式切换到一键模式
 * @param categoryId 品类id
 * @param categoryName 品类名称
 * @param headCount 批次内实际出苗头份
 * @param plantCount 批次内实际出苗株数
 * @param survivePercentage 存活率
 * @param rowCount 当前批次关联相应行品类的行数
 */
data class StatisticCategoryBean (
    val categoryId: Long?=null,
    val categoryName: String?=null,
    val headCount: Long?=null,
    val plantCount: Long?=null,
    val survivePercentage: Number?=null,
    val rowCount: String?=null
)
