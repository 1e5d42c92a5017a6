/*
 * Builds the failure callback for the org-tree load, which only calls showLoading(false).
 */
package com.veldato.zhldl.vm.work

internal fun FarmWorkEntryViewModel.orgTreeFailureHandler() = {
    showLoading(false)
}
