/*
 * Stores the received workflow tree list in the model's greenhouseLive.
 */
package com.veldato.zhldl.vm.work

import com.veldato.zhldl.bean.WorkFlowTreeBean

class WorkFlowsObserver(private val model: FarmWorkEntryViewModel) : (List<WorkFlowTreeBean>) -> Unit {
    override fun invoke(p1: List<WorkFlowTreeBean>) {
        model.greenhouseLive.value = p1
    }
}
