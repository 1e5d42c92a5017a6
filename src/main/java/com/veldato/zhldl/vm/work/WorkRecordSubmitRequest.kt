/*
 * Builds a suspend lambda that makes two calls in order: checkWorkCategory receives the chosen
 * scopes with the greenhouse, date and workflow, and createWorkRecord then receives one record per
 * returned group. Each record carries the pay type code and the hours, both formatted and as a
 * float.
 */
package com.veldato.zhldl.vm.work

import com.common.lib.util.JsonBodyUtil
import app.enums.PayType
import util.WorkingTimeFormat as WorkHourFormatter

internal fun FarmWorkEntryViewModel.workRecordSubmitRequest(
    workScopes: Array<String>,
    commit: Boolean,
    chargeType: PayType,
    workHour: String,
    workRoundId: Long?,
    remark: String?
) = suspend {
    val params = hashMapOf<String, Any?>(
        "greenhouseId" to greenhouse?.value,
        "workDate" to workDate,
        "workflowId" to workflow?.value,
        "workScopes" to workScopes,
    )
    // The planId key is added only when a round is selected, so the check body omits it otherwise.
    if (workRound != null) {
        params["planId"] = workRound?.key
    }

    val records = arrayListOf<Map<String, Any?>>()
    // The scopes are grouped by category first; one record is built per group
    val workScopeBeans = farmWorkApi.checkWorkCategory(JsonBodyUtil.toRequestBody(params)).data
    // If data is null, records stays empty, but createWorkRecord is still called.
    workScopeBeans?.forEach {
        // workHour.toFloat() throws on non-numeric text, which aborts the whole submit.
        val record = mutableMapOf<String, Any?>(
            "workflowId" to recordLive.value?.workflowId,
            "chargeType" to chargeType.code,
            "workingTime" to WorkHourFormatter.toWorkingTime(workHour),
            "workingHours" to workHour.toFloat(),
            "workScopes" to it.workScopes,
            "greenhouseId" to recordLive.value?.greenhouseId,
        )
        workRoundId?.let {
            record["planId"] = it
        }
        remark?.let {
            // An empty remark is left out instead of being sent as an empty string.
            if (it.isNotEmpty()) {
                record["remark"] = it
            }
        }
        records.add(record)
    }
    // Top-level ids and workDate come from recordLive, not from the check params.
    val fullParams = hashMapOf(
        "id" to recordLive.value?.id,
        "personnelFileId" to recordLive.value?.personnelFileId,
        "workDate" to recordLive.value?.workDate,
        "records" to records,
        "commit" to commit,
    )
    farmWorkApi.createWorkRecord(JsonBodyUtil.toRequestBody(fullParams))
}
