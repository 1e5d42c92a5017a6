/*
 * Builds the failure callback for the workflow-tree load, which only calls showLoading(false).
 */
package com.veldato.zhldl.vm.work

internal fun FarmWorkEntryViewModel.workflowTreeFailureHandler() = {
    showLoading(false)
}
