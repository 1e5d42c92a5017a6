/*
 * Puts the first filtered worker into workflowsLive, or null when the list is null or empty.
 */
package com.veldato.zhldl.vm.work

import com.veldato.zhldl.bean.FilterWorkerInfoBean

class FilterWorkersObserver(private val model: FarmWorkEntryViewModel) : (List<FilterWorkerInfoBean>?) -> Unit {
    override fun invoke(p1: List<FilterWorkerInfoBean>?) {
        model.workflowsLive.value = p1?.firstOrNull()
    }
}
