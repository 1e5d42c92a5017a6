/*
 * Drives a plant-bank graph screen. It holds the chosen base, greenhouse, greenhouse area and
 * environment-control area, loads the option lists for the two area pickers, and fetches graph
 * data filtered by those choices. handleIntent turns a LoginState value into one of three loads.
 * When no greenhouse is chosen yet, loadBaseTree picks the first base and its first child, clears
 * both area choices, then fetches the graph. Results reach the screen only through the LiveData
 * fields.
 */
package com.veldato.zhldl.vm

import androidx.lifecycle.MutableLiveData
import api.CommonApi
import api.PlantMaintainApi
import com.common.lib.util.JsonBodyUtil
import com.veldato.zhldl.base.manager.GreenHouseManager
import com.veldato.zhldl.base.viewmodel.GYBaseViewModel
import com.veldato.zhldl.bean.EnvAreaBean
import com.veldato.zhldl.bean.GreenhouseAreaBean
import com.veldato.zhldl.bean.PlantBankGraphBean
import com.veldato.zhldl.bean.ValueLabelTreeBean
import network.ServiceLocator
import app.state.LoginState

class PlantBankViewModel : GYBaseViewModel<LoginState>() {
    var selectedGreenhouseArea: GreenhouseAreaBean? = null
    var selectedEnvArea: EnvAreaBean? = null
    var selectedBase: ValueLabelTreeBean? = null
    var selectedGreenhouse: ValueLabelTreeBean? = null
    var baseList: List<ValueLabelTreeBean>? = null
    /**
     * Passed unchanged as "showType" in each graph request; changing it has no effect until the
     * graph is loaded again.
     */
    var showType = 1
    /**
     * Both APIs are looked up from ServiceLocator on first use. loadBaseTree fetches CommonApi
     * from ServiceLocator directly instead of using areaApi.
     */
    private val plantBankApi: PlantMaintainApi by lazy {
        ServiceLocator.instance.get(PlantMaintainApi::class.java)
    }
    private val areaApi: CommonApi by lazy {
        ServiceLocator.instance.get(CommonApi::class.java)
    }
    // first: success, second: graph data, third: error message
    val graphLiveData = MutableLiveData<Triple<Boolean, PlantBankGraphBean?, String?>>()
    val greenhouseAreasLiveData = MutableLiveData<List<GreenhouseAreaBean>>()
    val envAreasLiveData = MutableLiveData<List<EnvAreaBean>>()
    val greenhouseNameLiveData = MutableLiveData<String?>()

    override fun handleIntent(intent: LoginState) {
        // LoginState values serve as screen commands here. Any state other than these three is
        // ignored.
        if (intent == LoginState.LoginCancel) {//未选温室时先加载基地，否则加载图表
            if (selectedGreenhouse == null) {
                loadBaseTree()
            } else {
                loadGraph()
            }

        } else if (intent == LoginState.LoginLoading) {//加载温室区域

            loadGreenhouseAreas()
        } else if (intent == LoginState.LoginIdle) {//环控区域
            loadEnvAreas()
        }
    }

    fun loadEnvAreas() {
        // Both area loads need a greenhouse. Without one they return before showLoading(true), so
        // no loading indicator is left showing.
        if (selectedGreenhouse == null) {
            showToast("请选择温室")
            return
        }
        showLoading(true)
        request(false) {
            api = {
                areaApi.listEnvControlArea(
                    selectedGreenhouse?.value,
                    selectedGreenhouseArea?.id,
                    1
                )
            }
            onSuccess { list ->
                val result = if (!list.isNullOrEmpty()) {
                    list.toMutableList()
                } else {
                    arrayListOf()
                }
                // A placeholder is inserted at index 0, so two entries from the server become a
                // three-item list. An empty or null reply still yields the placeholder alone.
                result.add(0, EnvAreaBean(null, "全部环控区"))
                envAreasLiveData.value = result
            }
            onComplete { showLoading(false) }

        }
    }

    fun loadGreenhouseAreas() {
        if (selectedGreenhouse == null) {
            showToast("请选择温室")
            return
        }
        showLoading(true)
        request(false) {
            api = {
                areaApi.listGreenhouseArea(
                    selectedGreenhouse?.value,
                    1
                )
            }
            onSuccess { list ->
                val result = if (!list.isNullOrEmpty()) {
                    list.toMutableList()
                } else {
                    arrayListOf()
                }
                // Same shape as the environment-area list: the placeholder comes first, then
                // whatever the server returned, if anything.
                result.add(0, GreenhouseAreaBean(null, "全部温室区"))
                greenhouseAreasLiveData.value = result
            }
            onComplete { showLoading(false) }
        }
    }

    fun loadBaseTree() {
        request(false) {
            // The company is read when the request block is built. The "authorization" parameter
            // is fixed at 1L.
            val greenHouse = GreenHouseManager.instance.greenHouse
            api = {
                var paramsMap = hashMapOf(
                    "companyId" to greenHouse?.companyId,
                    "authorization" to 1L
                )
                ServiceLocator.instance.get(CommonApi::class.java)
                    .getOrgTreeSecondLevel(JsonBodyUtil.toRequestBody(paramsMap))
            }
            onSuccess { result ->
                if (result.isNullOrEmpty()) {
                    showToast("无可用基地/温室")
                    greenhouseNameLiveData.value = null
                    graphLiveData.value = Triple(true, null, null)
                } else {
                    baseList = result
                    selectedBase = result[0]
                    // Only the first child of the first base is taken; a null or empty children
                    // list leaves no greenhouse selected.
                    selectedGreenhouse = result[0].children?.firstOrNull()
                    greenhouseNameLiveData.value = selectedGreenhouse?.name
                    // Area choices from an earlier greenhouse are cleared before loadGraph, so the
                    // first graph is filtered only by company, base and greenhouse.
                    selectedGreenhouseArea = null
                    selectedEnvArea = null
                    loadGraph()
                }
            }
            onComplete { showLoading(false) }
            onError { _, _, msg ->
                graphLiveData.value = Triple(false, null, msg)
            }
        }
    }

    private fun loadGraph() {
        // companyId is read when loadGraph is called. The selection fields are read inside the api
        // block, so they reflect the state at that point.
        val companyId = GreenHouseManager.instance.greenHouse?.companyId
        request(false) {
            api = {
                var paramsMap = hashMapOf(
                    "companyId" to companyId,
                    "baseId" to selectedBase?.value,
                    "greenhouseId" to selectedGreenhouse?.value,
                    "greenhouseAreaId" to selectedGreenhouseArea?.id,
                    "envControlAreaId" to selectedEnvArea?.id,
                    "showType" to showType,
                    "queryBay" to false,
                )
                plantBankApi.getPlantBankGraph(JsonBodyUtil.toRequestBody(paramsMap))
            }
            onSuccess {
                // Graph results go out as (true, data, null) on success and as (false, null,
                // message) on error.
                graphLiveData.value = Triple(true, it, null)
            }
            onError { _, _, msg ->
                graphLiveData.value = Triple(false, null, msg)
            }
        }
    }

    companion object

    /** The setters under the names the screen calls. */
    @JvmName("assignShowType")
    fun setShowType(type: Int) {
        showType = type
    }

    /**
     * The JvmName annotations give these functions JVM names that differ from the property setters
     * Kotlin generates, which avoids a signature clash. None of them triggers a reload. Changing
     * the greenhouse here also leaves the area selections as they were, so the caller must reset
     * them and call handleIntent itself.
     */
    @JvmName("assignSelectedBase")
    fun setSelectedBase(base: ValueLabelTreeBean?) {
        selectedBase = base
    }

    @JvmName("assignSelectedGreenhouse")
    fun setSelectedGreenhouse(greenhouse: ValueLabelTreeBean?) {
        selectedGreenhouse = greenhouse
    }

    @JvmName("assignSelectedGreenhouseArea")
    fun setSelectedGreenhouseArea(area: GreenhouseAreaBean?) {
        selectedGreenhouseArea = area
    }

    @JvmName("assignSelectedEnvArea")
    fun setSelectedEnvArea(area: EnvAreaBean?) {
        selectedEnvArea = area
    }
}
