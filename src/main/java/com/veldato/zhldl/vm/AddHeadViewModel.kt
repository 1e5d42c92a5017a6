/*
 * Drives a greenhouse replant form. It reads the selected greenhouse from GreenHouseManager, loads
 * the bay count and the valid operation period from PlantMaintainApi, and posts the results to
 * LiveData for the screen. The screen fills operateDate, rowSide and itemList, then calls submit.
 * Submit checks the greenhouse, date, row/side and loaded bayNum in that order, validates each
 * item on a background dispatcher, and only then sends one request built from all of them.
 * fetchGreenHouseDetail must have loaded bayNum before submit can pass.
 */
package com.veldato.zhldl.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.PlantMaintainApi
import app.state.PayState
import com.common.lib.util.JsonBodyUtil
import com.veldato.zhldl.base.manager.GreenHouseManager
import com.veldato.zhldl.base.viewmodel.GYBaseViewModel
import com.veldato.zhldl.bean.AddHeadItemBean
import com.veldato.zhldl.bean.PlantValidDateBean
import network.ServiceLocator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 温室补苗 ViewModel
 */
class AddHeadViewModel : GYBaseViewModel<PayState>() {

    /**
     * Starts with one empty item so the form shows a first row. The same list object is validated
     * and then sent as plantMaintainExtraRequests on submit.
     */
    val itemList by lazy {
        mutableListOf(AddHeadItemBean())
    }

    private val api by lazy { ServiceLocator.get(PlantMaintainApi::class.java) }

    // 提交结果
    val submitResult = MutableLiveData<Boolean>()

    // 有效选择日期
    val validDate = MutableLiveData<PlantValidDateBean>()

    // 开间数量
    val bayNumLiveData = MutableLiveData<Int?>()
    /**
     * Plain copy of the last loaded bay count, read by submit. It stays null until a detail
     * response carries a non-null bayNum.
     */
    var bayNum: Int? = null

    var operateDate: String? = null

    /*
     * 行号/面
     */
    var rowSide: String? = null

    /**
     * Routes each PayState to one action: PaySuccess loads greenhouse detail, PayCancel loads the
     * valid date, and PayFailed submits. Any other state does nothing.
     */
    override fun handleIntent(intent: PayState) {
        if (intent == PayState.PaySuccess) {
            fetchGreenHouseDetail()
        } else if (intent == PayState.PayCancel) {
            fetchValidDate()
        } else if (intent == PayState.PayFailed) {
            submit()
        }
    }

    fun fetchGreenHouseDetail() {
        val greenhouse = GreenHouseManager.getInstance().greenHouse
        if (greenhouse == null) {
            showToast("请选择温室")
            return
        }
        request(false) {
            api { this@AddHeadViewModel.api.getGreenHouseDetail(greenhouse.greenHouseId) }
            onSuccess { result ->
                if (result?.bayNum != null) {
                    bayNum = result.bayNum
                    bayNumLiveData.value = bayNum
                }
            }
            onComplete {
                showLoading(false)
            }
        }
    }

    /*
     * 有效操作日期
     */
    fun fetchValidDate() {
        val greenHouse = GreenHouseManager.getInstance().greenHouse
        if (greenHouse == null) {
            showToast("请选择温室")
            return
        }
        showLoading(true)
        request(false) {
            api {
                val body = hashMapOf(
                    "baseId" to greenHouse.baseId,
                    "greenhouseId" to greenHouse.greenHouseId,
                    "operateType" to 2L
                )
                this@AddHeadViewModel.api.getEffectiveOperatePeriod(JsonBodyUtil.toRequestBody(body))
            }
            // A null result leaves validDate unchanged, so observers keep the last period they
            // received.
            onSuccess { result -> result?.let { validDate.value = it } }
            onComplete {
                showLoading(false)
            }
        }
    }

    //region 提交
    fun submit() {
        val greenHouse = GreenHouseManager.getInstance().greenHouse
        if (greenHouse == null) {
            showToast("请选择温室")
            return
        }

        // 日期校验
        if (operateDate.isNullOrEmpty()) {
            showToast("请选择增头日期")
            return
        }
        // 行号/面校验
        if (rowSide.isNullOrEmpty()) {
            showToast("请选择增头行号/面")
            return
        }

        // Without a loaded bay count the item checks have no upper bound for their message, so
        // submit stops here and asks the user to reselect the row/side.
        if (bayNum == null) {
            showToast("开间信息获取失败，请重新选择行号/面")
            return
        } else {
            viewModelScope.launch {
                var checkResult = true
                // Item checks run off the main thread, and each failure switches to Main only to
                // show its toast. Items are checked in list order. For each item the checks run as
                // null bay, then duplicates against later items, then null head count. The first
                // failure stops everything, so only one message shows.
                withContext(Dispatchers.Default) {
                    for (index in itemList.indices) {
                        val item = itemList[index]
                        if (item.bayNum == null) {
                            checkResult = false
                            withContext(Dispatchers.Main) {
                                showToast("请输入1-${bayNum}以内正整数的增头开间")
                            }
                            break
                        }
                        val outBayNumInput = item.bayNum
                        // 开间号重复校验
                        if (index < itemList.lastIndex) {
                            // Compares only with later items, so each pair is checked once.
                            // Example: bay numbers [3, 5, 3] fail at index 0 when innerIndex 2
                            // matches, before any head count is looked at.
                            for (innerIndex in index + 1..itemList.lastIndex) {
                                if (outBayNumInput == itemList[innerIndex].bayNum) {
                                    checkResult = false
                                    withContext(Dispatchers.Main) {
                                        showToast("开间号不能相同")
                                    }
                                    break
                                }
                            }
                            // The inner break leaves only the inner loop; this second break ends
                            // the outer loop as well.
                            if (checkResult.not()) {
                                break
                            }
                        }
                        // 头数校验
                        if (item.headCount == null) {
                            checkResult = false
                            withContext(Dispatchers.Main) {
                                showToast("请输入补苗详情头数")
                            }
                            break
                        }
                    }
                }
                // Returning here skips the network call, and the loading indicator is never turned
                // on.
                if (checkResult.not()) return@launch
                showLoading(true)
                request(false) {
                    api {
                        val body = hashMapOf(
                            "baseId" to greenHouse.baseId,
                            "greenhouseId" to greenHouse.greenHouseId,
                            "rowSide" to rowSide,
                            "operateDate" to operateDate,
                            "plantMaintainExtraRequests" to itemList,
                            "companyId" to greenHouse.companyId
                        )
                        ServiceLocator.get(PlantMaintainApi::class.java)
                            .increaseHead(JsonBodyUtil.toRequestBody(body))
                    }
                    onSuccess {
                        showToast("提交成功")
                        // This ViewModel only ever posts true here, and only on success; a failed
                        // request leaves submitResult untouched.
                        submitResult.value = true
                    }
                    onComplete {
                        showLoading(false)
                    }
                }
            }
        }
    }

    //endregion 提交

}
