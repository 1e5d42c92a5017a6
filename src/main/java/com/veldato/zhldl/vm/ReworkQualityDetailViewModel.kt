/*
 * Loads one rework quality inspection detail and publishes it. handleIntent turns a Load or
 * Refresh intent into the matching loading state and then calls loadDetail. loadDetail sends
 * detailId and usually messageId to the quality API. On success it hides the loading state, stores
 * the bean in detailData and posts a bus event carrying detailId; on error the message becomes an
 * error state. Both ids must be set before an intent arrives.
 */
package com.veldato.zhldl.vm

import androidx.lifecycle.MutableLiveData
import api.QualityApi
import com.common.lib.bus.LiveDataBus
import com.common.lib.util.JsonBodyUtil
import com.veldato.zhldl.base.viewmodel.GYBaseCommViewModel
import com.veldato.zhldl.bean.InspectionDetailBean
import event.MessageDetailLoadSuccessEvent
import intent.MenuIntent
import network.ServiceLocator
import state.LoadingState

class ReworkQualityDetailViewModel: GYBaseCommViewModel<MenuIntent>() {
    private val api by lazy { ServiceLocator.get(QualityApi::class.java) }
    val detailData = MutableLiveData<InspectionDetailBean>()

    /**
     * Read when the body is built, so a change only affects the next load; a null value is still
     * put into the map, since null differs from -1.
     */
    var messageId: Long? = null
    var detailId: Long? = null

    override fun handleIntent(intent: MenuIntent) {
        if (intent == MenuIntent.Load) {
            setLoadingState(LoadingState.ShowLoading())
            loadDetail()
        } else if (intent == MenuIntent.Refresh) {
            setLoadingState(LoadingState.Refreshing(true))
            loadDetail()
        }
    }

    private fun loadDetail(){
        request<InspectionDetailBean> {
            setApi {
                val map = mutableMapOf<String, Any?>("id" to detailId)
                // a messageId of -1 is not sent
                if (messageId != -1L) {
                    map["messageId"] = messageId
                }
                this@ReworkQualityDetailViewModel.api.getReworkQualityDetail(
                    JsonBodyUtil.toRequestBody(map)
                )
            }
            setOnSuccess {
                setLoadingState(LoadingState.Hidden)
                detailData.value = it
                LiveDataBus.accessor.getInstance().post(
                    MessageDetailLoadSuccessEvent(detailId)
                )
            }
            // The first two error arguments are ignored, and only the message reaches the loading
            // state.
            setOnError { _, _, msg ->
                setLoadingState(LoadingState.Error(msg))
            }
        }
    }
}
