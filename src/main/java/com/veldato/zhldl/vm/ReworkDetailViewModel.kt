/*
 * Loads the detail of one rework inspection and submits a rework decision for it. Callers set
 * inspectionId and messageId before dispatching Load or Refresh. Those two intents differ only in
 * the loading state shown before loadDetail runs. A loaded detail goes to detailLiveData and is
 * announced on LiveDataBus with the inspection id. submitRework posts the decision and reports
 * success through submitResult.
 */
package com.veldato.zhldl.vm

import androidx.lifecycle.MutableLiveData
import event.MessageDetailLoadSuccessEvent
import com.common.lib.bus.LiveDataBus
import com.common.lib.util.JsonBodyUtil
import com.veldato.zhldl.base.viewmodel.GYBaseCommViewModel
import com.veldato.zhldl.bean.InspectionDetailBean
import network.ServiceLocator
import api.QualityApi
import intent.MenuIntent
import state.LoadingState

class ReworkDetailViewModel : GYBaseCommViewModel<MenuIntent>() {

    var messageId: Long? = null
    var inspectionId: Long? = null

    private val apiLazy = lazy { ServiceLocator.instance.get(QualityApi::class.java) }
    fun getApi(): QualityApi = apiLazy.value

    val detailLiveData = MutableLiveData<InspectionDetailBean>()
    val submitResult = MutableLiveData<Boolean>()

    override fun handleIntent(intent: MenuIntent) {
        when (intent) {
            MenuIntent.Load -> {
                setLoadState(LoadingState.ShowLoading())
                loadDetail()
            }
            MenuIntent.Refresh -> {
                setLoadState(LoadingState.ShowRefreshing(true))
                loadDetail()
            }
            else -> {}
        }
    }

    fun loadDetail() {
        request {
            setApi {
                val map = mutableMapOf<String, Any?>("id" to inspectionId)
                // messageId 为 -1 时不传递该参数
                if (messageId != -1L) {
                    map["messageId"] = messageId
                }
                val body = JsonBodyUtil.toRequestBody(map)
                getApi().getReworkJobDetail(body)
            }
            setOnSuccess {
                setLoadState(LoadingState.Hide)
                detailLiveData.value = it
                // 发送详情加载成功事件
                LiveDataBus.getInstance().post(MessageDetailLoadSuccessEvent(inspectionId))
            }
            // The error state carries the message, and detailLiveData keeps any earlier detail.
            setOnError { _, _, msg ->
                setLoadState(LoadingState.ShowError(msg))
            }
        }
    }

    fun submitRework(id: Long?, noRework: Int, instruction: String?) {
        // Paired with showLoading(false) in setOnComplete below; the success callback does not
        // hide it itself.
        showLoading(true)
        request {
            setApi {
                val map = mutableMapOf<String, Any>(
                    "reworkIds" to listOf(id),
                    "noRework" to noRework
                )
                // Instruction is sent only when noRework is 1 and the text is non-empty; with
                // noRework 0, any text is dropped.
                if (noRework == 1 && !instruction.isNullOrEmpty()) {
                    map["instruction"] = instruction
                }
                val body = JsonBodyUtil.toRequestBody(map)
                getApi().confirmReworkJob(body)
            }
            setOnSuccess {
                submitResult.value = true
            }
            setOnComplete {
                showLoading(false)
            }
        }
    }

    /** The actions under the names ReworkDetailActivity uses. */
    fun doIntent(intent: MenuIntent) = handleIntent(intent)

    fun confirmRework(id: Long?, noRework: Int, instruction: String?) = submitRework(id, noRework, instruction)
}
