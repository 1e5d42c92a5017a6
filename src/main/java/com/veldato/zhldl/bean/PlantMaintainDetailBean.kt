package com.veldato.zhldl.bean

/**
 * Every field is nullable and defaults to null, so an instance can be built with no arguments and
 * any field absent from the source data stays null; callers must null-check each value, including
 * both lists, before use.
 */
data class PlantMaintainDetailBean(
    val id: Long? = null,//主键
    val maintainNo: String? = null,//操作单号
    val operateType: Int? = null,//操作类型
    val operateTypeName: String? = null,//操作类型值
    val startRowSide: String? = null,//开始列侧
    val startRow: Int? = null,//开始列
    val endRowSide: String? = null,//结束列侧
    val endRow: Int? = null,//结束列
    val operateDate: String? = null,//作业日期
    val changeHeadCount: Int? = null,//变动棵数
    val sideType: String? = null,//植物列侧
    val baseName: String? = null,//基地
    val greenhouseName: String? = null,//大棚
    val greenhouseAreaName: String? = null,//大棚分区
    val envControlAreaName: String? = null,//环控区
    val seasonName: String? = null,//季
    val plantCategoryList: List<String>? = null,//品类
    val theoreticalHeadCount: Int? = null,//理论列数
    val actualHeadCount: Int? = null,//实际列数
    val theoreticalPlantCount: Int? = null,//理论株数
    val actualPlantCount: Int? = null,//实际株数
    val changePlantCount: Int? = null,//变动株数
    val createTime: String? = null,//创建时间
    val createUserName: String? = null,//创建人
    val survivePercentage: Double? = null,//成活率
    val headCount: Int? = null,//列数
    val plantCount: Int? = null,//株数
    val plantMaintainExtraVOS: List<PlantMaintainExtraBean>? = null,//扩展信息
    val addFlag: Boolean? = null//改造标识
)
