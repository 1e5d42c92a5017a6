/*
 * Drives a paged, filtered list of rework quality records. Filter fields are set from outside.
 * Each loadData call copies them into the map from pageCurMap, turns it into a JSON body and
 * requests a page, and getList takes that page's records. A Load action, after the base class
 * handles it, also fetches the base list and the workflow tree. Each of these is prefixed with a
 * 全部 entry whose first constructor argument is null.
 */
package com.veldato.zhldl.vm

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
import action.ListAction
import network.ServiceLocator

class ReworkQualityListViewModel: GYBaseListViewModel<ReworkDetailBean>() {
    private val api by lazy { ServiceLocator.get(QualityApi::class.java) }
    var workFlowProcess: WorkFlowTreeBean? = null
    var workFlowCategory: WorkFlowTreeBean? = null
    var workFlowNode: WorkFlowTreeBean? = null
    var baseInfo: BaseInfoBean? = null
    var workBaseInfo: BaseInfoBean? = null// 工班基地
    var department: NameStatusBean? = null
    var group: NameStatusBean? = null

    var workDateStart: String? = null
    var workDateEnd: String? = null

    var workFlowTrees: MutableList<WorkFlowTreeBean>? = null// 流程数据列表
    var baseInfoList: MutableList<BaseInfoBean>? = null// 基地列表

    /**
     * Starts at 1 and is sent unchanged as reworkStatus on every page request.
     */
    var reworkStatus: Int ? = 1

    override fun handleIntent(intent: ListAction) {
        // The base class handles every action first; only Load also fetches the two option lists,
        // so other actions reuse the lists already held.
        super.handleIntent(intent)
        when (intent) {
            is ListAction.Load -> {
                loadBaseInfoList()
                loadWorkFlowTree()
            }
            else -> Unit
        }
    }

    override fun loadData() {
        requestList<ReworkListBean> {
            listApi {
                // The filters go into the map that pageCurMap returns, so the base class's paging
                // keys travel with them; workflowId is the value of workFlowProcess.
                pageCurMap().apply {
                    this["baseId"] = baseInfo?.id
                    // Sent as a one-element list and left out when no work base is set, while the
                    // other filters are sent even when null.
                    workBaseInfo?.id?.let { this["workBaseIds"] = mutableListOf(it) }
                    this["depId"] = department?.id
                    this["groupId"] = group?.id
                    this["workDateStart"] = workDateStart
                    this["workDateEnd"] = workDateEnd

                    this["reworkStatus"] = reworkStatus
                    // 工作流id （根据选择的进行获取）
                    this["workflowId"] = workFlowProcess?.value
                }.let { JsonBodyUtil.toRequestBody(it) }.let {
                    api.pageReworkQuality(it)
                }
            }
            getList {
                // A null response gives a null list; otherwise the list is the records of the
                // ReworkListBean page.
                it?.records
            }
        }
    }


    private fun loadBaseInfoList() {
        // 获取基地列表
        request<MutableList<BaseInfoBean>>(false){
            setApi {
                // companyId is read from the current green house when the request runs and is
                // passed as null if none is set.
                GreenHouseManager.getInstance().greenHouse.let { greenHouse ->
                    val commonApi = ServiceLocator.get(CommonApi::class.java)
                    commonApi.getBaseListByCompanyId(greenHouse?.companyId, 1, null)
                }
            }
            setOnSuccess {
                baseInfoList = it
                // The 全部 entry with a null id goes to index 0 only when the list is non-empty, so
                // choosing it sends baseId as null.
                baseInfoList?.takeIf { it.isNotEmpty() }?.add(0, BaseInfoBean(null, baseName = "全部"))
            }
        }
    }

    private fun loadWorkFlowTree() {
        request<MutableList<WorkFlowTreeBean>>(false){
            setApi {
                // 工作流树
                val commonApi = ServiceLocator.get(CommonApi::class.java)
                // The body is an empty JSON object.
                val param = hashMapOf<String, Any?>()
                commonApi.getWorkflowTree(JsonBodyUtil.toRequestBody(param))
            }
            setOnSuccess {
                workFlowTrees = it
                // The placeholder nests 全部 three levels deep, each level built with a null first
                // argument, and it is added only to a non-empty tree.
                workFlowTrees?.takeIf { it.isNotEmpty() }?.add(0, WorkFlowTreeBean(null, "全部", children = ArrayList()).apply {
                    children?.add(WorkFlowTreeBean(null, "全部", children = ArrayList()).apply {
                        children?.add(WorkFlowTreeBean(null, "全部"))
                    })
                })
            }
        }
    }
}
