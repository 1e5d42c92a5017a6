/*
 * Backs a paged list of rework jobs, with filter pickers and a confirm action. A Load action
 * fetches the base list and the workflow tree for the pickers, and each gets a leading "全部" entry
 * when it is not empty. loadList builds the request body from the filter fields as they stand at
 * call time. submitRework posts a confirmation and reports success through submitSuccess. The
 * accessors at the end are second names for the same fields, so a change made through either name
 * reaches the next loadList.
 */
package com.veldato.zhldl.vm

import action.ListAction
import androidx.lifecycle.MutableLiveData
import api.CommonApi
import api.QualityApi
import com.common.lib.util.JsonBodyUtil
import com.veldato.zhldl.base.manager.GreenHouseManager
import com.veldato.zhldl.base.viewmodel.GYBaseListViewModel
import com.veldato.zhldl.bean.BaseInfoBean
import com.veldato.zhldl.bean.NameStatusBean
import com.veldato.zhldl.bean.ReworkDetailBean
import com.veldato.zhldl.bean.ReworkListBean
import com.veldato.zhldl.bean.WorkFlowTreeBean
import network.ServiceLocator

class ReworkListViewModel : GYBaseListViewModel<ReworkDetailBean>() {

    /**
     * Of the three workflow levels, only this third-level node is sent, as workflowId; the first
     * two levels are only held for the picker.
     */
    var workflowTree: WorkFlowTreeBean? = null
    var underwayWorkflowTree: WorkFlowTreeBean? = null
    var selectedWorkflow: WorkFlowTreeBean? = null
    var baseInfo: BaseInfoBean? = null
    var workBase: BaseInfoBean? = null
    var department: NameStatusBean? = null
    var group: NameStatusBean? = null
    var dateStart: String? = null
    var dateEnd: String? = null
    var workflowTreeList: MutableList<WorkFlowTreeBean>? = null
    var baseList: MutableList<BaseInfoBean>? = null
    /**
     * Starts at 0 and is put into every list request; null is put into the map as null.
     */
    var reworkStatus: Int? = 0
    /**
     * Resolved from ServiceLocator on first use and then reused by loadList and submitRework.
     */
    private val qualityApi: QualityApi by lazy { ServiceLocator.get(QualityApi::class.java) }
    /**
     * Only ever set to true, after a successful confirm, and never reset in this class.
     */
    val submitSuccess = MutableLiveData<Boolean>()

    override fun handleIntent(intent: ListAction) {
        super.handleIntent(intent)
        when (intent) {
            is ListAction.Load -> {
                // Both loads start one after the other, and nothing here orders when their results
                // arrive.
                loadBaseList()
                loadWorkflowTree()
            }

            else -> Unit
        }
    }

    fun loadBaseList() {
        request(false) {
            api {
                val greenHouse = GreenHouseManager.instance.greenHouse
                val api = ServiceLocator.get(CommonApi::class.java)
                // Passes the current greenhouse's company id, which may be null, along with the
                // fixed arguments 1 and null.
                api.getBaseListByCompanyId(greenHouse?.companyId, 1, null)
            }
            onSuccess { data ->
                baseList = data
                // Prepend an "all" entry to a non-empty list
                baseList?.takeIf { it.isNotEmpty() }?.add(0, BaseInfoBean(null, baseName = "全部"))
            }
        }
    }

    fun loadWorkflowTree() {
        request(false, false) {
            api {
                val api = ServiceLocator.get(CommonApi::class.java)
                api.getWorkflowTree(JsonBodyUtil.toJsonBody(HashMap<String, Any>()))
            }
            onSuccess { data ->
                workflowTreeList = data
                // Prepend a three-level "all" entry to a non-empty tree
                workflowTreeList?.takeIf { it.isNotEmpty() }?.add(0, WorkFlowTreeBean(null, "全部", children = ArrayList()).apply {
                    // Each level holds exactly one child, and the chain ends in a leaf built
                    // without a children list.
                    children?.add(WorkFlowTreeBean(null, "全部", children = ArrayList()).apply {
                        children?.add(WorkFlowTreeBean(null, label = "全部"))
                    })
                })
            }
        }
    }

    override fun loadList() {
        listRequest<ReworkListBean>(false) {
            listApi {
                // Filters are added on top of the map from pageCurMap, so any key set here
                // replaces one of the same name.
                val params = pageCurMap()
                params["baseId"] = baseInfo?.id
                // workBaseIds is added only when a work base with an id is chosen, as a
                // one-element list, whereas baseId is always put, even as null.
                if (workBase?.id != null) {
                    params["workBaseIds"] = arrayOf(workBase?.id).asList()
                }
                params["depId"] = department?.id
                params["groupId"] = group?.id
                params["workDateStart"] = dateStart
                params["workDateEnd"] = dateEnd
                params["reworkStatus"] = reworkStatus
                params["workflowId"] = workflowTree?.value
                qualityApi.pageReworkJob(JsonBodyUtil.toJsonBody(params))
            }
            // Each page's rows come from records, and a null page gives a null list.
            getList { it?.records }
        }
    }

    fun submitRework(reworkIds: Long?, noRework: Int, instruction: String?) {
        showLoading(true)
        request {
            api {
                // reworkIds is always a one-element list, which holds null when reworkIds is null.
                val map = mutableMapOf<String, Any?>(
                    "reworkIds" to arrayOf(reworkIds).asList(),
                    "noRework" to noRework
                )
                // instruction is added only when noRework is 1 and the text is not empty; for
                // example, noRework 0 with text sends only the two keys above.
                if (noRework == 1 && instruction.isNullOrEmpty().not()) {
                    map["instruction"] = instruction
                }
                qualityApi.confirmReworkJob(JsonBodyUtil.toJsonBody(map))
            }
            onSuccess {
                submitSuccess.value = true
            }
            onComplete {
                // Hides the loading indicator shown just before the request.
                showLoading(false)
            }
        }
    }

    /** The state and actions under the names ReworkListActivity uses. */
    val refreshSignal get() = submitSuccess
    val mDataList get() = dataList
    val bases get() = baseList
    val workFlows get() = workflowTreeList

    /**
     * Writes go straight to workBase, which loadList sends as workBaseIds.
     */
    var selectedBase
        get() = workBase
        set(value) { workBase = value }

    var reworkStatusFilter
        get() = reworkStatus
        set(value) { reworkStatus = value }

    /**
     * This status pair reads and writes department, which is sent as depId.
     */
    fun getNameStatus() = department
    fun setNameStatus(status: NameStatusBean?) { department = status }
    fun getGroupStatus() = group
    fun setGroupStatus(status: NameStatusBean?) { group = status }

    fun getStartDateText() = dateStart
    fun setStartDate(date: String?) { dateStart = date }
    fun setEndDate(date: String?) { dateEnd = date }

    fun getWorkFlowFirst() = selectedWorkflow
    fun setWorkFlowFirst(node: WorkFlowTreeBean?) { selectedWorkflow = node }
    fun getWorkFlowSecond() = underwayWorkflowTree
    fun setWorkFlowSecond(node: WorkFlowTreeBean?) { underwayWorkflowTree = node }
    fun getWorkFlowThird() = workflowTree
    fun setWorkFlowThird(node: WorkFlowTreeBean?) { workflowTree = node }

    /**
     * type is passed through as noRework, so only 1 lets the instruction be sent.
     */
    fun confirmRework(reworkId: Long?, type: Int, instruction: String?) = submitRework(reworkId, type, instruction)
}
