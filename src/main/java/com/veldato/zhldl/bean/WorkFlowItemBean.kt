/*
 * Holds one day's planned, completed and remaining amounts with a completion rate stored as text.
 */
package com.veldato.zhldl.bean

data class WorkFlowItemBean(

    //到天
    val dateStr: String? = null,

    //计划量，
    val planAmount: Int? = null,

    //实际完成量，
    val completedAmount: Int? = null,

    //剩余量，
    val surplusAmount: Int? = null,

    //计划完成率。
    val percentageComplete: String? = null,

    val status: Int? = null
)
