/*
 * Loads a paged ranking list whose request depends on the chosen rank type, and feeds the results
 * through the inherited list machinery. Salary and work-time ranks query straight away, filtered
 * by base, department and date range. The three star ranks first fetch the workflows for the base,
 * keep the first one as the active workflow and publish it in rankLiveData, then request the star
 * list for that workflow. Each load cancels the previous job, and rankType must be set before
 * handleIntent or loadData runs.
 */
package com.veldato.zhldl.vm

import androidx.lifecycle.MutableLiveData
import api.RankingApi
import app.enums.RankTimeFilterType
import app.enums.RankType
import com.common.lib.util.JsonBodyUtil
import com.veldato.zhldl.base.viewmodel.GYBaseListViewModel
import com.veldato.zhldl.bean.BaseInfoBean
import com.veldato.zhldl.bean.NameStatusBean
import com.veldato.zhldl.bean.RankInfoBean
import com.veldato.zhldl.bean.RankWorkFlowInfoBean
import date.DateFormatUtils
import network.ServiceLocator
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.Job
import action.ListAction
import state.LoadState

/**
 * 排行榜列表状态管理
 */
class RankListViewModel : GYBaseListViewModel<RankInfoBean>() {

    /**
     * Lateinit, so reading it before rankType is assigned throws
     * UninitializedPropertyAccessException; handleIntent, loadData and loadStarRank all read it.
     */
    lateinit var mRankType: RankType

    var rankType: RankType
        get() = mRankType
        set(value) {
            mRankType = value
        }

    /**
     * Overwritten by every list response's ranking field, and becomes null when the response body
     * is null.
     */
    var ranking: Int? = null

    // workflowId/ whetherRelationPlant
    var workFlowInfo: RankWorkFlowInfoBean? = null
    // baseId
    var baseInfo: BaseInfoBean? = null
    // deptId
    var nameStatus: NameStatusBean? = null

    /**
     * Holds the job of the latest load so that the next load can cancel it before starting.
     */
    private var loadingJob: Job? = null

    private val apiService: RankingApi by lazy {
        ServiceLocator.getService(RankingApi::class.java)
    }

    /**
     * Feeds the start and end date-times of every request, including the workflow lookup; the
     * default is RankTimeFilterType.LAST_DAY.
     */
    var dateRange = RankTimeFilterType.LAST_DAY

    /**
     * Holds the active workflow after loadStarRank succeeds, and is set to null on an empty
     * result, on an error, or when no base is selected.
     */
    val rankLiveData = MutableLiveData<RankWorkFlowInfoBean?>()


    /**
     * Created with a replay of 1, so a new collector receives the most recently emitted event.
     */
    val eventFlow: MutableSharedFlow<InEvent> by lazy {
        MutableSharedFlow<InEvent>(1)
    }

    /**
     * Builds a new map on each call, so callers can add workflow keys without affecting other
     * requests; a missing base or department is put in as a null value.
     */
    fun buildRequestParams(): HashMap<String, Any?> {
        val params = hashMapOf<String, Any?>(
            // 基地的id
            "baseId" to baseInfo?.id,
            // 单位/部门
            "deptId" to nameStatus?.id,
            // 周期开始时间
            "startDateTime" to DateFormatUtils.startDateTime(dateRange),
            // 周期结束时间
            "endDateTime" to DateFormatUtils.endDateTime(dateRange)
        )
        return params
    }


    /**
     * Adds the workflow id and binding flag from workFlowInfo, which loadStarRank sets; if it was
     * never set, both values are sent as null.
     */
    fun loadEfficiencyStar() {
        loadingJob?.cancel()
        loadingJob = listRequest {
            listApi = {
                val params = buildRequestParams().apply {
                    put("workflowId", workFlowInfo?.value)
                    // 是否绑定
                    put("whetherRelationPlant", workFlowInfo?.whetherRelationPlant)
                }
                apiService.listWorkEfficiencyStar(JsonBodyUtil.createJsonBody(params))
            }
            // Stores the response's ranking as a side effect and hands its items to the base list
            // handling.
            getList = {
                ranking = it?.ranking
                it?.items
            }
        }
    }

    fun loadQualityStar() {
        loadingJob?.cancel()
        loadingJob = listRequest {
            listApi = {
                val params = buildRequestParams().apply {
                    put("workflowId", workFlowInfo?.value)
                    // 是否绑定
                    put("whetherRelationPlant", workFlowInfo?.whetherRelationPlant)
                }
                apiService.listQualityStar(JsonBodyUtil.createJsonBody(params))
            }
            getList = {
                ranking = it?.ranking
                it?.items
            }
        }
    }

    /**
     * Salary ranking uses only the shared filters, with no workflow keys.
     */
    fun loadSalaryRank() {
        loadingJob?.cancel()
        loadingJob = listRequest {
            listApi = {
                val params = buildRequestParams()
                apiService.listSalary(JsonBodyUtil.createJsonBody(params))
            }
            getList = {
                ranking = it?.ranking
                it?.items
            }
        }
    }

    fun loadStarRank() {
        // WORK_STAR and EFFICIENCY_STAR both send type 1; every other type, including
        // QUALITY_STAR, sends 2.
        val type = if (mRankType == RankType.WORK_STAR || mRankType == RankType.EFFICIENCY_STAR) {
            1
        } else { // 质量之星
            2
        }
        loadingJob?.cancel()
        // Uses request rather than listRequest because the response is a list of workflows, not a
        // page of ranking rows.
        loadingJob = request {
            // Unlike buildRequestParams, this lookup carries no deptId, so the workflows depend
            // only on base, period and type.
            val params = hashMapOf(
                "baseId" to baseInfo?.id,
                "startDateTime" to DateFormatUtils.startDateTime(dateRange),
                "endDateTime" to DateFormatUtils.endDateTime(dateRange),
                "type" to type,
            )
            api = {
                apiService.listRankingWorkflow(JsonBodyUtil.createJsonBody(params))
            }
            onSuccess = {
                if (it == null || it.isEmpty()) {
                    // No workflow means no star list, so rows are cleared and the empty state is
                    // shown.
                    dataList.clear()
                    updateLoadState(LoadState.Empty())
                    rankLiveData.value = null
                } else {
                    // Only the first workflow is used; the matching star list load then runs and
                    // replaces loadingJob.
                    workFlowInfo = it[0]
                    rankLiveData.value = it[0]
                    if (mRankType == RankType.WORK_STAR) {
                        // 工作之星
                        loadWorkStar()
                    } else if (mRankType == RankType.QUALITY_STAR) {
                        // 质量之星
                        loadQualityStar()
                    } else if (mRankType == RankType.EFFICIENCY_STAR) {
                        // 效率之星
                        loadEfficiencyStar()
                    }
                }
            }
            // Clears rows and the published workflow, and reports the throwable as an error state.
            onError = { code, msg, error ->
                dataList.clear()
                updateLoadState(LoadState.Error(error))
                rankLiveData.value = null
            }
        }
    }

    /**
     * Same parameter building as the other star loads, sent to the work-star endpoint.
     */
    fun loadWorkStar() {
        loadingJob?.cancel()
        loadingJob = listRequest {
            listApi = {
                val params = buildRequestParams().apply {
                    put("workflowId", workFlowInfo?.value)
                    // 是否绑定
                    put("whetherRelationPlant", workFlowInfo?.whetherRelationPlant)
                }
                apiService.listWorkStar(JsonBodyUtil.createJsonBody(params))
            }
            getList = {
                ranking = it?.ranking
                it?.items
            }
        }
    }

    /**
     * Work-time ranking, like salary, sends only the shared filters.
     */
    fun loadWorkTime() {
        loadingJob?.cancel()
        loadingJob = listRequest {
            listApi = {
                val params = buildRequestParams()
                apiService.listWorkTime(JsonBodyUtil.createJsonBody(params))
            }
            getList = {
                ranking = it?.ranking
                it?.items
            }
        }
    }

    /**
     * Refresh and load-more with no selected base stop at once with an error state, and the base
     * class is not called.
     */
    override fun handleIntent(intent: ListAction) {
        when (intent) {
            is ListAction.Refresh, is ListAction.LoadMore -> {
                if (baseInfo == null) {
                    dataList.clear()
                    rankLiveData.value = null
                    updateLoadState(LoadState.Error("请选择基地"))
                    return
                }
                when (mRankType) {
                    RankType.SALARY -> {
                        super.handleIntent(intent)
                    }

                    RankType.WORK_TIME -> {
                        super.handleIntent(intent)
                    }

                    RankType.WORK_STAR, RankType.QUALITY_STAR, RankType.EFFICIENCY_STAR -> {
                        // With no workflow yet, the page resets to 1, a refresh shows loading
                        // while a load-more shows idle, and loadStarRank fetches the workflow
                        // before the list; once workFlowInfo is set, later intents go to the base
                        // class paging.
                        if (workFlowInfo == null) {
                            setPageIndex(1)
                            if (intent is ListAction.Refresh) {
                                updateLoadState(LoadState.Loading(true))
                            } else {
                                updateLoadState(LoadState.Idle)
                            }
                            loadStarRank()
                        } else {
                            super.handleIntent(intent)
                        }
                    }
                    else -> {}
                }
            }

            else -> super.handleIntent(intent)
        }
    }

    /**
     * Sends each rank type to its loader; any other type loads nothing.
     */
    override fun loadData() {
        when (mRankType) {
            RankType.SALARY -> {
                loadSalaryRank()
            }

            RankType.WORK_TIME -> {
                loadWorkTime()
            }

            RankType.WORK_STAR -> {
                loadWorkStar()
            }

            RankType.QUALITY_STAR -> {
                loadQualityStar()
            }

            RankType.EFFICIENCY_STAR -> {
                loadEfficiencyStar()
            }

            else -> {}
        }
    }


}
