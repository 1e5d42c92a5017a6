/*
 * Holds the state and requests behind a paged, filterable list of work records, including batch
 * submit or delete of selected records and a single-record detail view. Filter fields such as
 * dates, personnel, department, worker name, status and workflow nodes are set by the screen and
 * read by loadList each time a page is requested. handleIntent resets paging state and, on Init,
 * also fetches the personnel list and workflow tree, each with an "all" entry put in front.
 * Results reach the screen through LiveData fields and the base list's dataList.
 */
package com.veldato.zhldl.vm.work

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.CommonApi
import api.QualityApi
import app.enums.WorkStatus
import com.common.lib.util.JsonBodyUtil
import com.veldato.zhldl.base.bean.ResponseBean
import com.veldato.zhldl.base.http.HttpRequests
import com.veldato.zhldl.base.manager.GreenHouseManager
import com.veldato.zhldl.base.viewmodel.GYBaseListViewModel
import com.veldato.zhldl.bean.BaseInfoBean
import com.veldato.zhldl.bean.NameStatusBean
import com.veldato.zhldl.bean.WorkFlowTreeBean
import com.veldato.zhldl.bean.work.WorkItemBean
import com.veldato.zhldl.bean.work.WorkItemListBean
import network.ServiceLocator
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import action.ListAction
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The list type is WorkItemBean, and dataList from the base class supplies the records used by
 * selection and submittability checks.
 */
class WorkListViewModel : GYBaseListViewModel<WorkItemBean>() {

    // === API 单例定义 ===

    /** 工单 API 单例 */
    private val workApi by lazy { ServiceLocator.get(QualityApi::class.java) }

    /** 公共接口 API 单例 */
    private val commonApi by lazy { ServiceLocator.get(CommonApi::class.java) }

    // === 状态流 (LiveData) ===

    /** 状态筛选项列表 (下拉框数据) */
    val statusLiveData = MutableLiveData<List<NameStatusBean>>()

    /** 提交/删除操作成功的回调标志 */
    val submitSuccessLiveData = MutableLiveData<Boolean>()

    /** 工单详情数据载体 */
    val detailLiveData = MutableLiveData<WorkItemBean?>()

    /** 结束日期 (默认为今天) */
    var endDate = formatDaysAgo(0)

    /** 开始日期 (默认查今天+前6天，共7天数据) */
    var startDate = formatDaysAgo(6)

    /** 是否处于批量删除模式 */
    var deleteMode = false

    /** 是否处于批量提交模式 */
    var submitMode = false

    /** 刷新时重置；翻页加载到新数据时置为 false */
    var hasMore = false

    /** 搜索框文本 */
    var workerName: String? = null

    /** 当前选中的部门 ID */
    var deptId: Long? = null

    /** 工单状态筛选 */
    var recordStatus: Int? = null

    /** 当前选中的通用分类节点 */
    var categoryNode: WorkFlowTreeBean? = null

    /** 当前选中的工作流分类节点 */
    var workflowCategoryNode: WorkFlowTreeBean? = null

    /** 当前选中的具体工作流节点 */
    var workflowNode: WorkFlowTreeBean? = null

    /** 当前选中的人员基础信息对象 */
    var personnel: BaseInfoBean? = null

    /** 员工列表缓存 */
    var personnelList: MutableList<BaseInfoBean>? = null

    /** 工作流分类树缓存 */
    var workflowTreeList: MutableList<WorkFlowTreeBean>? = null

    /**
     * The setters are renamed on the JVM because their default setter names would clash with the
     * setters of the backing properties they delegate to; Java callers use changeDeleteMode,
     * changeSubmitMode and changeHasMore.
     */
    @set:JvmName("changeDeleteMode") var isDeleteMode: Boolean by this::deleteMode
    @set:JvmName("changeSubmitMode") var isSubmitMode: Boolean by this::submitMode
    @set:JvmName("changeHasMore") var isHasMore: Boolean by this::hasMore

    /** Set when a batch submit or delete went through: the screen reloads its list. */
    val refreshLiveData: MutableLiveData<Boolean> get() = submitSuccessLiveData

    /**
     * Renamed on the JVM so it does not clash with the personnelList property getter; when the
     * cache is null, each call returns a new empty list, so anything added to it is not kept.
     */
    @JvmName("personnelListOrEmpty")
    fun getPersonnelList(): MutableList<BaseInfoBean> = personnelList ?: mutableListOf()

    @JvmName("selectedPersonnel")
    fun getPersonnel(): BaseInfoBean? = personnel

    @JvmName("selectPersonnel")
    fun setPersonnel(bean: BaseInfoBean?) {
        personnel = bean
    }

    @JvmName("searchWorkerName")
    fun setWorkerName(name: String?) {
        workerName = name
    }

    @JvmName("workflowTree")
    fun getWorkflowTreeList(): MutableList<WorkFlowTreeBean>? = workflowTreeList

    // === 数据加载方法 ===

    /**
     * 加载工作流分类树
     */
    fun loadWorkflowTree() {
        request(
            false,
            false
        ) {
            api = {
                ServiceLocator.get(CommonApi::class.java).getWorkflowTree(
                    JsonBodyUtil.toJsonBody(HashMap<String, Any>())
                )
            }
            // The returned list is kept and changed in place, so the API must return a mutable
            // list; an empty or null result gets no "all" node.
            onSuccess = { list ->
                workflowTreeList = list
                if (!workflowTreeList.isNullOrEmpty()) {
                    // 在最前面插入三级均为“全部”的节点
                    workflowTreeList!!.add(
                        0,
                        WorkFlowTreeBean(null, "全部", children = ArrayList()).apply {
                            (children as MutableList<WorkFlowTreeBean>).add(
                                WorkFlowTreeBean(null, "全部", children = ArrayList()).apply {
                                    (children as MutableList<WorkFlowTreeBean>).add(WorkFlowTreeBean(null, "全部"))
                                }
                            )
                        }
                    )
                }
            }
        }
    }

    /**
     * 加载参与工作的员工列表
     */
    fun loadPersonnel() {
        request<MutableList<BaseInfoBean>>(
            false
        ) {
            api = {
                val greenHouse = GreenHouseManager.instance.greenHouse
                ServiceLocator.get(CommonApi::class.java).getBaseListByCompanyId(
                    greenHouse?.companyId,
                    1,
                    null
                )
            }
            onSuccess = { list ->
                personnelList = list
                if (!personnelList.isNullOrEmpty()) {
                    // The null id makes loadList skip the personnelBaseIds filter when this entry
                    // is picked.
                    personnelList!!.add(
                        0,
                        BaseInfoBean(
                            id = null,
                            baseName = "全部"
                        )
                    )
                }
            }
        }
    }

    /**
     * 检查当前列表中是否所有“可提交”项都已被选中
     */
    fun isAllSelected(): Boolean {
        // 使用 any 查找是否存在“可提交且未选中”的项
        val hasUnselectedSubmittable = dataList.any {
            // An empty list, or one with no submittable items, counts as all selected; for
            // example, two submittable items with one unselected gives false.
            isSubmittable(it) && !it.isSelected
        }

        // 如果没有未选中的可提交项，则视为全选状态
        return !hasUnselectedSubmittable
    }

    /**
     * 根据场景选择批量提交或批量删除
     */
    fun operateBatch(ids: List<Long?>) {
        // Submit mode is checked first, so if both flags are set the ids are submitted, not
        // deleted.
        showLoading(true)
        request {
            api = {
                val params = hashMapOf("ids" to ids)

                if (submitMode) {
                    workApi.batchCommitWorkRecord(JsonBodyUtil.toJsonBody(params))
                } else if (deleteMode) {
                    workApi.batchDeleteWorkRecord(JsonBodyUtil.toJsonBody(params))
                } else {
                    // 两种模式都未开启时返回失败结果
                    ResponseBean(-1, "出现问题，既不是批量提交模式，也不是删除模式", false)
                }
            }
            onSuccess = {
                submitSuccessLiveData.value = true
            }
            // Runs after success or failure, so the loading indicator set above is always cleared.
            onComplete = {
                // 无论成功失败都关闭 Loading
                showLoading(false)
            }
        }
    }

    /**
     * hasMore is cleared before the base handling so any load it starts sees the reset value; Init
     * then also loads the personnel list and workflow tree.
     */
    override fun handleIntent(intent: ListAction) {
        if (intent is ListAction.Refresh || intent is ListAction.Init) {
            hasMore = false
        }
        super.handleIntent(intent)
        if (intent is ListAction.Init) {
            loadPersonnel()
            loadWorkflowTree()
        }
    }

    /**
     * 根据筛选条件分页查询工单列表
     */
    override fun loadList() {
        listRequest<WorkItemListBean>(
            false
        ) {
            // Each filter is added only when set, so a cleared field or an "all" entry with a null
            // id drops that condition; the date range is always sent.
            listApi = {
                val map = paramMap()
                if (personnel?.id != null) {
                    map["personnelBaseIds"] = mutableListOf(personnel?.id)
                }
                if (deptId != null) {
                    map["deptId"] = deptId
                }
                if (workerName?.isNotEmpty() == true) {
                    map["workerUserName"] = workerName
                }
                if (recordStatus != null) {
                    map["recordStatus"] = recordStatus
                }
                if (categoryNode?.value != null) {
                    map["categoryType"] = categoryNode?.value
                }
                if (workflowCategoryNode?.value != null) {
                    map["workflowCategoryId"] = workflowCategoryNode?.value
                }
                if (workflowNode?.value != null) {
                    map["workflowId"] = workflowNode?.value
                }
                map["startTime"] = "$startDate 00:00:00"
                map["endTime"] = "$endDate 23:59:59"
                workApi.pageWorkRecord(JsonBodyUtil.toJsonBody(map))
            }
            getList = { bean ->
                if (hasMore && getPage() > 1 && !bean?.list.isNullOrEmpty()) {
                    hasMore = false
                }
                bean?.list
            }
        }
    }

    /**
     * 加载单个工单详情
     */
    fun loadWorkItem(workId: Long) {
        showLoading(true)
        request {
            api = { workApi.findWorkRecordById(workId) }
            onSuccess = { workItem ->
                detailLiveData.value = workItem
            }
            onComplete = {
                showLoading(false)
            }
        }
    }

    /**
     * 获取本地选中的记录 ID 列表
     */
    fun getSelectedIds(): List<Long?> {
        // Returned ids may include null when a selected record has no id.
        return dataList.filter { it.isSelected }.map { it.id }
    }

    /**
     * 判断指定的记录是否处于“可提交”状态
     */
    fun isSubmittable(item: WorkItemBean): Boolean {
        // Only the ToBeSubmitted, Refused and Rejected status codes count as submittable; every
        // other status, including null, does not.
        return item.recordStatus == WorkStatus.ToBeSubmitted.code ||
                item.recordStatus == WorkStatus.Refused.code ||
                item.recordStatus == WorkStatus.Rejected.code
    }

    /**
     * 将给定天数前的日期格式化为 yyyy-MM-dd
     */
    fun formatDaysAgo(days: Int): String {
        // Calendar.add rolls across month and year ends, so six days back from the 3rd lands near
        // the end of the previous month; the field defaults are computed once when the view model
        // is created.
        val cal = Calendar.getInstance()
        cal.add(Calendar.DATE, -days)
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return format.format(cal.time)
    }

    /**
     * 加载工作状态下拉列表
     */
    fun loadStatusOptions() {
        showLoading(true)
        viewModelScope.launch {
            try {
                // The async is awaited at once, so this runs in order like a plain suspending
                // call.
                val bean = viewModelScope.async {
                    commonApi.listDepartment(personnel?.id, null)
                }.await()
                // Loading is hidden before the code check so every return path clears it.
                showLoading(false)
                // A non-200 code is passed to the shared response handler and the status list is
                // left unchanged.
                if (bean.code != 200) {
                    HttpRequests.handleResponse(bean)
                    return@launch
                }
                // A "全部" option with a null status is put first; when the response has no data,
                // the list holds only that option.
                statusLiveData.value = bean.data?.apply {
                    add(0, NameStatusBean(null, "全部"))
                } ?: mutableListOf(NameStatusBean(null, "全部"))
            } catch (e: Exception) {
                e.printStackTrace()
                showLoading(false)
                HttpRequests.handleException(e)
            }
        }
    }


}
