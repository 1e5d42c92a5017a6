/*
 * Loads worker statistics for one base of the current company and publishes them through LiveData.
 * A Load or Refresh intent first fetches the company's base list if no base is selected, caches it
 * and selects the first entry. Later intents reuse that cached base. The statistics step fires
 * seven requests concurrently, keeps the data of those that answer with code 200 and bundles it
 * into one WorkerStatisticDataBean. Loading, empty, error and content states are reported through
 * the base class's setState.
 */
package com.veldato.zhldl.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.CommonApi
import api.FilterWorkerApi
import com.veldato.zhldl.base.bean.ResponseBean
import com.veldato.zhldl.base.http.HttpRequests
import com.veldato.zhldl.base.manager.GreenHouseManager
import com.veldato.zhldl.base.viewmodel.GYBaseCommViewModel
import com.veldato.zhldl.bean.BaseInfoBean
import com.veldato.zhldl.bean.WorkerAnalysisBean
import com.veldato.zhldl.bean.WorkerRateBean
import com.veldato.zhldl.bean.WorkerStatisticDataBean
import com.veldato.zhldl.bean.WorkerTypeNumberBean
import intent.MenuIntent
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import network.ServiceLocator
import state.LoadingState

class WorkerStatisticViewModel : GYBaseCommViewModel<MenuIntent>() {

    /**
     * Resolved on first use, so the service locator is only consulted once a statistics load
     * actually runs.
     */
    private val statisticService: FilterWorkerApi by lazy { ServiceLocator.get(FilterWorkerApi::class.java) }

    val statisticData = MutableLiveData<WorkerStatisticDataBean>()
    val baseInfoLiveData = MutableLiveData<BaseInfoBean?>()


    /**
     * Holds the whole list from the last successful base lookup. Because baseInfo is a public var,
     * setting it before an intent makes the next load query that base without a new lookup.
     */
    var workers: List<BaseInfoBean>? = null
    var baseInfo: BaseInfoBean? = null

    override fun handleIntent(intent: MenuIntent) {
        // Load and Refresh differ only in the indicator state they set; any other intent is
        // ignored.
        if (intent == MenuIntent.Load) {
            setState(LoadingState.ShowLoading())
            if (baseInfo == null)
                loadBaseInfos()
            else
                loadWorkerData()
        } else if (intent == MenuIntent.Refresh) {
            setState(LoadingState.ShowRefresh(true))
            if (baseInfo == null)
                loadBaseInfos()
            else
                loadWorkerData()
        }
    }

    private fun loadBaseInfos() {
        request(false) {
            setApi {
                val greenHouse = GreenHouseManager.getInstance().greenHouse
                ServiceLocator.get(CommonApi::class.java).getBaseListByCompanyId(greenHouse?.companyId ,1 ,null)
            }
            setOnSuccess {list ->
                if (list.isNullOrEmpty()) {
                    showToast("暂无可用基地")
                    setState(LoadingState.Empty())
                    return@setOnSuccess
                }
                workers = list
                // The first base becomes the default selection and is posted before the statistics
                // load, so observers know which base the figures belong to.
                baseInfo = list[0]
                baseInfoLiveData.value = baseInfo
                loadWorkerData()
            }
            // On failure baseInfo stays null, so a later Load or Refresh retries the base lookup.
            setOnError { _, _, message -> setState(LoadingState.Error(message)) }
        }
    }

    private fun loadWorkerData() {
        // Read once before launching, so all seven requests share the same company id.
        val greenHouse = GreenHouseManager.getInstance().greenHouse
        viewModelScope.launch {
            // The requests run in the view model scope, so each failure surfaces at its await
            val job0 = viewModelScope.async { statisticService.getWorkerTypeNumber(greenHouse?.companyId, baseInfo?.id, -1L) }
            val job1 = viewModelScope.async { statisticService.getWorkerRateE(greenHouse?.companyId, baseInfo?.id, -1L) }
            val job2 = viewModelScope.async { statisticService.getWorkerRateD(greenHouse?.companyId, baseInfo?.id, -1L) }
            val job3 = viewModelScope.async { statisticService.getWorkerAnalysis(greenHouse?.companyId, baseInfo?.id, -1L) }
            val job4 = viewModelScope.async { statisticService.getWorkerRateA(greenHouse?.companyId, baseInfo?.id, -1L) }
            val job5 = viewModelScope.async { statisticService.getWorkerRateB(greenHouse?.companyId, baseInfo?.id, -1L) }
            val job6 = viewModelScope.async { statisticService.getWorkerRateC(greenHouse?.companyId, baseInfo?.id, -1L) }

            val r0: ResponseBean<WorkerTypeNumberBean>
            val r1: ResponseBean<List<WorkerRateBean>>
            val r2: ResponseBean<List<WorkerRateBean>>
            val r3: ResponseBean<List<WorkerAnalysisBean>>
            val r4: ResponseBean<List<WorkerRateBean>>
            val r5: ResponseBean<List<WorkerRateBean>>
            val r6: ResponseBean<List<WorkerRateBean>>
            try {
                // The awaits run in this order, so the first failing request in this sequence
                // decides the reported error and all results are dropped.
                r0 = job0.await()
                r1 = job1.await()
                r2 = job2.await()
                r3 = job3.await()
                r4 = job4.await()
                r5 = job5.await()
                r6 = job6.await()
            } catch (e: Exception) {
                // When handleException yields a value, its third component is cast to String and
                // used as the Error message; when it yields null, no state is set.
                val error = HttpRequests.handleException(e)
                error?.let {
                    setState(LoadingState.Error(it.third as String))
                }
                return@launch
            }

            var r0Data: WorkerTypeNumberBean? = null
            var r1Data: List<WorkerRateBean?>? = null
            var r2Data: List<WorkerRateBean?>? = null
            var r3Data: List<WorkerAnalysisBean?>? = null
            var r4Data: List<WorkerRateBean?>? = null
            var r5Data: List<WorkerRateBean>? = null
            var r6Data: List<WorkerRateBean?>? = null

            // A non-200 answer leaves its slot null; only the type-number response is also passed
            // to handleResponse.
            if (r0.code == 200) {
                r0Data = r0.data
            }else{
                HttpRequests.handleResponse(r0)
            }
            if (r1.code == 200) {
                r1Data = r1.data
            }
            if (r2.code == 200) {
                r2Data = r2.data
            }
            if (r3.code == 200) {
                r3Data = r3.data
            }
            if (r4.code == 200) {
                r4Data = r4.data
            }
            if (r5.code == 200) {
                r5Data = r5.data
            }
            if (r6.code == 200) {
                r6Data = r6.data
            }

            //Empty
            if (r0Data?.data.isNullOrEmpty() && r1Data.isNullOrEmpty() && r2Data.isNullOrEmpty() && r3Data.isNullOrEmpty() && r4Data.isNullOrEmpty() && r5Data.isNullOrEmpty()) {
                setState(LoadingState.Empty())
                return@launch
            }

            // The state switches to Content before the bundle is posted.
            setState(LoadingState.Content)
            statisticData.value = WorkerStatisticDataBean(
                typeNumData = r0Data,
                typeRateData = r1Data?.filterNotNull(),
                positionData = r2Data?.filterNotNull(),
                depAnalysisData = r3Data?.filterNotNull(),
                ageRateData = r4Data?.filterNotNull(),
                eduRateData = r5Data,
                leaveReasonData = r6Data?.filterNotNull()
            )
        }
    }
}
