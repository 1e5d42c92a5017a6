/*
 * Backs a seedling-refill form: it loads the valid operating dates, the base/greenhouse tree and
 * the chosen greenhouse's bay count, then checks and submits the entered batches. The screen sets
 * base, greenhouse and operateDate, edits plantList in place, and sends PayState values that
 * handleIntent turns into those four operations. Results return through the LiveData fields.
 * checkAndSubmit stops unless bayNum is set, so a greenhouse has to be picked and its detail
 * loaded through loadBayNum first.
 */
package com.veldato.zhldl.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.CommonApi
import api.PlantMaintainApi
import app.state.PayState
import com.common.lib.util.JsonBodyUtil
import com.veldato.zhldl.base.manager.GreenHouseManager
import com.veldato.zhldl.base.viewmodel.GYBaseViewModel
import com.veldato.zhldl.bean.FillPlantItemBean
import com.veldato.zhldl.bean.FillPlantItemBeanNew
import com.veldato.zhldl.bean.PlantValidDateBean
import com.veldato.zhldl.bean.ValueLabelTreeBean
import network.ServiceLocator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the form state between calls; each loader writes only its own LiveData, and submission
 * reads the fields the screen has set.
 */
class FillSeedlingViewModelNew : GYBaseViewModel<PayState>() {

    //基地温室二级数据
    var base: ValueLabelTreeBean? = null

    //基地温室二级数据
    var greenhouse: ValueLabelTreeBean? = null

    //补苗操作日期
    var operateDate: String? = null

    //开间
    var bayNum: Int? = null

    /**
     * Set to true only in the success callback of the submit request; nothing here sets it to
     * false.
     */
    val submitSuccessLive = MutableLiveData<Boolean>()

    /**
     * There is always one batch with one empty row to start with; the screen adds and removes
     * batches and rows in place, and the list itself is never replaced.
     */
    val plantList by lazy { mutableListOf(FillPlantItemBeanNew(null, mutableListOf(FillPlantItemBean()))) }

    /**
     * Resolved on first use and reused. checkAndSubmit and loadBaseGreenhouse fetch their APIs
     * from ServiceLocator on every call instead.
     */
    private val plantMaintainApi by lazy {
        ServiceLocator.get(PlantMaintainApi::class.java)
    }

    //有效补苗日期
    val validDateLive = MutableLiveData<PlantValidDateBean>()

    //开间范围
    val bayNumLive = MutableLiveData<Int?>()

    //基地二级列表
    val baseGreenhouseLive = MutableLiveData<List<ValueLabelTreeBean>>()

    /**
     * Maps each PayState to one operation: PayCancel loads dates, PayLoading loads the
     * base/greenhouse tree, PaySuccess loads the bay count, and PayFailed submits. Any other state
     * is ignored.
     */
    override fun handleIntent(intent: PayState) {
        when (intent) {
            PayState.PayCancel -> {
                loadValidDate()
            }

            PayState.PayLoading -> {
                loadBaseGreenhouse()
            }

            PayState.PaySuccess -> {
                loadBayNum()
            }

            PayState.PayFailed -> {
                checkAndSubmit()
            }
            else -> {

            }
        }
    }


    /**
     * The three form-level checks run first, and each one returns after a single toast. The
     * per-batch checks then run off the main thread, and the request is sent only if every check
     * passes.
     */
    fun checkAndSubmit() {
        if (greenhouse == null) {
            showToast("请选择温室")
            return
        }
        if (operateDate.isNullOrEmpty()) {
            showToast("请选择补苗日期")
            return
        }
        if (bayNum == null) {
            showToast("开间信息获取失败，请重新选择温室")
            return
        }

        //客户端验证通过
        viewModelScope.launch {
            var isLocalChecked = true
            // A return@withContext leaves the whole block, so only the first problem found is
            // shown and the remaining batches and rows are skipped.
            withContext(Dispatchers.Default) {
                // The batch checks run in order: missing row/side, then for each row a missing
                // bay, a duplicate bay and a missing head count.
                plantList.forEach { plantButch ->
                    //判空
                    if (plantButch.rowSide.isNullOrEmpty()) {
                        isLocalChecked = false
                        withContext(Dispatchers.Main) {
                            showToast("请选择补苗行号/面")
                        }
                        return@withContext
                    } else {

                        //开间检查
                        plantButch.plantMaintainExtraRequests.forEachIndexed { index, fillPlantItemBean ->
                            if (fillPlantItemBean.bayNum == null) {
                                isLocalChecked = false
                                withContext(Dispatchers.Main) {
                                    showToast("请输入1-${bayNum}以内正整数的补苗开间")
                                }
                                return@withContext
                            } else {

                                //开间号重复检查
                                val currentBayNum = fillPlantItemBean.bayNum
                                // Compares each row only with the rows after it in the same batch.
                                // For bays [3, 5, 3], index 0 matches index 2 and the check stops.
                                // The same bay in two different batches is not compared.
                                if (index < plantButch.plantMaintainExtraRequests.lastIndex) {
                                    for (nextIndex in index + 1..plantButch.plantMaintainExtraRequests.lastIndex) {
                                        if (currentBayNum == plantButch.plantMaintainExtraRequests[nextIndex].bayNum) {
                                            isLocalChecked = false
                                            withContext(Dispatchers.Main) {
                                                showToast("开间号不能相同")
                                            }
                                            return@withContext
                                        }
                                    }
                                }

                                //头数检查
                                if (fillPlantItemBean.headCount == null) {
                                    isLocalChecked = false
                                    withContext(Dispatchers.Main) {
                                        showToast("请输入补苗详情头数")
                                    }
                                    return@withContext
                                }
                            }
                        }
                    }
                }
            }

            // isLocalChecked is written inside withContext and read only after that block returns,
            // so it reflects the finished checks.
            if (!isLocalChecked) {
                return@launch
            }

            showLoading(true)
            // Loading is turned on here and off in the completion callback.
            request {
                setApi {

                    val companyId = GreenHouseManager.getInstance().greenHouse?.companyId

                    // plantList is passed as-is under appSupplyPlantRequestList, so its batches
                    // and rows make up the request body.
                    val param = hashMapOf(
                        "baseId" to base?.value,
                        "greenhouseId" to greenhouse?.value,
                        "operateDate" to operateDate,
                        "appSupplyPlantRequestList" to plantList,
                        "companyId" to companyId
                        )

                    ServiceLocator.get(PlantMaintainApi::class.java)
                        .supplyPlant(JsonBodyUtil.toRequestBody(param))
                }
                setOnSuccess {
                    showToast("提交成功")
                    submitSuccessLive.setValue(true)
                }
                setOnComplete {
                    showLoading(false)
                }
            }
        }
    }

    fun loadValidDate() {
        showLoading(true)
        request {
            setApi {
                // Base and greenhouse may be null here; the map then holds null values. A null
                // response leaves validDateLive unchanged.
                val param = hashMapOf(
                    "baseId" to base?.value,
                    "greenhouseId" to greenhouse?.value,
                    "operateType" to 2L
                )

                plantMaintainApi
                    .getEffectiveOperatePeriod(JsonBodyUtil.toRequestBody(param))
            }
            setOnSuccess {
                it?.apply {
                    validDateLive.setValue(this)
                }
            }

            setOnComplete {
                showLoading(false)
            }
        }
    }

    fun loadBaseGreenhouse() {
        showLoading(true)
        request {
            // The greenhouse is read once, when the request is built, before the API lambda runs.
            val greenHouse = GreenHouseManager.getInstance().greenHouse
            setApi {
                val paramTwo = hashMapOf(
                    "companyId" to greenHouse?.companyId,
                    "status" to 1L,
                    "authorization" to 1L
                )
                ServiceLocator.get(CommonApi::class.java)
                    .getOrgTreeSecondLevel(JsonBodyUtil.toRequestBody(paramTwo))
            }
            // A null or empty list only shows a toast, and the LiveData keeps its previous value.
            setOnSuccess { list: List<ValueLabelTreeBean>? ->
                if (list.isNullOrEmpty()) {
                    showToast("无可用基地/温室")
                } else {
                    baseGreenhouseLive.setValue(list)
                }
            }

            setOnComplete {
                showLoading(false)
            }
        }
    }

    /**
     * Runs without the loading indicator. If the detail has no bayNum, the field keeps its
     * previous value and bayNumLive is not updated.
     */
    fun loadBayNum() {

        // Leaves early when no greenhouse or no greenhouse value is selected, so no request is
        // made.
        greenhouse?.value ?: return

        request {
            setApi {
                plantMaintainApi.getGreenHouseDetail(greenhouse!!.value!!)
            }

            setOnSuccess {
                if (it?.bayNum != null) {
                    bayNum = it.bayNum
                    bayNumLive.setValue(bayNum)
                }
            }
        }
    }

    /** The names the screen uses for the members above. */
    val plantItems get() = plantList
    /**
     * Delegating to a property reference forwards every get and set to the named field, so writes
     * through an alias change the original.
     */
    var firstSelected by this::base
    var secondSelected by this::greenhouse
    var bayCount by this::bayNum
    var selectedDateText by this::operateDate
    val dateBean get() = validDateLive
    val refreshEvent get() = bayNumLive
    val finishEvent get() = submitSuccessLive
    val rowsEvent get() = baseGreenhouseLive

    /**
     * Lets the screen dispatch intents without calling handleIntent by name.
     */
    fun sendEvent(intent: PayState) = handleIntent(intent)
}
