/*
 * Posts the model's greenhouse value, work date and workflow value as a JSON body to
 * farmWorkApi.checkWorkRound and returns its Boolean response.
 */
package com.veldato.zhldl.vm.work

import com.common.lib.util.JsonBodyUtil
import com.veldato.zhldl.base.bean.ResponseBean

class FetchWorkDateStatus(private val model: FarmWorkEntryViewModel) {
    suspend operator fun invoke(): ResponseBean<Boolean> {
        // A null greenhouse or workflow keeps its key in the map with a null value.
        val params = hashMapOf(
            "greenhouseId" to model.greenhouse?.value,
            "workDate" to model.workDate,
            "workflowId" to model.workflow?.value,
        )
        return model.farmWorkApi.checkWorkRound(JsonBodyUtil.toJsonBody(params))
    }
}
