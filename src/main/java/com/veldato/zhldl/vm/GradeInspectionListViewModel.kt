/*
 * Backs a paged, filterable list of graded quality-inspection records and lets the user delete the
 * ones they select. An Init action fetches the workflow tree and the base list, puts a "全部" entry
 * at the head of each, then hands the action to the base class. The filter fields are set from
 * outside and read each time loadList builds its JSON query body. deleteItems reports success
 * through deleteResult.
 */
package com.veldato.zhldl.vm

import androidx.lifecycle.MutableLiveData
import api.CommonApi
import api.QualityApi
import com.common.lib.util.toRequestBody as toJsonBody
import com.veldato.zhldl.base.manager.GreenHouseManager
import com.veldato.zhldl.base.viewmodel.GYBaseListViewModel
import com.veldato.zhldl.bean.BaseInfoBean
import com.veldato.zhldl.bean.InspectionItemBean
import com.veldato.zhldl.bean.WorkFlowTreeBean
import network.ServiceLocator
import action.ListAction

class GradeInspectionListViewModel : GYBaseListViewModel<InspectionItemBean>() {
    var startWorkDate: String? = null
    var endWorkDate: String? = null
    var defaultWorkFlow: WorkFlowTreeBean? = null
    var selectedWorkFlow: WorkFlowTreeBean? = null
    var workflowFilter: WorkFlowTreeBean? = null
    private var whetherQuality: Int? = null
    var workerName: String? = null
    var workBaseFilter: BaseInfoBean? = null//基地选择
    var workFlowTrees: MutableList<WorkFlowTreeBean>? = null
    var baseInfos: MutableList<BaseInfoBean>? = null//工作基地
    var pending = false

    /**
     * Cleared on Reset or Init, and by loadList once a page beyond the first returns records.
     */
    var hasMore = false
    val deleteResult = MutableLiveData<Boolean>()
    private val apiService: QualityApi by lazy {
        ServiceLocator.get(QualityApi::class.java)
    }

    fun deleteItems(ids: List<Long>) {
        showLoading(true)
        request {
            api {
                // The ids go out as a JSON object whose single key "ids" holds the list.
                val body = hashMapOf("ids" to ids).toJsonBody()
                apiService.deleteGradedQuality(body)
            }
            onSuccess {
                // Only success sets true; loading is hidden in onComplete whether or not the call
                // succeeds.
                deleteResult.value = true
            }
            onComplete {
                showLoading(false)
            }
        }
    }

    fun loadBaseInfos() {
        request(false) {
            api {
                // companyId is passed as is, so it may be null when no greenhouse is available.
                val greenHouse = GreenHouseManager.instance.getGreenHouse()
                ServiceLocator.get(CommonApi::class.java).getBaseListByCompanyId(
                    greenHouse?.companyId,
                    1,
                    null
                )
            }
            onSuccess { des ->
                baseInfos = des
                baseInfos?.let {
                    // The null-id "全部" entry goes at index 0 only for a non-empty list; picking it
                    // leaves workBaseFilter.id null, so loadList omits workBaseIds.
                    if (it.isNotEmpty()) this@GradeInspectionListViewModel.baseInfos!!.add(0, BaseInfoBean(null, baseName = "全部"))
                }
            }
        }
    }

    fun getSelectedIds(): MutableList<Long> {
        // A selected item with a null id is dropped from the result.
        return dataList.filter { it.isDeleteSelected }.mapNotNull { it.id }.toMutableList()
    }


    fun loadWorkFlowTrees() {
        request(false) {
            api {
                ServiceLocator.get(CommonApi::class.java).getWorkflowTree(
                    hashMapOf("whetherQuality" to 2).toJsonBody()
                )
            }
            onSuccess { des ->
                workFlowTrees = des
                workFlowTrees?.let {
                    if (it.isNotEmpty())
                        // The "全部" entry nests three levels deep, so each level of the tree begins
                        // with a "全部" child.
                        workFlowTrees!!.add(0, WorkFlowTreeBean(null, "全部", children = mutableListOf()).apply {
                            this.children?.apply {
                                add(WorkFlowTreeBean(null, "全部", children = mutableListOf()).apply {
                                    this.children?.add(WorkFlowTreeBean(null, "全部"))
                                })
                            }
                        }
                    )
                }
            }
        }
    }

    override fun handleIntent(intent: ListAction) {
        // Reset and Init both clear hasMore, but only Init reloads the option lists.
        if (intent is ListAction.Reset || intent is ListAction.Init) {
            hasMore = false
        }
        (intent as? ListAction.Init)?.run {
            loadWorkFlowTrees()
            loadBaseInfos()
        }
        // Runs last, so hasMore is already cleared and the option requests started before the base
        // class handles the action.
        super.handleIntent(intent)
    }

    override fun loadList() {
        listRequest(false) {
            listApi {
                val body = paramMap().apply {

                    // Set filters are sent as one-element lists and null ones are left out, while
                    // the dates and workerName are always sent, even as null.
                    if (workBaseFilter?.id != null) this["workBaseIds"] = arrayListOf(workBaseFilter?.id)
                    this["whetherQuality"] = whetherQuality
                    if (workflowFilter?.value != null) this["workflowIds"] =
                        arrayListOf(workflowFilter?.value)
                    this["startWorkDate"] = startWorkDate
                    this["endWorkDate"] = endWorkDate
                    this["workerName"] = workerName
                }.toJsonBody()
                apiService.pageGradedQuality(body)
            }
            getList {
                if (hasMore) {
                    // Example: with hasMore true, page 2 returning 5 records clears the flag,
                    // while page 1 or an empty page leaves it set.
                    if (currentPage() > 1) {
                        if (it?.records?.isNotEmpty() == true) {
                            hasMore = false//非首页返回了数据时清除该标记
                        }
                    }
                }
                it?.records
            }
        }
    }
}
