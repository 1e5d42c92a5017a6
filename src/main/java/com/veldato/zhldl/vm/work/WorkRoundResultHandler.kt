/*
 * Builds the work-round result callback, which stores the list in scopesLive.
 */
package com.veldato.zhldl.vm.work

import com.veldato.zhldl.bean.work.WorkRoundBean

internal fun FarmWorkEntryViewModel.workRoundResultHandler() = { it: List<WorkRoundBean> ->
    scopesLive.value = it
}
