/*
 * Drives a cleaning-statistics screen. Load and Refresh intents first fetch the base/greenhouse
 * tree when no greenhouse is selected, pick defaults from it and then load statistics. Otherwise
 * they go straight to statistics. The statistics step sends one request body, built from the
 * mutable selection and date fields, to the line and pie endpoints in parallel. It then publishes
 * both results together or an empty state. Callers change those fields before calling
 * loadStatistics. The variety list loads on its own path with an extra leading entry.
 */
package com.veldato.zhldl.ui.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.common.lib.util.JsonBodyUtil
import com.veldato.zhldl.base.bean.ResponseBean
import com.veldato.zhldl.base.http.HttpRequests
import com.veldato.zhldl.base.manager.GreenHouseManager
import com.veldato.zhldl.base.viewmodel.GYBaseCommViewModel
import com.veldato.zhldl.bean.PlantCleanStatisticPieData
import com.veldato.zhldl.bean.SortInfoBean
import com.veldato.zhldl.bean.StatisticDataBean
import com.veldato.zhldl.bean.ValueLabelTreeBean
import network.ServiceLocator
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import api.CommonApi
import api.PlantMaintainApi
import intent.MenuIntent
import state.LoadingState
import app.util.DateUtils
import java.util.Date

/**
 * 清理统计 ViewModel
 * 
 * 使用 MVI 模式，实现用户意图和数据加载
 */
class PlantCleanStatisticViewModel : GYBaseCommViewModel<MenuIntent>() {

    /**
     * Both services are resolved from ServiceLocator on first use, not at construction.
     */
    private val statisticService: PlantMaintainApi by lazy { ServiceLocator.get(PlantMaintainApi::class.java) }
    private val plantService: CommonApi by lazy { ServiceLocator.get(CommonApi::class.java) }

    // 统计数据与基地列表
    val statisticLiveData = MutableLiveData<Pair<StatisticDataBean?, PlantCleanStatisticPieData?>>()
    /**
     * Replaced by every successful base-list response, including a null or empty one.
     */
    var baseList: List<ValueLabelTreeBean>? = null

    // 当前选择的数据
    var selectedBase: ValueLabelTreeBean? = null
    /**
     * A null value here makes Load and Refresh fetch the base list before any statistics.
     */
    var selectedGreenHouse: ValueLabelTreeBean? = null
    var plantCategoryId: Long? = null
    var cleanTypeId: Int? = null

    // 时间筛选
    var startDate: String? = DateUtils.formatDate(DateUtils.daysAgo(6))
    /**
     * Start defaults to DateUtils.daysAgo(6) and end to the current date, both formatted by
     * DateUtils.formatDate. The strings are sent unchanged in the statistics body.
     */
    var endDate: String? = DateUtils.formatDate(Date())

    // 基地温室名称（用于顶部显示）
    val baseLiveData = MutableLiveData<Pair<String?, String?>>()

    // 品种列表
    val sortLiveData = MutableLiveData<List<SortInfoBean>>()

    private fun emitState(state: LoadingState) = setState(state)

    private fun showError(message: String) = showToast(message)

    /**
     * 处理用户意图
     */
    override fun handleIntent(intent: MenuIntent) {
        // Load and Refresh differ only in the first state emitted, ShowLoading versus
        // ShowRefresh(true).
        when (intent) {
            MenuIntent.Load -> {
                emitState(LoadingState.ShowLoading())
                if (selectedGreenHouse == null) {
                    // 首先加载基地列表
                    loadBaseList()
                } else {
                    loadStatistics()
                }
            }

            MenuIntent.Refresh -> {
                emitState(LoadingState.ShowRefresh(true))
                if (selectedGreenHouse == null) {
                    loadBaseList()
                } else {
                    loadStatistics()
                }
            }
        }
    }

    /**
     * 加载基地列表
     */
    fun loadBaseList() {
        request(false) {
            val greenHouseData = GreenHouseManager.getInstance().getGreenHouse()
            api {
                // companyId is null when GreenHouseManager has no greenhouse. The key is still
                // sent, with status fixed at 1L.
                val params = hashMapOf(
                    "companyId" to greenHouseData?.companyId,
                    "status" to 1L
                )
                val requestBody = JsonBodyUtil.toJsonBody(params)
                plantService.getOrgTreeSecondLevel(requestBody)
            }
            onSuccess { data: List<ValueLabelTreeBean>? ->
                baseList = data
                // On an empty result, the previous selectedBase and selectedGreenHouse are kept
                // and only the header is cleared.
                if (data.isNullOrEmpty()) {
                    showError("无可用基地/温室")
                    emitState(LoadingState.ShowEmpty())
                    baseLiveData.value = null
                } else {
                    // 默认选中第一个基地和第一个温室
                    selectedBase = data[0]
                    // A first base with null or empty children gives a null greenhouse, so the next
                    // Load or Refresh fetches the base list again.
                    selectedGreenHouse = data[0].children?.firstOrNull()
                    baseLiveData.value = Pair(selectedBase?.name, selectedGreenHouse?.name)
                    // 带着默认温室ID刷新统计分析
                    loadStatistics()
                }
            }
            // A failure clears the header but leaves baseList and the current selection unchanged.
            onError { _, _, errorMsg ->
                emitState(LoadingState.ShowError(errorMsg))
                baseLiveData.value = null
            }
        }
    }

    /**
     * 加载统计数据
     */
    fun loadStatistics() {
        // The greenhouse is read before launching. The selection fields are read only once the
        // coroutine runs.
        val greenHouseData = GreenHouseManager.getInstance().getGreenHouse()
        viewModelScope.launch {
            // 基地、温室、品种等参数动态传递
            val params = hashMapOf(
                "companyId" to greenHouseData?.companyId,
                "baseId" to selectedBase?.value,
                "greenhouseId" to selectedGreenHouse?.value,
                "plantCategoryId" to plantCategoryId,
                "cleanTypeId" to cleanTypeId,
                "startDate" to startDate,
                "endDate" to endDate,
            )
            // Both endpoints receive this same body.
            val requestBody = JsonBodyUtil.toJsonBody(params)

            // 并行请求两个接口
            val lineDeferred = viewModelScope.async {
                // Both async calls start before either is awaited, so the two requests overlap.
                statisticService.getPlantCleanLine(requestBody)
            }
            val pieDeferred = viewModelScope.async {
                statisticService.getPlantCleanPie(requestBody)
            }

            val lineResponse: ResponseBean<StatisticDataBean>
            val pieResponse: ResponseBean<PlantCleanStatisticPieData>
            // If either await throws, an error state is shown only when handleException returns a
            // non-null triple. Its third element is the message, and the launch returns without
            // touching statisticLiveData.
            try {
                // 等待两个请求完成
                lineResponse = lineDeferred.await()
                pieResponse = pieDeferred.await()
            } catch (e: Exception) {
                e.printStackTrace()
                val errorPair = HttpRequests.handleException(e)
                errorPair?.let { emitState(LoadingState.ShowError(it.third)) }
                return@launch
            }
            // 处理响应数据
            val lineData = if (lineResponse.code == 200) {
                lineResponse.data
            } else {
                // 非200状态码时，使用HttpRequests.handleResponse处理
                HttpRequests.handleResponse(lineResponse)
                null
            }
            
            // Unlike the line response, a non-200 pie response is not passed to handleResponse and
            // simply becomes null.
            val pieData = if (pieResponse.code == 200) {
                pieResponse.data
            } else {
                // 饼图数据非200时忽略
                null
            }
            
            // 判断是否有有效数据
            val hasLineData = lineData?.data?.isNotEmpty() == true
            // For example, an empty line list with two pie entries gives hasLineData false and
            // hasPieData true. That leads to Success with Pair(lineData, pieData), and the null or
            // empty side is passed along.
            val hasPieData = pieData?.dataAnalysisPieGraphChildViewList?.isNotEmpty() == true
            
            // Only when both sides lack data is ShowEmpty emitted, and the previous
            // statisticLiveData value stays in place.
            if (!hasLineData && !hasPieData) {
                // 两者都为空，视为无数据
                emitState(LoadingState.ShowEmpty())
                return@launch
            }
            
            // 有数据，正常显示
            emitState(LoadingState.Success)
            // Success is emitted before the new pair is posted.
            statisticLiveData.value = Pair(lineData, pieData)
        }
    }

    /**
     * 加载品种列表
     */
    fun loadSortList() {
        // The onComplete block below switches this indicator off.
        showLoading(true)
        request(false) {
            api {
                plantService.pullList(null)
            }
            onSuccess { data ->
                if (data.isNullOrEmpty()) {
                    showError("品种列表为空")
                } else {
                    // This mutates the returned list, so the "全部" entry is always at index 0 of
                    // any non-empty list posted. An empty result only shows a toast and leaves
                    // sortLiveData unchanged.
                    data.add(0, SortInfoBean(name = "全部"))
                    sortLiveData.value = data
                }
            }
            onComplete {
                showLoading(false)
            }
        }
    }
}
