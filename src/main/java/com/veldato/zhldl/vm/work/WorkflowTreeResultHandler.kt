/*
 * Builds the workflow-tree result callback, which stores the list in workRoundsLive.
 */
package com.veldato.zhldl.vm.work

import com.veldato.zhldl.bean.WorkFlowTreeBean

internal fun FarmWorkEntryViewModel.workflowTreeResultHandler() = { it: List<WorkFlowTreeBean> ->
    workRoundsLive.value = it
}
