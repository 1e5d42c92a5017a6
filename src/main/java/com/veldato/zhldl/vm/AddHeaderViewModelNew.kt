/*
 * Holds the form state for adding heads to a greenhouse: the chosen base, the greenhouse, the
 * operate date, the bay count and a list of row groups with their bay entries. It loads the
 * selectable base/greenhouse tree, the valid operating period and the greenhouse detail, and it
 * submits the form to the plant-maintenance service. Each result is published through LiveData for
 * the screen to observe. handleIntent maps PayState values onto these actions. A submit passes its
 * checks only after a greenhouse has been chosen and its detail has set bayNum.
 */
package com.veldato.zhldl.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.CommonApi
import api.PlantMaintainApi
import app.state.PayState
import com.common.lib.util.JsonBodyUtil
import com.veldato.zhldl.base.bean.ResponseBean
import com.veldato.zhldl.base.manager.GreenHouseManager
import com.veldato.zhldl.base.viewmodel.GYBaseViewModel
import com.veldato.zhldl.bean.AddHeadItemBean
import com.veldato.zhldl.bean.AddHeadItemBeanNew
import com.veldato.zhldl.bean.PlantValidDateBean
import com.veldato.zhldl.bean.ValueLabelTreeBean
import network.ServiceLocator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddHeaderViewModelNew : GYBaseViewModel<PayState>() {

    var baseItem: ValueLabelTreeBean? = null
    var greenhouse: ValueLabelTreeBean? = null
    var operateDate: String? = null
    var bayNum: Int? = null

    /**
     * Starts with one group holding one empty bay entry; the screen edits these same objects, and
     * the whole list is sent unchanged as the request list on submit.
     */
    val headItems by lazy {
        mutableListOf(AddHeadItemBeanNew(null, arrayListOf(AddHeadItemBean())))
    }

    private val service: PlantMaintainApi by lazy {
        ServiceLocator.instance.get(PlantMaintainApi::class.java)
    }

    val submitSuccess = MutableLiveData<Boolean>()
    val validDate = MutableLiveData<PlantValidDateBean>()
    val bayNumLive = MutableLiveData<Int?>()

    val labelTreeList = MutableLiveData<List<ValueLabelTreeBean>>()

    /**
     * The three form checks run on the calling thread and stop at the first missing value with a
     * toast; the per-row checks run afterwards inside the coroutine.
     */
    fun submitHeader() {
        if (greenhouse == null) {
            showToast("请选择温室"); return
        }
        if (operateDate.isNullOrEmpty()) {
            showToast("请选择增头日期"); return
        }
        if (bayNum == null) {
            showToast("开间信息获取失败，请重新选择温室"); return
        }

        viewModelScope.launch {

            val checkResult = withContext(Dispatchers.IO) {
                this@AddHeaderViewModelNew.headItemsValidator()
            }

            // A failed check returns before showLoading(true), so there is no loading indicator to
            // clear.
            if (!checkResult) return@launch

            showLoading(true)
            request {
                api = ::submitRequest
                onSuccess = {
                    showToast("提交成功")
                    submitSuccess.value = true
                }
                onComplete = {
                    showLoading(false)
                }
            }
        }
    }

    /**
     * Each of the four listed PayState values triggers one action; any other state is ignored.
     */
    override fun handleIntent(intent: PayState) {
        when (intent) {
            PayState.PayCancel -> loadValidDate()
            PayState.PayLoading -> loadLabelTree()
            PayState.PaySuccess -> loadGreenhouseDetail()
            PayState.PayFailed -> submitHeader()
            else -> {}
        }
    }

    fun loadGreenhouseDetail() {
        // Returns without a request when no greenhouse or greenhouse value is set, so bayNum keeps
        // whatever it held before.
        greenhouse?.value ?: return

        request {
            api = {
                service.getGreenHouseDetail(greenhouse!!.value!!)
            }

            onSuccess = {
                if (it?.bayNum != null) {
                    bayNum = it.bayNum
                    bayNumLive.value = bayNum
                }
            }
        }
    }

    fun loadLabelTree() {
        showLoading(true)
        request {
            // The company is read when the request is configured, and the api lambda uses that
            // captured value.
            val greeHouse = GreenHouseManager.get().greenHouse
            api = {
                val params = hashMapOf(
                    "companyId" to greeHouse?.companyId,
                    "status" to 1L,
                    "authorization" to 1L
                )
                ServiceLocator.instance.get(CommonApi::class.java)
                    .getOrgTreeSecondLevel(JsonBodyUtil.toBody(params))
            }

            onSuccess = {
                if (it.isNullOrEmpty()) {
                    showToast("无可用基地/温室")
                } else {
                    labelTreeList.value = it
                }
            }

            onComplete = {
                showLoading(false)
            }
        }
    }

    fun loadValidDate() {
        showLoading(true)
        request {
            api = {
                service.getEffectiveOperatePeriod(
                    JsonBodyUtil.toBody(
                        hashMapOf(
                            "baseId" to baseItem?.value,
                            "greenhouseId" to greenhouse?.value,
                            "operateType" to 2L
                        )
                    )
                )
            }
            onSuccess = {
                if (it != null)
                    validDate.value = it
            }
            onComplete = {
                showLoading(false)
            }
        }
    }

    /**
     * Builds the body from the current form fields plus the companyId of the shared
     * GreenHouseManager greenhouse; the suspend call's result is handed to request's callbacks.
     */
    private suspend fun submitRequest(): ResponseBean<Boolean> {
        val company = GreenHouseManager.get().greenHouse
        val companyId = company?.companyId
        val params = hashMapOf(
            "baseId" to baseItem?.value,
            "greenhouseId" to greenhouse?.value,
            "operateDate" to operateDate,
            "appIncreaseHeadRequestList" to headItems,
            "companyId" to companyId,
        )
        return ServiceLocator.instance.get(PlantMaintainApi::class.java)
            .increaseHead(JsonBodyUtil.toBody(params))
    }

    /**
     * Runs on IO and walks the groups in order, showing one toast on Main and returning false at
     * the first problem found; a group with no bay entries passes.
     */
    private suspend fun headItemsValidator(): Boolean {
        for (item in headItems) {

            if (item.rowSide.isNullOrEmpty()) {
                // 切换到主线程显示 Toast
                withContext(Dispatchers.Main) {
                    showToast("请选择增头行号/面")
                }
                return false
            }

            val list = item.plantMaintainExtraRequests

            list.forEachIndexed { i, addHeadItemBean ->
                if (addHeadItemBean.bayNum == null) {
                    withContext(Dispatchers.Main) {
                        showToast("请输入" + "1-${bayNum}" + "以内正整数的增头开间")
                    }

                    return false
                }

                // Compares each entry only with later entries of the same group. For bays [3, 5,
                // 3], i = 0 matches j = 2 and fails. Equal bays in different groups are not
                // compared.
                for (j in i + 1 until list.size) {
                    if (addHeadItemBean.bayNum == list[j].bayNum) {
                        // 切换到主线程显示 Toast
                        withContext(Dispatchers.Main) {
                            showToast("开间号不能相同")
                        }
                        return false
                    }
                }

                // Checked after the duplicate scan, so an entry that has both a repeated bay and
                // no head count reports the repeated bay.
                if (addHeadItemBean.headCount == null) {
                        // 切换到主线程显示 Toast
                        withContext(Dispatchers.Main) {
                            showToast("请输入增头详情头数")
                        }
                    return false        }
            }
        }
        return true
    }

}
