package com.veldato.zhldl.bean.work

/**
 * Array fields are compared by reference in the generated equals and hashCode, so two records with
 * equal contents are not equal.
 */
data class WorkEntryRequestDataRecord(
    //用工申请id
    val workflowId: Long,
    //计酬类型： 0 : 出工 1：计件
    val chargeType: Int,
    //出工信息
    val workingTime: Array<Int>,
    //出工天数
    val workingHours: Float,
    //工作范围
    val workScopes : Array<String>,
    //是否是采收类型的用工申请
    val planId: Long?,
    //果园id
    val greenhouseId:Long,
    //留言
    val remark: String?)
