/*
 * Serves a paged, filterable list of worker personal files scoped to one selected base. On Load or
 * Refresh with no base chosen, handleIntent loads the company's bases first, makes the first one
 * current and publishes it through currentBaseLiveData instead of passing the intent on. Once a
 * base exists, intents go to the base class, and loadData merges paging parameters with the filter
 * fields into a JSON request body. loadNameStatuses fetches the current base's department and
 * position options in parallel to fill the filter choices.
 */
package com.veldato.zhldl.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.common.lib.util.JsonBodyUtil
import com.veldato.zhldl.base.http.HttpRequests
import com.veldato.zhldl.base.manager.GreenHouseManager
import com.veldato.zhldl.base.viewmodel.GYBaseListViewModel
import com.veldato.zhldl.bean.BaseInfoBean
import com.veldato.zhldl.bean.NameStatusBean
import com.veldato.zhldl.bean.WorkPersonalFileBean
import api.CommonApi
import api.FilterWorkerApi
import network.ServiceLocator
import action.ListAction
import state.LoadState
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class WorkPersonalFileViewModel : GYBaseListViewModel<WorkPersonalFileBean>() {

    /**
     * Holds the last list request so each loadData can cancel it first, which keeps a slower
     * earlier response from landing after newer filter results.
     */
    private var listJob: Job? = null

    // 搜索条件
    var searchInfo: String? = null       // 查询条件
    /**
     * loadData reads these filter fields only when it builds the query, so callers set them before
     * starting a Load or Refresh. A null value goes into the map as null.
     */
    var departmentId: Long? = null       // 部门ID
    var workerType: Int? = null          // 人员类型
    var positionId: Long? = null         // 岗位ID
    var workerStatus: Int? = null        // 状态

    /**
     * The service is looked up through ServiceLocator on first access only, and the getter below
     * reuses that instance.
     */
    private val workFileServiceHolder = lazy { ServiceLocator.get(FilterWorkerApi::class.java) }
    private val workFileService get() = workFileServiceHolder.value

    private val nameStatusServiceHolder = lazy { ServiceLocator.get(CommonApi::class.java) }
    private val nameStatusService get() = nameStatusServiceHolder.value

    //筛选
    val nameStatusLiveData = MutableLiveData<Pair<List<NameStatusBean>, List<NameStatusBean>>>()

    private fun sendEffect(state: LoadState) = updateLoadState(state)

    private fun queryMap() = pageCurMap()

    //基地数据
    var baseInfoList: List<BaseInfoBean>? = null
    var currentBase: BaseInfoBean? = null
    val currentBaseLiveData = MutableLiveData<BaseInfoBean?>()

    /**
     * Both requests start before either is awaited, so they run at the same time. The LiveData is
     * updated only when both return code 200.
     */
    fun loadNameStatuses() {
        showLoading(true)
        viewModelScope.launch {
            val deptRequest = viewModelScope.async { nameStatusService.listDepartment(currentBase?.id, null) }//部门列表
            val posRequest = viewModelScope.async { nameStatusService.listPosition(currentBase?.id, null) }//岗位列表
            try {
                val deptResponse = deptRequest.await()
                val posResponse = posRequest.await()
                showLoading(false)

                // The department response is checked first, so if both fail only its response is
                // passed to handleResponse.
                if (deptResponse.code != 200) {
                    HttpRequests.handleResponse(deptResponse)
                    return@launch
                }
                if (posResponse.code != 200) {
                    HttpRequests.handleResponse(posResponse)
                    return@launch
                }
                // A null-id "全部" entry is inserted at index 0 of each returned list, changing that
                // list in place. When a list's data is null, a new list holding only that entry is
                // used.
                nameStatusLiveData.value = Pair(
                    deptResponse.data?.apply {
                        add(0, NameStatusBean(null, "全部", 1))
                    } ?: mutableListOf(NameStatusBean(null, "全部", 1)),
                    posResponse.data?.apply {
                        add(0, NameStatusBean(null, "全部", 1))
                    } ?: mutableListOf(NameStatusBean(null, "全部", 1))
                )
            } catch (e: Exception) {
                e.printStackTrace()
                showLoading(false)
                HttpRequests.handleException(e)
            }
        }
    }

    /**
     * If no bases come back, currentBase stays null, so the next Load or Refresh tries loading the
     * bases again.
     */
    fun loadBaseInfos() {
        request<List<BaseInfoBean>>(showLoading = false) {
            api = {
                ServiceLocator.get(CommonApi::class.java).getBaseListByCompanyId(
                    GreenHouseManager.getInstance().getGreenHouse()?.companyId,
                    1,
                    null
                )
            }
            onSuccess = {
                if (it.isNullOrEmpty()) {
                    showToast("暂无可用基地")
                    sendEffect(LoadState.Empty())
                } else {
                    baseInfoList = it
                    currentBase = it[0]
                    currentBaseLiveData.value = currentBase
                }
            }
            onError = { _, _, message ->
                sendEffect(LoadState.Error(message))
            }
        }
    }

    /**
     * Without a current base, the intent is not passed to super, so no list request is made until
     * a base exists.
     */
    override fun handleIntent(intent: ListAction) {
        when (intent) {
            is ListAction.Load, is ListAction.Refresh -> {
                // 尚未选定基地时先加载基地列表
                if (currentBase == null) {
                    loadBaseInfos()
                    return
                }
            }

            else -> {

            }
        }
        super.handleIntent(intent)
    }

    override fun loadData() {
        // 取消上一个请求
        listJob?.cancel()
        listJob = listRequest<List<WorkPersonalFileBean>>(false) {
            // baseIds is sent as a one-element array holding the current base's id, or null when
            // there is no base.
            listApi = {
                val baseQuery = queryMap() // 基础参数

                // 追加业务参数
                baseQuery["searchInfo"] = searchInfo
                baseQuery["departmentId"] = departmentId
                baseQuery["workerType"] = workerType
                baseQuery["positionId"] = positionId
                baseQuery["workerStatus"] = workerStatus
                baseQuery["baseIds"] = arrayOf(currentBase?.id)

                // 3. 转换为 RequestBody
                val requestBody = JsonBodyUtil.toRequestBody(baseQuery)

                // 4. 调用接口
                workFileService.listWorkers(requestBody)
            }
            // getList: 直接返回列表
            getList = { it }
        }
    }

}
