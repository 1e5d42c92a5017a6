/*
 * Read-only plan record covering the work order, greenhouse, line range, work scope, plan flag and
 * cycle settings; every field is nullable and defaults to null.
 */
package com.veldato.zhldl.bean

/**
 * Dates and line numbers stay as strings, and hasPlan is an Int with its own label, so any parsing
 * or mapping happens outside this class.
 */
data class AdvicePlanInfoBean(
    /**
     * 工作单id
     */
    val workflowId: Long? = null,
    /**
     * 工作单名称
     */
    val workflowName: String? = null,
    /**
     * 生效时间
     */
    val planStartDate: String? = null,
    /**
     * 订单要求出棚时间
     */
    val planEndDate: String? = null,
    /**
     * 温室id
     */
    val greenHouseId: Long? = null,
    /**
     * 温室名称
     */
    val greenHouseName: String? = null,
    /**
     * 起始行
     */
    val startLineNum: String? = null,
    /**
     * 作业范围列表
     */
    val workScope: List<String>? = null,
    /**
     * 终止行
     */
    val endLineNum: String? = null,
    /**
     * 是否有按次计划
     */
    val hasPlan: Int? = null,
    /**
     * 关联打药计划描述
     */
    val hasPlanLabel: String? = null,

    /**
     * 施肥计划次数
     */
    val planTimes: Int? = null,

    /**
     * 施肥循环天数
     */
    val cycleDays: Int? = null,

    /**
     * 首次施肥日
     */
    val firstCycleDate: String? = null
)
