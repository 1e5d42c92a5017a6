/*
 * Edits one existing work record by loading it by id, holding the user's edited hours, pay type,
 * amount and remark, validating them and sending them back as a draft or as a committed record.
 * handleIntent maps each SyncState to one step, so SyncIdle should run first. save builds its
 * payload from the loaded workItem, and without it the id, personnelFileId, workDate, workflowId
 * and greenhouseId fields are sent as null. Results reach the view through the workItem and
 * saveResult LiveData.
 */
package com.veldato.zhldl.vm.work

import androidx.lifecycle.MutableLiveData
import api.QualityApi
import app.enums.PayType
import app.state.SyncState
import com.common.lib.util.JsonBodyUtil
import com.veldato.zhldl.base.viewmodel.GYBaseCommViewModel
import com.veldato.zhldl.bean.work.WorkItemBean
import util.WorkingTimeFormat as WorkingTimeFormatter
import network.ServiceLocator

class WorkModifyViewModel : GYBaseCommViewModel<SyncState>() {

    val service by lazy {
        ServiceLocator.get(QualityApi::class.java)
    }

    //  入参
    var workId: Long? = null

    //  入参
    var chargeType: PayType? = null

    //  入参
    var workingHours: String? = null

    //  入参
    var completeAmount: String? = null

    //  入参
    var remark: String? = null

    //  View数据
    val workItem = MutableLiveData<WorkItemBean>()

    //  Action数据
    val saveResult = MutableLiveData<Long>()

    override fun handleIntent(intent: SyncState) {
        when (intent) {
            SyncState.SyncIdle -> loadWorkItem()
            // SyncRunning saves with commit false, keeping the record in edit, and SyncDone saves
            // with commit true.
            SyncState.SyncRunning -> save(false)
            SyncState.SyncDone -> save(true)
        }
    }

    fun loadWorkItem(){
        showLoading(true)
        request<WorkItemBean> {
            setApi {
                // workId must be set before this runs, otherwise the !! throws.
                service.findWorkRecordById(workId!!)
            }

            setOnSuccess {
                workItem.value = it
            }

            setOnComplete {
                showLoading(false)
            }
        }
    }


    /**
     * Working hours must parse and lie within 0.01–10000, so "8.5" passes while "0" or "abc" fail.
     * Only piecework pay also needs a completed amount within 0.001–10000000. The first failing
     * check shows a toast and returns false.
     */
    fun validate(): Boolean {
        if (workingHours?.toFloatOrNull() == null || workingHours!!.toFloat() < 0.01f || workingHours!!.toFloat() > 10000f) {
            showToast("请完善工时")
            return false
        }
        if (chargeType == PayType.Piecework) {
            if (completeAmount?.toFloatOrNull() == null || completeAmount!!.toFloat() < 0.001f || completeAmount!!.toFloat() > 10000000f) {
                showToast("请输入区间为0.001-10000保留三位小数的完成数量")
                return false
            }
        }
        return true
    }

    /**
     * 当前为修改中，没有commit；需要提交，改变commit为true
     */
    fun save(commit: Boolean) {
        // Invalid input stops here, before the loading indicator is shown or any request is sent.
        if (!validate()) {
            return
        }
        showLoading(true)
        request<Long> {
            setApi {
                service.createWorkRecord(
                    JsonBodyUtil.toRequestBody(
                        hashMapOf(
                            "id" to workItem.value?.id,
                            "personnelFileId" to workItem.value?.personnelFileId,
                            "workDate" to workItem.value?.workDate,
                            "records" to arrayOf(mutableMapOf<String, Any?>().apply {
                                // The records array always holds exactly one map, built from the
                                // loaded item plus the edited values.
                                put("workflowId", workItem.value?.workflowId)
                                put("chargeType", chargeType?.code)
                                // The text form of the hours comes from the same string, with "0"
                                // when none was entered.
                                put("workingTime", WorkingTimeFormatter.getWorkingTimeDesc(workingHours ?: "0"))
                                put("workingHours", workingHours?.toFloatOrNull())
                                put("greenhouseId", workItem.value?.greenhouseId)
                                put("workScopes", listOf<Any?>())
                                // completeAmount is added only for piecework, and remark only when
                                // it is non-empty.
                                if (chargeType == PayType.Piecework) {
                                    put("completeAmount", completeAmount?.toFloatOrNull())
                                }
                                if (!remark.isNullOrEmpty()) {
                                    put("remark", remark)
                                }
                            }),
                            "commit" to commit
                        )
                    )
                )
            }

            setOnSuccess {
                // Stores the Long returned by the server for the view to observe.
                saveResult.value = it
            }

            setOnComplete {
                showLoading(false)
            }
        }
    }

}
