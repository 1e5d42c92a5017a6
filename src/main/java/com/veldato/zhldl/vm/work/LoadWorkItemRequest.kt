/*
 * Loads a single work record by the id fixed at construction through
 * farmWorkApi.findWorkRecordById, sending no JSON body.
 */
package com.veldato.zhldl.vm.work

import com.veldato.zhldl.base.bean.ResponseBean
import com.veldato.zhldl.bean.work.WorkItemBean

class LoadWorkItemRequest(
    private val model: FarmWorkEntryViewModel,
    private val workId: Long,
) {
    suspend operator fun invoke(): ResponseBean<WorkItemBean> {
        return model.farmWorkApi.findWorkRecordById(workId)
    }
}
