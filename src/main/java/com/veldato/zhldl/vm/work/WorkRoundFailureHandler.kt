/*
 * Builds the failure callback for the work-round load, which only calls showLoading(false).
 */
package com.veldato.zhldl.vm.work

internal fun FarmWorkEntryViewModel.workRoundFailureHandler() = {
    showLoading(false)
}
