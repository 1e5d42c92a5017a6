/*
 * Builds the failure callback for the work-record submit, which only calls showLoading(false).
 */
package com.veldato.zhldl.vm.work

internal fun FarmWorkEntryViewModel.workRecordFailureHandler() = {
    showLoading(false)
}
