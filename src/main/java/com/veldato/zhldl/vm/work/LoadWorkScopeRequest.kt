/*
 * Posts the model's date, greenhouse and workflow to farmWorkApi.getWorkScope, adding the plan and
 * record ids when they are present.
 */
package com.veldato.zhldl.vm.work

import com.common.lib.util.JsonBodyUtil
import com.veldato.zhldl.base.bean.ResponseBean
import com.veldato.zhldl.bean.work.WorkScopeData

class LoadWorkScopeRequest(
    private val model: FarmWorkEntryViewModel,
    private val recordId: Long?,
) {
    suspend operator fun invoke(): ResponseBean<WorkScopeData> {
        val params = hashMapOf(
            "workDate" to model.workDate,
            "greenhouseId" to model.greenhouse?.value,
            "workflowId" to model.workflow?.value,
        )
        // Unlike the three base keys, planId and workRecordId are left out entirely when null
        // rather than sent as null.
        if (null != model.workRound?.key) {
            params["planId"] = model.workRound?.key
        }
        if (null != recordId) {
            params["workRecordId"] = recordId
        }
        return model.farmWorkApi.getWorkScope(JsonBodyUtil.toJsonBody(params))
    }
}
