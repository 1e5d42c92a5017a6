/*
 * Holds the form state for a plant-clean record in the selected greenhouse and calls
 * PlantMaintainApi for reasons, bay count, the valid operate period and the final submission.
 * handleIntent maps each PayState value to one of these requests. Results reach the screen through
 * LiveData fields or plain properties. validate checks the date, row side and bay count, then
 * checks each plant item on Dispatchers.Default and reports through its callback. submit does not
 * call validate itself.
 */
package com.veldato.zhldl.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.PlantMaintainApi
import app.state.PayState
import com.common.lib.util.JsonBodyUtil
import com.veldato.zhldl.base.manager.GreenHouseManager
import network.ServiceLocator
import com.veldato.zhldl.base.viewmodel.GYBaseViewModel
import com.veldato.zhldl.bean.CleanPlantItemBean
import com.veldato.zhldl.bean.CleanPlantReasonBean
import com.veldato.zhldl.bean.PlantValidDateBean
import com.veldato.zhldl.bean.SelectedCleanReasonBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CleanViewModel: GYBaseViewModel<PayState>() {

    var operateDate:String?=null
    var rowSide:String?=null
    /**
     * Greenhouse bay count, set only by loadGreenHouseDetail; validate stops while it is null.
     */
    var bayNum:Int?=null
    var reasonList:List<CleanPlantReasonBean>?=null
    /**
     * Starts with one empty item, so the form has a first row; validatePlantItems checks every
     * entry, including that one.
     */
    val plantItems by lazy { mutableListOf(CleanPlantItemBean()) }
    val selectedReasons by lazy { mutableListOf(SelectedCleanReasonBean()) }


    private val repository by lazy {
        ServiceLocator.get(PlantMaintainApi::class.java)
    }
    val submitSuccess = MutableLiveData<Boolean>()
    val validDateLiveData = MutableLiveData<PlantValidDateBean>()
    /**
     * Emits only when the greenhouse detail has a non-null bay count.
     */
    val bayNumLiveData = MutableLiveData<Int?>()

    /**
     * Runs the form checks on the caller's thread and stops at the first missing value with a
     * toast and result(false). Only when all three values are set does it move the per-item checks
     * to Dispatchers.Default, so result may then be invoked from a background thread.
     */
    fun validate(result:(Boolean)->Unit){
        if (operateDate.isNullOrEmpty()){
            showToast("请选择补苗日期")
            result(false)
            return
        }
        if (rowSide.isNullOrEmpty()){
            showToast("请选择补苗行号/面")
            result(false)
            return
        }
        if (bayNum == null){
            showToast("开间信息获取失败，请重新选择行号/面")
            result(false)
            return
        }

        viewModelScope.launch {
            withContext(Dispatchers.Default){
                validatePlantItems(result)
            }
        }
    }
    /**
     * Checks items in order and stops at the first failure, hiding the loading indicator on the
     * main thread. result(true) is called only after every item passes, and it runs on the Default
     * dispatcher.
     */
    private suspend fun validatePlantItems(result:(Boolean)->Unit){
        for (i in plantItems.indices){
            plantItems[i].apply {
                // Inside apply, bayNum is the item's own bay, while the toast quotes the
                // greenhouse bay count as the upper limit.
                if (bayNum == null){
                    withContext(Dispatchers.Main){
                        showToast("请输入1-${this@CleanViewModel.bayNum}"+"以内正整数的清理开间")
                        showLoading(false)
                    }
                    result(false)
                    return
                }
                if (cleanReasonId == null){
                    result(false)
                    withContext(Dispatchers.Main){
                        showToast("清理原因不能为空")
                        showLoading(false)
                    }
                    return
                }
                // The same bay may not be given the same clean reason twice
                for (j in i+1..plantItems.lastIndex){
                    // Only later items are compared, so each pair is checked once, and the range
                    // is empty for the last item. Example: two items with bay 3, source A and
                    // reason 7 fail at i=0, j=1; changing any one of the three fields lets them
                    // pass.
                    plantItems[j].let {
                        if (bayNum == it.bayNum){
                            if (reasonSource == it.reasonSource){
                                if (cleanReasonId == it.cleanReasonId){
                                    result(false)
                                    withContext(Dispatchers.Main){
                                        showToast("同开间号不能选择相同清理原因")
                                        showLoading(false)
                                    }
                                    return
                                }
                            }
                        }
                    }

                }
                // Checked after the duplicate scan, so on one item a duplicate is reported before
                // a missing head count.
                if (headCount == null){
                    result(false)
                    withContext(Dispatchers.Main){
                        showToast("请输入补苗详情头数")
                        showLoading(false)
                    }
                    return
                }

            }
        }
        result(true)

    }

    /**
     * Any PayState value not listed starts no request.
     */
    override fun handleIntent(intent: PayState){
        when(intent){
            PayState.PayCancel -> {
                this.loadValidDate()
            }
            PayState.PaySuccess ->{
                loadGreenHouseDetail()
            }

            PayState.PayIdle ->{
                this.loadReasons()
            }
            PayState.PayFailed ->{
                submit()
            }
            else -> {

            }
        }
    }
    fun loadReasons(){
        request(false,false){
            setApi {
                repository.cleanPlantReasonTree(null)
            }
            setOnSuccess {
                // reasonList changes only here and has no LiveData notification.
                reasonList = it
            }
        }
    }
    fun loadGreenHouseDetail(){
        val shed = GreenHouseManager.get().greenHouse
        // Without a selected greenhouse no request is made and bayNum keeps its old value.
        if (shed == null){
            showToast("请选择温室")
            return
        }
        request(false,false){
            setApi {
                repository.getGreenHouseDetail(shed.greenHouseId)
            }

            setOnSuccess {
                if (it?.bayNum != null){
                    bayNum = it?.bayNum
                    bayNumLiveData.value = bayNum
                }
            }
        }
    }
    fun loadValidDate(){
        val shed = GreenHouseManager.get().greenHouse
        if (shed == null){
            showToast("请选择温室")
            return
        }
        // Shown only after the greenhouse check; setOnComplete hides it again.
        showLoading(true)
        request(false,false){
            setApi {
                val map = hashMapOf(
                    "baseId" to shed.baseId,
                    "greenhouseId" to shed.greenHouseId,
                    "operateType" to 2L
                )
                repository.getEffectiveOperatePeriod(JsonBodyUtil.toRequestBody(map))
            }
            setOnSuccess {
                // A null response leaves validDateLiveData unchanged.
                if (it!=null){
                    validDateLiveData.value = it
                }
            }
            setOnComplete {
                showLoading(false)
            }
        }
    }
    fun submit(){
        showLoading(true)
        // The greenhouse is not checked here; if none is selected, baseId, greenhouseId and
        // companyId are sent as null.
        val shed = GreenHouseManager.get().greenHouse
        request(false,false){
            setApi {
                val map = hashMapOf(
                    "baseId" to  shed?.baseId,
                    "greenhouseId" to  shed?.greenHouseId,
                    "rowSide" to rowSide,
                    "operateDate" to operateDate,
                    "plantMaintainExtraRequests" to plantItems,
                    "companyId" to shed?.companyId
                )
                // Sends plantItems as they stand, including an untouched default row.
                ServiceLocator.get(PlantMaintainApi::class.java).cleanPlant(JsonBodyUtil.toRequestBody(map))
            }
            setOnSuccess {
                showToast("提交成功")
                // The form state is not cleared after success.
                submitSuccess.value = true
            }
            setOnComplete {
                showLoading(false)
            }
        }

    }

}
