/*
 * Drives a paged list of plant-maintenance records, plus a summary count for the same filters.
 * loadTree fetches the organisation tree, selects the first base and its first greenhouse by
 * default, and publishes that greenhouse through greenhouseData. loadList and loadCount both read
 * the shared filter fields and send them as JSON bodies, so those fields must be set before a
 * Filter intent is dispatched. handleIntent chains loadCount after list refreshes, and deleteItem
 * reports the removed row's index through positionData.
 */
package com.veldato.zhldl.vm

import androidx.lifecycle.MutableLiveData
import com.common.lib.util.JsonBodyUtil
import com.veldato.zhldl.base.manager.GreenHouseManager
import com.veldato.zhldl.base.viewmodel.GYBaseListViewModel
import com.veldato.zhldl.bean.EnvAreaBean
import com.veldato.zhldl.bean.GreenhouseAreaBean
import com.veldato.zhldl.bean.PlantMaintainCountBean
import com.veldato.zhldl.bean.PlantMaintainDetailBean
import com.veldato.zhldl.bean.PlantMaintenanceTypeBean
import com.veldato.zhldl.bean.ValueLabelTreeBean
import network.ServiceLocator
import api.CommonApi
import api.PlantMaintainApi
import action.ListAction
import state.LoadState

class PlantMaintenanceViewModel : GYBaseListViewModel<PlantMaintainDetailBean>() {
    val service by lazy { ServiceLocator.get(PlantMaintainApi::class.java) }
    /**
     * The tree and the current base and greenhouse selection, set by loadTree; a null selection
     * means no baseIds or greenhouseIds filter is sent.
     */
    var treeList: List<ValueLabelTreeBean>? = null
    var base: ValueLabelTreeBean? = null
    var greenhouse: ValueLabelTreeBean? = null

    /**
     * 一共
     */
    val countData = MutableLiveData<PlantMaintainCountBean?>()

    /**
     * 大棚信息
     */
    val greenhouseData = MutableLiveData<ValueLabelTreeBean?>()

    /**
     * 删除位置
     */
    val positionData = MutableLiveData<Int>()

    /**
     * 基地、大棚列表
     */
    fun loadTree() {
        request(false) {
            api = {
                val param = hashMapOf(
                    "companyId" to GreenHouseManager.instance.greenHouse?.companyId,
                    "authorization" to 1L
                )
                ServiceLocator.get(CommonApi::class.java)
                    .getOrgTreeSecondLevel(JsonBodyUtil.toBody(param))
            }
            onSuccess = {
                if (it.isNullOrEmpty()) {
                    showToast("无可用基地/温室")
                    greenhouseData.value = greenhouse
                    sendEvent(LoadState.Empty())
                } else {
                    treeList = it
                    // The default selection is the first base and its first child; greenhouse
                    // stays null when that base has no children.
                    base = it[0]
                    greenhouse = it[0].children?.firstOrNull()
                    greenhouseData.value = greenhouse
                }
            }
            // Errors also republish the current greenhouse before emitting Error with the server
            // message.
            onError = { _, _, msg ->
                greenhouseData.value = greenhouse
                sendEvent(LoadState.Error(msg))
            }
        }
    }

    /**
     * The first entry has a null type, so choosing it sends no operateTypes filter; the others
     * carry the codes 1 to 9.
     */
    val types by lazy {
        mutableListOf(
            PlantMaintenanceTypeBean("全部", null),
            PlantMaintenanceTypeBean("定植", 1),
            PlantMaintenanceTypeBean("补苗", 2),
            PlantMaintenanceTypeBean("增密", 3),
            PlantMaintenanceTypeBean("降密", 4),
            PlantMaintenanceTypeBean("增头", 5),
            PlantMaintenanceTypeBean("清理", 6),
            PlantMaintenanceTypeBean("拉秧", 7),
            PlantMaintenanceTypeBean("单面增密", 8),
            PlantMaintenanceTypeBean("单面降密", 9)
        )
    }

    /**
     * 大棚
     */
    var greenhouseArea: GreenhouseAreaBean? = null

    /**
     * 微环境
     */
    var envArea: EnvAreaBean? = null

    /**
     * 操作类型
     */
    var operateType: PlantMaintenanceTypeBean? = null

    /**
     * 开始日期
     */
    var updateDateStart: String? = null

    /**
     * 结束日期
     */
    var updateDateEnd: String? = null

    /**
     * 搜索关键字
     */
    var name: String? = null

    override fun handleIntent(intent: ListAction) {
        super.handleIntent(intent)
        // Refresh, Load and Filter also reload the count, keeping the summary in step with the
        // list filters; other intents only reach the base handler.
        if (intent is ListAction.Refresh || intent is ListAction.Load || intent is ListAction.Filter) loadCount()
    }

    /**
     * 列表
     */
    override fun loadList() {
        listRequest(false) {
            listApi = {
                // paging params from the base class plus the current filters
                val params = listParams()
                base?.value?.let { params["baseIds"] = mutableListOf(it) }
                greenhouse?.value?.let { params["greenhouseIds"] = mutableListOf(it) }
                greenhouseArea?.id?.let { params["greenhouseAreaIds"] = mutableListOf(it) }
                envArea?.id?.let { params["envControlAreaIds"] = mutableListOf(it) }
                operateType?.type?.let { params["operateTypes"] = mutableListOf(it) }
                params["updateDateStart"] = updateDateStart
                params["updateDateEnd"] = updateDateEnd
                params["operateName"] = name
                service.pagePlantMaintain(JsonBodyUtil.toBody(params))
            }
            // The page's records become the rows, and a null response gives a null list.
            getList = { it?.records }
        }
    }

    override fun pageSize(): Int = 20

    private fun listParams() = paramMap()

    /** The names the screen uses for the members above. */
    val list get() = dataList
    /**
     * Delegates to name, so writing operateName changes the value sent as operateName in both
     * requests.
     */
    var operateName by this::name

    fun loadGreenhouseTree() = loadTree()


    /**
     * 统计
     */
    fun loadCount() {
        // The filter values are copied into params now, so changes made after this call do not
        // affect the pending count request.
        val params = hashMapOf<String, Any?>()
        base?.value?.let { params["baseIds"] = mutableListOf(it) }
        greenhouse?.value?.let { params["greenhouseIds"] = mutableListOf(it) }
        greenhouseArea?.id?.let { params["greenhouseAreaIds"] = mutableListOf(it) }
        envArea?.id?.let { params["envControlAreaIds"] = mutableListOf(it) }
        operateType?.type?.let { params["operateTypes"] = mutableListOf(it) }
        params["updateDateStart"] = updateDateStart
        params["updateDateEnd"] = updateDateEnd
        params["operateName"] = name
        request(false, false, {
            api = { service.countPlantMaintain(JsonBodyUtil.toBody(params)) }
            onSuccess = {
                countData.value = it
            }
            // A failed count clears countData to null rather than leaving the previous totals.
            onError = { _, _, _ -> countData.value = null }
        })
    }

    /**
     * 删除
     */
    fun deleteItem(position: Int) {
        showLoading(true)
        // position must be a valid index into dataList; the id is read before the request starts.
        val id = dataList[position].id
        // On success the position, not the id, is posted so the screen can drop that row, and
        // onComplete hides the loading shown above.
        request(init = {
            api = { service.restorePlant(id) }
            onSuccess = { positionData.value = position }
            onComplete = { showLoading(false) }
        })
    }

}
