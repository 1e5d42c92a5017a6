/*
 * Backs a seedling-replenishment form for the greenhouse selected in GreenHouseManager.
 * handleIntent starts one of three network flows: loading the greenhouse's bay count, loading the
 * valid operation period, or submitting the form. loadBayNum fills bayNum, and submit will not
 * send until bayNum is set. The screen sets operateDate and rowSide and edits plantList directly.
 * Results go out through submitResult, validDateLiveData and bayNumLiveData, and every flow stops
 * with a toast when no greenhouse is selected.
 */
package com.veldato.zhldl.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.PlantMaintainApi
import app.state.PayState
import com.common.lib.util.JsonBodyUtil
import com.veldato.zhldl.base.manager.GreenHouseManager
import com.veldato.zhldl.base.viewmodel.GYBaseViewModel
import com.veldato.zhldl.bean.FillPlantItemBean
import com.veldato.zhldl.bean.PlantValidDateBean
import network.ServiceLocator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FillSeedlingViewModel : GYBaseViewModel<PayState>() {

    /**
     * Each listed PayState starts one flow: PayCancel loads the valid period, PaySuccess loads the
     * bay count and PayFailed submits. Any other value is ignored.
     */
    override fun handleIntent(intent: PayState) {
        when (intent) {
            PayState.PayCancel -> {
                loadValidDate()
            }
            PayState.PaySuccess -> {
                loadBayNum()
            }
            PayState.PayFailed -> {
                submit()
            }
            else -> {}
        }
    }

    /**
     * Fetches the selected greenhouse's detail and keeps its bay count, which submit requires
     * before it sends.
     */
    fun loadBayNum() {
        val houseBean = GreenHouseManager.instance.getGreenHouse() ?: run {
            showToast("请选择温室")
            return
        }

        request(false)
        {
            setApi {
                this@FillSeedlingViewModel.api.getGreenHouseDetail(houseBean.greenHouseId)
            }

            setOnSuccess {
                // A null response or a null bayNum leaves the earlier value in place and posts
                // nothing.
                if (it?.bayNum != null) {
                    bayNum = it.bayNum
                    bayNumLiveData.value = bayNum
                }
            }

        }
    }

    fun loadValidDate() {
        val houseBean = GreenHouseManager.instance.getGreenHouse() ?: run {
            showToast("请选择温室")
            return
        }
        // Loading is switched on before the request and switched off in setOnComplete.
        showLoading(true)
        request(false)
        {
            setApi {
                val params = hashMapOf(
                    "baseId" to houseBean.baseId,
                    "greenhouseId" to houseBean.greenHouseId,
                    //operateType 照料操作类型：2补苗
                    "operateType" to 2L
                )
                val body = JsonBodyUtil.toRequestBody(params)
                this@FillSeedlingViewModel.api.getEffectiveOperatePeriod(body)
            }

            setOnSuccess {
                if (it != null) {
                    validDateLiveData.value = it
                }
            }
            setOnComplete {
                showLoading(false)
            }
        }
    }

    /**
     * Checks run in this order: greenhouse, date, row/side, bay count, then each plantList item.
     * The first check that fails shows its toast, and nothing is sent.
     */
    fun submit() {
        val houseBean = GreenHouseManager.instance.getGreenHouse() ?: run {
            showToast("请选择温室")
            return
        }
        if (operateDate.isNullOrEmpty()) {
            showToast("请选择补苗日期")
            return
        }

        if (rowSide.isNullOrEmpty()) {
            showToast("请选择补苗行号/面")
            return
        }

        if (bayNum == null) {
            showToast("开间信息获取失败，请重新选择行号/面")
            return
        }

        viewModelScope.launch {
            var success = true
            // Items are checked on the IO dispatcher, and each toast switches back to Main.
            // success is read only after this block returns.
            withContext(Dispatchers.IO) {
                // Stops at the first invalid item
                checkLoop@ for (i in 0 until (plantList.size)) {
                    if (plantList[i].bayNum == null) {
                        success = false
                        withContext(Dispatchers.Main) {
                            showToast("请输入1-${bayNum}以内正整数的补苗开间")
                        }
                        break
                    }
                    val x = plantList[i].bayNum
                    // Compares this item's bay number with every later item's, so each pair is
                    // checked once. For example, bay numbers 1, 2, 1 fail at i = 0 against j = 2
                    // with the duplicate toast.
                    if (i < (plantList.lastIndex)) {
                        for (j in (i + 1)..plantList.lastIndex) {
                            if (x == plantList[j].bayNum) {
                                success = false
                                withContext(Dispatchers.Main) {
                                    showToast("开间号不能相同")
                                }
                                break@checkLoop
                            }
                        }
                    }
                    if (plantList[i].headCount == null) {
                        success = false
                        withContext(Dispatchers.Main) {
                            showToast("请输入补苗详情头数")
                        }
                        break
                    }
                }
            }

            // When an item fails, the coroutine ends here, before loading is shown.
            if (!success) {
                return@launch
            }

            showLoading(true)
            request(false)
            {
                setApi {
                    // plantList is put into the body as it is, next to the selected greenhouse's
                    // ids.
                    val params = hashMapOf(
                        "baseId" to houseBean.baseId,
                        "greenhouseId" to houseBean.greenHouseId,
                        "rowSide" to rowSide,
                        "operateDate" to operateDate,
                        "plantMaintainExtraRequests" to plantList,
                        "companyId" to houseBean.companyId,
                    )
                    val body = JsonBodyUtil.toRequestBody(params)
                    ServiceLocator.get(PlantMaintainApi::class.java).supplyPlant(body)

                }

                setOnSuccess {
                    showToast("提交成功")
                    // Set only to true; a failed submit posts nothing here.
                    submitResult.value = true
                }

                setOnComplete {
                    showLoading(false)
                }

            }
        }

    }


    /**
     * The list starts with one empty item. The screen adds and removes items, and callers fill in
     * the fields of its items. Those items are sent as they are, in plantMaintainExtraRequests.
     */
    val plantList: MutableList<FillPlantItemBean> by lazy {
        mutableListOf<FillPlantItemBean>(
            FillPlantItemBean()
        )
    }

    var operateDate: String? = null
    var rowSide: String? = null
    /**
     * Bay count from the greenhouse detail. It is also shown in the bay-number toast text.
     */
    var bayNum: Int? = null


    /**
     * Resolved once, on first use. submit looks up the API through ServiceLocator itself.
     */
    private val api by lazy {
        ServiceLocator.get(PlantMaintainApi::class.java)
    }

    val submitResult = MutableLiveData<Boolean>()
    val validDateLiveData = MutableLiveData<PlantValidDateBean>()
    /**
     * Posted only when loadBayNum receives a non-null bay count.
     */
    val bayNumLiveData = MutableLiveData<Int?>()

}
