/*
 * Builds a suspend lambda that loads the workflow tree for initialGreenhouse, with status and
 * whetherRelationPlant both set to 1.
 */
package com.veldato.zhldl.vm.work

import com.common.lib.util.JsonBodyUtil

internal fun FarmWorkEntryViewModel.workflowTreeRequest() = suspend {
    val params = hashMapOf(
        "baseId" to initialGreenhouse?.value,
        "status" to 1L,
        "whetherRelationPlant" to 1L
    )
    workRepository.getWorkflowTree(JsonBodyUtil.toRequestBody(params))
}
