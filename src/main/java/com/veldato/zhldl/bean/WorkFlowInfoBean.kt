/*
 * Summarizes one workflow round: planned and finished day counts and a text completion rate.
 */
package com.veldato.zhldl.bean

data class WorkFlowInfoBean(

    //大流水线ID
    val workflowId: Long? = null,

    //大流水线名称
    val workflowName: String? = null,

    //轮次
    val turnNum: Int? = null,

    //计划天数
    val rowNum: Int? = null,

    //实际完成天数,
    val finishedRowNum: Int? = null,

    //实际完成率，
    val finishedRate: String? = null,

    val itemList: List<WorkFlowItemBean>? = null
)
