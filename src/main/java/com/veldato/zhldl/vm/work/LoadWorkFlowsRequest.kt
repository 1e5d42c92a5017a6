/*
 * Fetches the workflow tree for the model's greenhouse and work date through
 * workRepository.listUnderwayWorkflowTree, sending both as a JSON body.
 */
package com.veldato.zhldl.vm.work

import com.common.lib.util.JsonBodyUtil
import com.veldato.zhldl.base.bean.ResponseBean
import com.veldato.zhldl.bean.WorkFlowTreeBean

class LoadWorkFlowsRequest(private val model: FarmWorkEntryViewModel) {
    suspend operator fun invoke(): ResponseBean<List<WorkFlowTreeBean>> {
        // This call takes the date under workDay, while the other requests here use workDate.
        val params = hashMapOf(
            "greenhouseId" to model.greenhouse?.value,
            "workDay" to model.workDate,
        )
        return model.workRepository.listUnderwayWorkflowTree(JsonBodyUtil.toJsonBody(params))
    }
}
