/*
 * Puts the loaded work item, which may be null, into the model's recordLive.
 */
package com.veldato.zhldl.vm.work

import com.veldato.zhldl.bean.work.WorkItemBean

class WorkItemObserver(private val model: FarmWorkEntryViewModel) : (WorkItemBean?) -> Unit {
    override fun invoke(p1: WorkItemBean?) {
        model.recordLive.value = p1
    }
}
