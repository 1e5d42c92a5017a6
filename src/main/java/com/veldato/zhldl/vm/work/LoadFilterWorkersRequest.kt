/*
 * Sends the current work round's key as planId, with the scope string given at construction, to
 * workRoundApi.filterWorkers and returns the list it answers with.
 */
package com.veldato.zhldl.vm.work

import com.common.lib.util.JsonBodyUtil
import com.veldato.zhldl.base.bean.ResponseBean
import com.veldato.zhldl.bean.FilterWorkerInfoBean

class LoadFilterWorkersRequest(
    private val model: FarmWorkEntryViewModel,
    private val scope: String,
) {
    suspend operator fun invoke(): ResponseBean<List<FilterWorkerInfoBean>> {
        // A null workRound leaves planId in the map with a null value.
        val params = hashMapOf(
            "planId" to model.workRound?.key,
            "scope" to scope,
        )
        return model.workRoundApi.filterWorkers(JsonBodyUtil.toJsonBody(params))
    }
}
