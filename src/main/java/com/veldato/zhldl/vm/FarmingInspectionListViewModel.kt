/*
 * Backs a paged list of farming inspection records. fetchList builds the page request from the
 * filter fields, the base list, the work-flow tree and the worker name. loadWorkFlowTree and
 * loadBaseInfos fill the filter choices, and each adds an "all" entry at the head. handleIntent
 * ties these together: on Refresh it clears allMatched, runs the base handling and then reloads
 * both filter sources. The delete calls report their outcome through two LiveData flags that the
 * screen observes.
 */
package com.veldato.zhldl.vm

import androidx.lifecycle.MutableLiveData
import api.CommonApi
import api.QualityApi
import com.common.lib.util.JsonBodyUtil
import com.veldato.zhldl.base.manager.GreenHouseManager
import com.veldato.zhldl.base.viewmodel.GYBaseListViewModel
import com.veldato.zhldl.bean.BaseInfoBean
import com.veldato.zhldl.bean.InspectionItemBean
import com.veldato.zhldl.bean.WorkFlowTreeBean
import network.ServiceLocator
import action.ListAction

class FarmingInspectionListViewModel : GYBaseListViewModel<InspectionItemBean>() {

    /*
 * 是否全部记录都已匹配作业记录，遇到未匹配的记录时清除
 * */
    var allMatched = false

    // 生产日期开始时间
    var startWorkDate: String? = null

    // 生产日期结束时间
    var endWorkDate: String? = null

    // 作业树结点
    var selectedWorkFlowTree: WorkFlowTreeBean? = null

    // 作业大类
    var selectedWorkFlowType: WorkFlowTreeBean? = null

    // 作业小类
    var selectedWorkFlow: WorkFlowTreeBean? = null

    // 查询检查记录
    var whetherQuality:Int? = null

    /*作业人*/
    var workerName:String? = null

    /*基地*/
    var workBase:BaseInfoBean? = null

    /**
     * Filter choices for the work-flow picker. It stays null until loadWorkFlowTree succeeds, and
     * then holds the server list with a three-level "all" node at index 0.
     */
    var workFlowTreeList: MutableList<WorkFlowTreeBean>? = null

    /**
     * Filter choices for the base picker. After loadBaseInfos succeeds it holds the server list
     * with an "all" entry whose id is null at index 0.
     */
    var baseInfoList: MutableList<BaseInfoBean>? = null

    private val qualityApi: QualityApi by lazy { ServiceLocator.inject(QualityApi::class.java) }


    var flagFilter = false

    /**
     * Posts true after a single delete request succeeds; nothing posts false.
     */
    val deleteSuccess = MutableLiveData<Boolean>()
    /**
     * Posts true after a batch delete request succeeds; failures leave it unchanged.
     */
    val batchDeleteSuccess = MutableLiveData<Boolean>()

    /**
     * 批量删除
     */
    fun deleteInspections(inspectionIds: List<Long?>) {
        showLoading(true)
        // The ids go to the server as a JSON body with the single key "ids", and null entries are
        // passed through as they are. onComplete hides the loading indicator whether the call
        // succeeds or fails.
        request(init = {
            api = {
                val map = hashMapOf("ids" to inspectionIds)
                qualityApi.batchDeleteFarmingQuality(JsonBodyUtil.toJsonBody(map))
            }
            onSuccess = {
                batchDeleteSuccess.value = true
            }
            onComplete = {
                showLoading(false)
            }
        })
    }

    /**
     * 删除
     */
    fun deleteInspection(inspectionId: Long?) {
        showLoading(true)
        // Sends the id with type 1 to checkFarmingEmpty as a JSON body, then posts deleteSuccess
        // when that call succeeds.
        request(init = {
            api = {
                val map = hashMapOf("id" to inspectionId,"type" to 1L)
                qualityApi.checkFarmingEmpty(JsonBodyUtil.toJsonBody(map))
            }
            onSuccess = {
                deleteSuccess.value = true
            }
            onComplete = {
                showLoading(false)
            }
        })
    }

    /**
     * 获取选中的质检id
     */
    fun getSelectedQualityIds(): List<Long?> {
        val ids = mutableListOf<Long?>()
        // Keeps the order of dataList, and the result can hold nulls where a selected row has no
        // qualityId.
        dataList.filter { it.isDeleteSelected }.forEach {
            ids.add(it.qualityId)
        }
        return ids
    }

    override fun handleIntent(intent: ListAction) {
        // allMatched is cleared before super.handleIntent runs, so whatever the base handler
        // starts sees the flag already reset.
        if (intent is ListAction.Reset || intent is ListAction.Refresh) {
            allMatched = false
        }
        super.handleIntent(intent)
        // Only Refresh reloads the filter sources; Reset leaves the picker lists as they are.
        if (intent is ListAction.Refresh) {
            loadWorkFlowTree()
            loadBaseInfos()
        }
    }

    /**
     * 获取作业树
     */
    fun loadWorkFlowTree() {
        // Asks only for the tree of work flows that take part in quality checks, so whetherQuality
        // is set to 1.
        request(init = {
            api = {
                val params = hashMapOf<String, Any?>()
                params["whetherQuality"] = 1 // 是否质检
                ServiceLocator.inject(CommonApi::class.java).getWorkflowTree(JsonBodyUtil.toJsonBody(params))
            }
            onSuccess = {
                workFlowTreeList = it
                if (!workFlowTreeList.isNullOrEmpty()) {
                    // Adds the "all" node only when the server returned items. It nests one "all"
                    // child under each level so that every level of the picker has such an entry.
                    workFlowTreeList?.add(
                        0,
                        WorkFlowTreeBean(null, "全部", children = arrayListOf<WorkFlowTreeBean>().apply {
                            add(WorkFlowTreeBean(null, "全部", children = arrayListOf<WorkFlowTreeBean>().apply {
                                add(WorkFlowTreeBean(null, "全部"))
                            }))
                        })
                    )
                }
            }
        })
    }


    fun loadBaseInfos() {
        request(init = {
            api = {
                val greenhouse = GreenHouseManager.getInstance().greenHouse
                ServiceLocator.inject(CommonApi::class.java).getBaseListByCompanyId(greenhouse?.companyId, 1, null)
            }
            onSuccess = {
                baseInfoList = it
                if (!baseInfoList.isNullOrEmpty()) {
                    // Adds the "all" entry only to a non-empty list. Its null id makes fetchList
                    // leave workBaseIds out of the request.
                    baseInfoList?.add(0,
                        BaseInfoBean(
                            id = null,
                            baseName = "全部",
                        )
                    )
                }
            }
        })
    }


    override fun fetchList() {
        listRequest(init = {
            listApi = {
                val map = pageCurMap()
                if (workBase?.id != null) {
                    // Sends base and work-flow ids as one-element lists, and leaves them out when
                    // the choice is "all" or null. whetherQuality, the dates and workerName are
                    // always put in the map, even when they are null.
                    map["workBaseIds"] = mutableListOf(workBase?.id)
                }
                map["whetherQuality"] = whetherQuality
                if (selectedWorkFlow?.value != null) {
                    map["workflowIds"] = mutableListOf(selectedWorkFlow?.value)
                }
                map["startWorkDate"] = startWorkDate
                map["endWorkDate"] = endWorkDate
                map["workerName"] = workerName
                val jsonBody = JsonBodyUtil.toJsonBody(map)
                qualityApi.pageFarmingQuality(jsonBody)
            }

            getList = {
                if (allMatched && currentPage() > 1) {
                    // 遇到未匹配作业记录的数据时清除标志
                    if (!it?.records.isNullOrEmpty()) {
                        // Checked only on pages after the first while the flag is still set. The
                        // first record with whetherMatchRecord equal to 0 clears the flag, and
                        // records with a null value do not count. For example, values 1, null, 0,
                        // 1 clear it at the third record.
                        it?.records?.apply {
                            for (bean in this) {
                                if (bean.whetherMatchRecord != null && bean.whetherMatchRecord == 0) {
                                    //如果找到一个没有匹配上的，就跳出后续循坏
                                    allMatched = false
                                    break
                                }
                            }
                        }
                    }
                }
                it?.records
            }
        })
    }
}
