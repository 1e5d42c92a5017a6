/*
 * Collects a clean-plant form (base, greenhouse, date, bay count and rows of clean details), loads
 * its reference data through the base class's `request` builder and posts results to LiveData
 * fields. `handleIntent` maps each `PayState` value to one loader or to the submit call. The
 * greenhouse must be chosen and `loadBayNum` must succeed before `validateAndSubmit` can pass,
 * because `bayNum` stays null until then. `validateAndSubmit` only reports pass or fail through
 * its callback; sending the form is a separate `submitClean` call.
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
import com.veldato.zhldl.bean.CleanPlantItemBean
import com.veldato.zhldl.bean.CleanPlantItemBeanNew
import com.veldato.zhldl.bean.CleanPlantReasonBean
import com.veldato.zhldl.bean.GreenHouseDetailBean
import com.veldato.zhldl.bean.PlantValidDateBean
import com.veldato.zhldl.bean.ValueLabelTreeBean
import network.ServiceLocator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CleanViewModelNew : GYBaseViewModel<PayState>() {
    /**
     * Resolved on first use, then reused by all loaders except `submitClean`, which looks the API
     * up again.
     */
    private val repository by lazy { ServiceLocator.get(PlantMaintainApi::class.java) }

    // 清理苗列表存储
    val plantItems by lazy {

        // Starts with one row whose `rowSide` is null and one default detail, so validation fails
        // until the user fills them in.
        mutableListOf(
            CleanPlantItemBeanNew(
                rowSide = null,
                plantMaintainExtraRequests = mutableListOf(CleanPlantItemBean())
            )
        )
    }

    // 基地/温室信息
    var baseBean: ValueLabelTreeBean? = null
    /**
     * The `value` of this entry is sent as the greenhouse id in `loadBayNum`, `loadValidDate` and
     * `submitClean`.
     */
    var greenhouse: ValueLabelTreeBean? = null
    /**
     * Null or empty blocks validation.
     */
    var operateDate: String? = null
    /**
     * Null until `loadBayNum` gets a detail with a bay number; it is also shown as the upper bound
     * in the bay-input toast.
     */
    var bayNum: Int? = null
    /**
     * Set by `loadCleanReasons`; nothing in this class reads it.
     */
    var cleanReasons: List<CleanPlantReasonBean>? = null

    // LiveData定义
    val submitResult = MutableLiveData<Boolean>()

    val validDateData = MutableLiveData<PlantValidDateBean>()
    val bayNumData = MutableLiveData<Int>()
    val greenhouseListData = MutableLiveData<List<ValueLabelTreeBean>>()

    /**
     * 提交验证入口
     */
    fun validateAndSubmit(result: (Boolean) -> Unit) {
        // 基础验证
        when {
            // Checks run in order, so only the first missing field is reported, and the callback
            // gets false before any per-row check runs.
            greenhouse == null -> {
                showToast("请选择温室");
                result(false)
                return
            }

            operateDate.isNullOrEmpty() -> {
                showToast("请选清理苗日期");
                result(false)
                return
            }

            bayNum == null -> {
                showToast("开间信息获取失败，请重新选择温室");
                result(false)
                return
            }
        }

        // The per-row checks run on the IO dispatcher, so `result` is called on an IO thread, not
        // on the main thread.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // 清理苗明细验证
                validatePlantItems(result)
            }
        }
    }


    /**
     * 清理苗验证流程
     */
    private suspend fun validatePlantItems(result: (Boolean) -> Unit) {

        // Each `return` below leaves `validatePlantItems` at once, because the `forEach` lambdas
        // are inline, so only the first failure is reported.
        plantItems.forEach { item ->
            if (item.rowSide.isNullOrEmpty()) {
                withContext(Dispatchers.Main) {
                    showToast("请选择清理行号/面")
                    showLoading(false)
                }
                result(false)
                return
            }
            item.plantMaintainExtraRequests.forEachIndexed { index, detail ->
                if (detail.bayNum == null) {
                    withContext(Dispatchers.Main) {
                        showToast("请输入1-${bayNum}以内正整数的清理开间");
                        showLoading(false)
                    }
                    result(false)
                    return
                }
                if (detail.cleanReasonId == null) {
                    result(false)
                    withContext(Dispatchers.Main) {
                        showToast("清理原因不能为空");
                        showLoading(false)
                    }
                    return
                }

                // 重复数据校验
                for (i in index + 1 until item.plantMaintainExtraRequests.size) {
                    val nextDetail = item.plantMaintainExtraRequests[i]
                    if (detail.bayNum == nextDetail.bayNum &&
                        detail.reasonSource == nextDetail.reasonSource &&
                        detail.cleanReasonId == nextDetail.cleanReasonId
                    ) {
                        result(false)
                        withContext(Dispatchers.Main) {
                            showToast("同开间号不能选择相同清理原因");
                            showLoading(false)
                        }
                        return
                    }
                }


                // This check follows the duplicate scan, so a duplicate pair is reported before a
                // missing head count on the same detail.
                if (detail.headCount == null) {
                    result(false)
                    withContext(Dispatchers.Main) {
                        showToast("请输入清理详情头数");
                        showLoading(false)
                    }
                    return
                }
            }
        }

        // Reached only when every detail in every row has passed all checks.
        result(true)
    }

    // 意图处理
    override fun handleIntent(intent: PayState) {
        // Every `PayState` value starts one action; for example, `PayCancel` loads the valid date
        // range and `PayFailed` submits.
        when (intent) {
            PayState.PayCancel -> loadValidDate()
            PayState.PayLoading -> loadGreenhouses()
            PayState.PaySuccess -> loadBayNum()
            PayState.PayIdle -> loadCleanReasons()
            PayState.PayFailed -> submitClean()
        }
    }

    // 加载清理原因树
    fun loadCleanReasons() {
        // The result is only stored in `cleanReasons`; no LiveData is updated.
        request(false, false) {
            onRequest {
                repository.cleanPlantReasonTree(null)
            }
            onSuccess {
                cleanReasons = it
            }
        }
    }

    // 加载开间信息
    fun loadBayNum() {
        // Returns without a request or a message when no greenhouse id is set.
        if (greenhouse?.value == null) return
        request(false) {
            onRequest {
                repository.getGreenHouseDetail(greenhouse!!.value!!)
            }
            onSuccess {
                // A missing bay number in the response leaves the old `bayNum` and `bayNumData`
                // unchanged.
                it?.bayNum?.let { bayNumber ->
                    bayNum = bayNumber
                    bayNumData.value = bayNum
                }

            }
        }
    }

    // 加载基地/温室列表
    fun loadGreenhouses() {
        // Turned off in `onComplete` below.
        this.showLoading(true)
        request(false) {
            // Read once, when the builder block runs; `companyId` in the body may be null.
            val greenHouse = GreenHouseManager.getInstance().greenHouse

            onRequest {
                val requestBody = JsonBodyUtil.toRequestBody(
                    hashMapOf(
                        "companyId" to greenHouse?.companyId,
                        "status" to 1L,
                        "authorization" to 1L
                    )
                )
                ServiceLocator.get(CommonApi::class.java)
                    .getOrgTreeSecondLevel(requestBody)
            }

            onSuccess {
                // A null or empty list only shows a toast and keeps the last list in
                // `greenhouseListData`.
                if (it.isNullOrEmpty()) showToast("无可用基地/温室")
                else greenhouseListData.value = it
            }

            onComplete {
                showLoading(false)
            }
        }
    }

    // 加载有效清理周期
    fun loadValidDate() {
        this.showLoading(true)
        request(false) {
            onRequest {
                val requestBody = JsonBodyUtil.toRequestBody(
                    hashMapOf(
                        "baseId" to baseBean?.value,
                        "greenhouseId" to greenhouse?.value,
                        "operateType" to 2L
                    )
                )
                repository.getEffectiveOperatePeriod(requestBody)
            }

            onSuccess {
                // A null body leaves `validDateData` at its previous value.
                if (it != null) {
                    validDateData.value = it
                }
            }
            onComplete {
                showLoading(false)
            }

        }

    }

    // 提交清理数据
    fun submitClean() {
        this.showLoading(true)
        // Captured when `submitClean` is called, before the request starts.
        val companyId = GreenHouseManager.getInstance().greenHouse?.companyId
        request(false) {
            onRequest {
                // The rows are sent as they are, and nothing here validates them, so run
                // `validateAndSubmit` first.
                val requestBody = JsonBodyUtil.toRequestBody(
                    hashMapOf(
                        "baseId" to baseBean?.value,
                        "greenhouseId" to greenhouse?.value,
                        "operateDate" to operateDate,
                        "appCleanPlantRequestList" to plantItems,
                        "companyId" to companyId,
                    )
                )
                ServiceLocator.get(PlantMaintainApi::class.java)
                    .cleanPlant(requestBody)
            }

            onSuccess {
                showToast("提交成功")
                // Only `true` is ever posted; a failed submit leaves `submitResult` unchanged.
                submitResult.value = true
            }
            onComplete { showLoading(false) }
        }
    }

}
