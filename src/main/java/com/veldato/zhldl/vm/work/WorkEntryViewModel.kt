/*
 * Collects one day's work-entry form (date, base and greenhouse selection, and a list of worker
 * rows) and sends it as one batch request. The host drives it through handleIntent: state objects
 * trigger loading the organisation tree, loading the workflow tree for the chosen base, or
 * submitting with the commit flag off or on. Loaded data and submit success are published through
 * LiveData fields, and each is also exposed under a second getter that returns the same object.
 * submit runs validate first, so no request is built until every row is complete, and
 * loadWorkflows reads base, so setSelection should come before it.
 */
package com.veldato.zhldl.vm.work

import androidx.lifecycle.MutableLiveData
import api.CommonApi
import api.QualityApi
import app.enums.PayType
import app.state.WorkFlowState
import com.common.lib.util.JsonBodyUtil
import com.veldato.zhldl.base.manager.GreenHouseManager
import com.veldato.zhldl.base.viewmodel.GYBaseCommViewModel
import com.veldato.zhldl.bean.ValueLabelTreeBean
import com.veldato.zhldl.bean.WorkFlowTreeBean
import com.veldato.zhldl.bean.work.WorkerAddBean
import util.WorkingTimeFormat
import network.ServiceLocator

class WorkEntryViewModel : GYBaseCommViewModel<WorkFlowState>() {

    // 公共信息
    var workDate: String? = null
    var base: ValueLabelTreeBean? = null
    var greenhouse: ValueLabelTreeBean? = null
    /**
     * Set only from WorkFlowTree's workerIndex in handleIntent and read back through
     * workflowIndex.
     */
    var mode: Int = 0

    /**
     * Shared mutable row list that callers fill; validate, submit and the has* checks all read it
     * as it stands at call time.
     */
    val workers: ArrayList<WorkerAddBean> by lazy { arrayListOf() }

    private val workService: CommonApi by lazy { ServiceLocator.get(CommonApi::class.java) }
    private val entryService: QualityApi by lazy { ServiceLocator.get(QualityApi::class.java) }

    val initTreeData = MutableLiveData<List<ValueLabelTreeBean>>()
    val treeData = MutableLiveData<List<ValueLabelTreeBean>>()
    val workflowData = MutableLiveData<List<WorkFlowTreeBean>>()
    val submitSuccess = MutableLiveData<Boolean>()

    /**
     * Getter aliases return the same LiveData instances, so observing either name sees the same
     * values.
     */
    val greenhouseDefaults: MutableLiveData<List<ValueLabelTreeBean>> get() = initTreeData
    val greenhouses: MutableLiveData<List<ValueLabelTreeBean>> get() = treeData
    val workflows: MutableLiveData<List<WorkFlowTreeBean>> get() = workflowData
    val saveResult: MutableLiveData<Boolean> get() = submitSuccess
    val selectedParent: ValueLabelTreeBean? get() = base
    val selectedChild: ValueLabelTreeBean? get() = greenhouse
    val workflowIndex: Int get() = mode

    fun setGreenhouse(base: ValueLabelTreeBean?, greenhouse: ValueLabelTreeBean?) = setSelection(base, greenhouse)

    /**
     * The JVM name is needed because the var workDate already generates a setWorkDate(String?)
     * setter with the same signature.
     */
    @JvmName("changeWorkDate")
    fun setWorkDate(date: String?) {
        workDate = date
    }

    /**
     * Not a silent check, because validate shows a toast for the first failing rule.
     */
    fun canSubmit(): Boolean = validate()

    /** Whether any row holds something entered (a worker, workflow, hours, count or remark). */
    fun hasUnsavedData(): Boolean = workers.any {
        it.worker != null || it.workflow != null || !it.workHour.isNullOrEmpty() ||
            !it.workCount.isNullOrEmpty() || !it.remark.isNullOrEmpty()
    }

    private fun toast(msg: String) = showToast(msg)

    fun setSelection(base: ValueLabelTreeBean?, greenhouse: ValueLabelTreeBean?) {
        this.base = base
        this.greenhouse = greenhouse
    }

    /**
     * The commit flag sent to the server is isFinished; handleIntent passes false for
     * WorkFlowStart and true for WorkFlowStop.
     */
    fun submit(isFinished: Boolean) {
        if (!validate()) return
        showLoading(true)
        request<Boolean> {
            api {
                // Rows are grouped per worker, and groupBy keeps first-appearance order: rows
                // A(p1), B(p2), C(p1) give two workerContents entries, p1 with records A and C,
                // then p2 with B.
                val grouped = workers.groupBy { it.worker?.personnelFileId }
                val list = grouped.keys.map { pid ->
                    val items = grouped[pid]?.map { w ->
                        val m = mutableMapOf<String, Any?>(
                            "workflowId" to w.workflow?.value,
                            "chargeType" to w.chargeType.code,
                            "workingTime" to WorkingTimeFormat.format(w.workHour ?: "0"),
                            "workingHours" to w.workHour?.toFloatOrNull(),
                            "workScopes" to listOf<Any>(),
                            "greenhouseId" to greenhouse?.value,
                            "remark" to w.remark,
                        )
                        // Only piecework rows carry completeAmount; for other pay types the key is
                        // absent rather than null.
                        if (w.chargeType == PayType.Piecework) {
                            m["completeAmount"] = w.workCount?.toFloatOrNull()
                        }
                        m
                    } ?: emptyList()
                    mapOf("personnelFileId" to pid, "records" to items)
                }
                entryService.batchEntryWorkRecord(
                    JsonBodyUtil.toJsonBody(
                        hashMapOf(
                            "greenhouseId" to greenhouse?.value,
                            "workDate" to workDate,
                            "commit" to isFinished,
                            "workerContents" to list
                        )
                    )
                )
            }
            // submitSuccess is only ever set to true here, so observers react to each successful
            // save.
            onSuccess { submitSuccess.value = true }
            onComplete { showLoading(false) }
        }
    }

    /**
     * An empty list returns false even though none() alone would be true.
     */
    fun hasAllWorkers(): Boolean = workers.isNotEmpty() && workers.none { it.worker == null }

    override fun handleIntent(intent: WorkFlowState) {
        when (intent) {
            WorkFlowState.WorkFlowPause -> loadTrees(isInit = true)
            WorkFlowState.WorkFlowIdle -> loadTrees(isInit = false)
            is WorkFlowState.WorkFlowTree -> {
                // mode must be stored before loadWorkflows runs so the index is in place when the
                // result arrives.
                mode = intent.workerIndex
                loadWorkflows()
            }
            WorkFlowState.WorkFlowStart -> submit(false)
            WorkFlowState.WorkFlowStop -> submit(true)
            else -> Unit
        }
    }

    fun loadTrees(isInit: Boolean) {
        showLoading(true)
        request<List<ValueLabelTreeBean>>(false) {
            api {
                val gh = GreenHouseManager.instance.greenHouse
                workService.getOrgTreeSecondLevel(
                    JsonBodyUtil.toJsonBody(
                        hashMapOf(
                            "companyId" to gh?.companyId,
                            "status" to 1L,
                            "authorization" to 1L
                        )
                    )
                )
            }
            onSuccess {
                // The same tree request feeds one of two LiveData fields, chosen by isInit:
                // WorkFlowPause fills initTreeData and WorkFlowIdle fills treeData.
                if (isInit) initTreeData.value = it else treeData.value = it
            }
            onComplete { showLoading(false) }
        }
    }

    fun loadWorkflows() {
        showLoading(true)
        request<List<WorkFlowTreeBean>> {
            api {
                // baseId comes from base, so it is sent as null if setSelection has not been
                // called with a base.
                workService.getWorkflowTree(
                    JsonBodyUtil.toJsonBody(
                        hashMapOf(
                            "baseId" to base?.value,
                            "status" to 1L,
                            "whetherRelationPlant" to 0L,
                        )
                    )
                )
            }
            onSuccess { workflowData.value = it }
            onComplete { showLoading(false) }
        }
    }

    /**
     * The checks run in a fixed order and stop at the first failure, so only one toast is shown
     * per call.
     */
    fun validate(): Boolean {
        if (workDate == null) { toast("\u8bf7\u9009\u62e9\u5de5\u4f5c\u65e5\u671f"); return false }
        if (greenhouse == null) { toast("\u8bf7\u9009\u62e9\u5de5\u4f5c\u6e29\u5ba4"); return false }
        if (workers.size == 0) { toast("\u8bf7\u9009\u62e9\u52b3\u5de5"); return false }
        for (w in workers) {
            if (w.worker == null) { toast("\u8bf7\u9009\u62e9\u52b3\u5de5"); return false }
            if (w.workflow == null) { toast("\u8bf7\u9009\u62e9\u5de5\u5e8f"); return false }
            // A missing or unparseable hour becomes 0 and fails; the accepted range is 0.01 to
            // 10000 inclusive, so "0.005" fails and "8" passes.
            val hour = w.workHour?.toFloatOrNull() ?: 0f
            if (hour < 0.01f || hour > 10000f) { toast("\u8bf7\u5b8c\u5584\u5de5\u65f6"); return false }
            val count = w.workCount?.toFloatOrNull() ?: 0f
            // The count is checked only for piecework rows; as coded it must lie between 0.001 and
            // 1e7.
            if (w.chargeType == PayType.Piecework && (count < 0.001f || count > 1e7f)) {
                toast("\u8bf7\u8f93\u5165\u533a\u95f4\u4e3a0.001-10000\u4fdd\u7559\u4e09\u4f4d\u5c0f\u6570\u7684\u5b8c\u6210\u6570\u91cf")
                return false
            }
        }
        // 检查同一劳工同一工序计费类型是否重复
        val grouped = workers.groupBy {
            // Rows with the same worker and workflow but different charge types give different
            // keys and pass; two identical keys give a group of size 2 and reject the form.
            Triple(it.worker?.personnelFileId, it.workflow?.value, it.chargeType)
        }
        if (grouped.values.any { it.size > 1 }) {
            toast("\u540c\u4e00\u52b3\u5de5\u540c\u4e00\u5de5\u5e8f\u8ba1\u8d39\u7c7b\u578b\u4e0d\u5141\u8bb8\u91cd\u590d")
            return false
        }
        return true
    }
}
