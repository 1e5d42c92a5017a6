/*
 * Builds a suspend lambda that fetches work rounds for the selected greenhouse, workflow and date,
 * with isFilterCompleted set to 1 and isDesc set to false.
 */
package com.veldato.zhldl.vm.work

import com.common.lib.util.JsonBodyUtil
import com.veldato.zhldl.base.bean.ResponseBean
import com.veldato.zhldl.bean.work.WorkRoundBean

/**
 * The explicit type fixes the lambda's result as ResponseBean<List<WorkRoundBean>>.
 */
internal fun FarmWorkEntryViewModel.workRoundRequest(): suspend () -> ResponseBean<List<WorkRoundBean>> = {
    farmWorkApi.selectWorkRounds(
        JsonBodyUtil.toRequestBody(
            hashMapOf(
                "greenhouseId" to greenhouse?.value,
                "workflowId" to workflow?.value,
                "workDate" to workDate,
                "isFilterCompleted" to 1,
                "isDesc" to false,
            )
        )
    )
}
