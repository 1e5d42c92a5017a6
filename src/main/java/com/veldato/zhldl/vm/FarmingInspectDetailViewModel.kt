/*
 * Loads one farming inspection detail by id and type and publishes it through detail. A Load
 * intent shows full loading and a Refresh shows refreshing before the same request. Success sets
 * Success before the value, and errors set Error with the message.
 */
package com.veldato.zhldl.vm

import androidx.lifecycle.MutableLiveData
import api.QualityApi
import com.common.lib.util.toRequestBody
import com.veldato.zhldl.base.viewmodel.GYBaseCommViewModel
import com.veldato.zhldl.bean.InspectionDetailBean
import network.ServiceLocator
import intent.MenuIntent
import state.LoadingState

class FarmingInspectDetailViewModel : GYBaseCommViewModel<MenuIntent>() {
    /**
     * Must be set before a Load or Refresh intent, since loadDetail reads them when building the
     * body.
     */
    var id: Long? = null
    var type: Int? = null

    private val api by lazy { ServiceLocator.get(QualityApi::class.java) }
    val detail = MutableLiveData<InspectionDetailBean?>()
    override fun handleIntent(intent: MenuIntent) {
        if(intent == MenuIntent.Load){
            setState(LoadingState.ShowLoading())
            loadDetail()
        }else if(intent== MenuIntent.Refresh){
            setState(LoadingState.Refreshing(true))
            loadDetail()
        }
    }

    fun loadDetail() {
        request {
            api={
              val params = hashMapOf(
                  "id" to id,
                  "type" to type
              )
                this@FarmingInspectDetailViewModel.api.getFarmingQualityDetail(params.toRequestBody())
            }
            onSuccess={
               setState(LoadingState.Success)
                detail.value =it

            }
            onError={
                code, msg,errorMsg ->
                setState(LoadingState.Error(errorMsg))
            }
        }
    }
}
