package com.veldato.zhldl.bean

/**
 * 当前库区当前批次关联的行信息数据
 * @param rowName 行名称
 * @param actualHeadCount 实际出苗头份
 * @param actualPlantCount 实际出苗株数
 * @param theoreticalHeadCount 理论出苗头份
 * @param theoreticalPlantCount 理论出苗株数
 * @param survivePercentage 存活率
 * @param categoryName 品类名称（多个品类逗号拆分）
 * @param plantBankGraphBayDTOS 关联的落位信息
 */
data class RowInfoBean(
    val rowName: String?=null,
    val actualHeadCount: Int?=null,
    val actualPlantCount: Int?=null,
    val theoreticalHeadCount: Int?=null,
    val theoreticalPlantCount: Int?=null,
    val survivePercentage: Number?=null,
    val categoryName: String?=null,
    val plantBankGraphBayDTOS: List<BayInfoBean>?=null
)
