/*
 * Builds the submit result callback, which stores the returned Long?, possibly null, in entryLive.
 */
package com.veldato.zhldl.vm.work

internal fun FarmWorkEntryViewModel.workRecordResultHandler() = { it: Long? ->
    entryLive.value = it
}
