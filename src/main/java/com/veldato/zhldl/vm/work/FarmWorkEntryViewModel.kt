package com.veldato.zhldl.vm.work

import com.common.lib.util.JsonBodyUtil
import com.veldato.zhldl.base.bean.ResponseBean
import com.veldato.zhldl.base.viewmodel.GYBaseViewModel
import com.veldato.zhldl.bean.work.CategoryCheckDataBean
import com.veldato.zhldl.bean.work.WorkEntryRequestDataRecord
import java.io.Serializable

class FarmWorkEntryViewModel : GYBaseViewModel() {


    private fun showDuplicateError() {
        hideLoading()
        showToast("同一劳工同一工序计费类型不允许重复")
    }

    private fun markSaved() {
        savedLive.value = true
    }

    private fun hideLoading() {
        showLoading(false)
    }

    // Adds one copy of the record per work-scope set returned by the category check.
    private suspend fun loadCategoryRecords(
        params: HashMap<String, Serializable>,
        newRecords: ArrayList<WorkEntryRequestDataRecord>,
        record: WorkEntryRequestDataRecord
    ): ResponseBean<List<CategoryCheckDataBean>?> {
        // The category check is posted as a JSON body built from params.
        val bean = farmWorkApi.checkWorkCategory(JsonBodyUtil.toRequestBody(params))
        // A null data list adds nothing, and each entry adds one record that copies every field of
        // the source record except work scopes. The response is returned so the caller can read
        // its status.
        bean.data?.forEach { classifyDataBean ->
            newRecords.add(
                WorkEntryRequestDataRecord(
                    record.workflowId,
                    record.chargeType,
                    record.workingTime,
                    record.workingHours,
                    classifyDataBean.workScopes!!,
                    record.planId,
                    record.greenhouseId,
                    record.remark
                )
            )
        }
        return bean
    }
}
