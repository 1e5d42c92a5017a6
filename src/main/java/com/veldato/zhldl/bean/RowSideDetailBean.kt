package com.veldato.zhldl.bean

/**
 * 批次行定制模式-行两侧数据
 * @param rowSide 行侧（A、B、C）
 * @param actualSideHeadCount 实际出苗头份
 * @param actualSidePlantCount 实际出苗株数
 * @param plantCategoryId 商品品类id
 * @param plantBankBayVOS 落位信息
 */
data class RowSideDetailBean (
    val rowSide: String?=null,
    val actualSideHeadCount: Int?=null,
    val actualSidePlantCount: Int?=null,
    val plantCategoryId: Long?=null,
    val plantBankBayVOS: List<BayDetailBean>?=null
)
