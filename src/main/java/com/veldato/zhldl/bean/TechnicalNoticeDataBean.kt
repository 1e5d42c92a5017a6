/*
 * Holds one notice record as an immutable value: identifiers, numeric codes paired with text
 * labels, sender, receiver and executor details, and lists of workflow, plan and item entries;
 * nothing here computes or checks values.
 */
package com.veldato.zhldl.bean

/**
 * Each property is nullable and defaults to null, so a record can be built from any subset of
 * fields, and a no-argument call gives an all-null record; being a data class, it compares by
 * value and supports copy.
 */
data class TechnicalNoticeDataBean(
    val adviceId: Long? = null,
    val adviceNo: String? = null,
    val adviceType: Int? = null,
    val adviceTypeLabel: String? = null,
    val adviceName: String? = null,
    val planTurnList: List<WorkFlowInfoBean>? = null,
    val qualityTurnList: List<WorkFlowInfoBean>? = null,
    val itemNameList: List<String>? = null,
    val advicePlanList: List<AdvicePlanInfoBean>? = null,
    val secrecyDegree: Int? = null,
    val secrecyDegreeLabel: String? = null,
    val companyName: String? = null,
    val sendBaseId: Long? = null,
    val sendBaseName: String? = null,
    val sendDeptId: Long? = null,
    val sendDeptName: String? = null,
    val sendWorkerId: Long? = null,
    val sendWorkerName: String? = null,
    val sendDate: String? = null,
    val receiveBaseId: Long? = null,
    val receiveBaseName: String? = null,
    val receiveDeptId: List<Int>? = null,
    val receiveDeptName: String? = null,
    val receiveUserName: String? = null,
    val executeWorkerId: Long? = null,
    val executeWorkerName: String? = null,
    val adviceTitle: String? = null,
    val adviceMaterial: String? = null,
    val operateType: Int? = null,
    val operateTypeLabel: String? = null,
    val adviceContent: String? = null,
    val relevancyProcess: Int? = null,
    val relevancyProcessLabel: String? = null,
    val createTime: String? = null,
    val workflowCountList: List<WorkFlowInfoBean>? = null
)
