/*
 * Holds the state of a technical notice screen: it loads the notice detail and sends pass or
 * reject audits for it. Screens push intents through handleIntent, which routes DenyNone,
 * DenyAllow and DenyMessage to loadDetail, passAdvice and rejectAdvice. All these calls read the
 * shared adviceId, messageId and msgType, so those must be set before an intent arrives. A
 * successful audit sets resultLiveData, which finishEvent exposes to close the screen. loadDetail
 * fills detailLiveData and planLiveData, and screens read both under several alias names.
 */
package com.veldato.zhldl.vm

import androidx.lifecycle.MutableLiveData
import api.QualityApi
import app.state.DenyState
import com.common.lib.bus.LiveDataBus
import com.common.lib.util.JsonBodyUtil
import com.veldato.zhldl.base.http.HttpRequests
import com.veldato.zhldl.base.manager.GreenHouseManager
import com.veldato.zhldl.base.viewmodel.GYBaseCommViewModel
import com.veldato.zhldl.bean.AdvicePlanInfoBean
import com.veldato.zhldl.bean.TechnicalNoticeDataBean
import androidx.lifecycle.LiveData
import com.google.gson.JsonElement
import event.MessageDetailLoadSuccessEvent
import event.RefreshEvent
import event.RefreshEvent2
import network.ServiceLocator
import state.LoadingState

class TechnicalNoticeViewModel : GYBaseCommViewModel<DenyState>() {
    var adviceId: Long? = null
    /**
     * Mirrors msgType, which is a non-null Int, so times is never null here; the default 0 counts
     * as "not 1" and selects the second-level endpoint.
     */
    val times: Int? get() = msgType
    var status: Int = 0
    var mode: Int = 0
    var messageId: Long? = null

    val resultLiveData = MutableLiveData<Boolean>()
    val detailLiveData = MutableLiveData<TechnicalNoticeDataBean?>()
    val planLiveData = MutableLiveData<Triple<Boolean, String?, List<AdvicePlanInfoBean>?>>()

    // 审核通过：times 为 1 时走一审接口，否则走二审接口
    fun passAdvice() {
        showLoading(true)
        request<JsonElement> {
            // With msgType 1 the pass goes to checkAdviceFirst; with 2, or any other value, it
            // goes to checkAdviceSecond, and the body carries times alongside the id.
            api = {
                val body = hashMapOf("id" to adviceId, "type" to "pass", "times" to times)
                if (times == null || times != 1) {
                    ServiceLocator.instance[QualityApi::class.java].checkAdviceSecond(JsonBodyUtil.toJsonBody(body))
                } else {
                    ServiceLocator.instance[QualityApi::class.java].checkAdviceFirst(JsonBodyUtil.toJsonBody(body))
                }
            }
            // The true value set here is what finishEvent observers receive, and RefreshEvent goes
            // out on the bus.
            onSuccess = {
                showToast("操作成功")
                resultLiveData.value = true
                LiveDataBus.accessor.getInstance().post(RefreshEvent())
            }
            onComplete = {
                showLoading(false)
            }
        }
    }

    // 审核拒绝：times 为 1 时走一审接口，否则走二审接口
    fun rejectAdvice(msg: CharSequence?) {
        showLoading(true)
        request<JsonElement> {
            // The reject body carries the reason but no times, yet the endpoint is still picked
            // from times as in passAdvice.
            api = {
                val body = hashMapOf("id" to adviceId, "type" to "reject", "rejectReason" to msg)
                if (times == null || times != 1) {
                    ServiceLocator.instance[QualityApi::class.java].checkAdviceSecond(JsonBodyUtil.toJsonBody(body))
                } else {
                    ServiceLocator.instance[QualityApi::class.java].checkAdviceFirst(JsonBodyUtil.toJsonBody(body))
                }
            }
            onSuccess = {
                showToast("操作成功")
                resultLiveData.value = true
                LiveDataBus.accessor.getInstance().post(RefreshEvent())
            }
            onComplete = {
                showLoading(false)
            }
        }
    }


    override fun handleIntent(intent: DenyState) {
        when (intent) {
            DenyState.DenyNone -> {
                loadDetail()
            }
            DenyState.DenyAllow -> {
                passAdvice()
            }
            is DenyState.DenyMessage -> {
                // 审核拒绝
                rejectAdvice(intent.msg)
            }
        }
    }


    fun loadDetail() {
        request<TechnicalNoticeDataBean>(false) {
            // If no greenhouse is selected, companyId, baseId and greenhouseId are each sent as
            // 0L.
            api = {
                val bean = GreenHouseManager.getInstance().greenHouse
                val body = hashMapOf(
                    "companyId" to (bean?.companyId ?: 0L),
                    "baseId" to (bean?.baseId ?: 0L),
                    "greenhouseId" to (bean?.greenHouseId ?: 0L),
                    "adviceId" to adviceId,
                    "messageId" to messageId
                )
                ServiceLocator.instance[QualityApi::class.java].getAdviceDetail(JsonBodyUtil.toJsonBody(body))
            }
            // A null body still counts as success but moves to IdleState instead of SuccessState,
            // and the plan triple then holds true with a null list. MessageDetailLoadSuccessEvent
            // is posted with adviceId in both cases.
            onSuccess = {
                if (it != null) {
                    setLoadingState(LoadingState.SuccessState())
                } else {
                    setLoadingState(LoadingState.IdleState)
                }
                detailLiveData.value = it
                planLiveData.value = Triple(true, null, it?.advicePlanList)
                LiveDataBus.accessor.getInstance().post(MessageDetailLoadSuccessEvent(adviceId))
            }
            // On failure the server message becomes the empty-state text and the plan triple's
            // second element, and the detail is cleared to null; RefreshEvent2 goes out only when
            // HttpRequests.shouldRefresh accepts the code.
            onError = { code, _, msg ->
                setLoadingState(LoadingState.EmptyState(msg))
                planLiveData.value = Triple(false, msg, null)
                if (HttpRequests.shouldRefresh(code)) {
                    LiveDataBus.accessor.getInstance().post(RefreshEvent2())
                }
                detailLiveData.value = null
            }
        }
    }

    /** The message's type (1 一级审核, 2 二级审核) and the page it was opened from (1 message list). */
    var msgType: Int = 0
    var pageType: Int = 0

    /** The notice, under the names the screens read. */
    val noticeData: LiveData<TechnicalNoticeDataBean?> get() = detailLiveData
    /**
     * noticeData, technicalNoticeData and getNoticeDetail all return the same detailLiveData, and
     * dataLiveData returns planLiveData, so one update reaches every alias at once.
     */
    val technicalNoticeData: LiveData<TechnicalNoticeDataBean?> get() = detailLiveData
    val dataLiveData: LiveData<Triple<Boolean, String?, List<AdvicePlanInfoBean>?>> get() = planLiveData

    /** Set once an audit went through: the screen closes. */
    val finishEvent: LiveData<Boolean> get() = resultLiveData

    fun getNoticeDetail(): LiveData<TechnicalNoticeDataBean?> = detailLiveData

    /**
     * The explicit getters and setters below share names with the Kotlin property accessors on the
     * JVM, so JvmName gives each a distinct name; from Kotlin they still read and write the same
     * fields.
     */
    @JvmName("finishEventValue")
    fun getFinishEvent(): LiveData<Boolean> = resultLiveData

    /** The notice's audit status as the message carried it (2 待一级审核, 4 待二级审核). */
    fun getAuditStatus(): Int = status

    @JvmName("msgTypeValue")
    fun getMsgType(): Int = msgType

    @JvmName("pageTypeValue")
    fun getPageType(): Int = pageType

    @JvmName("assignMsgType")
    fun setMsgType(value: Int) {
        msgType = value
    }

    @JvmName("assignPageType")
    fun setPageType(value: Int) {
        pageType = value
    }

    @JvmName("assignStatus")
    fun setStatus(value: Int) {
        status = value
    }

    @JvmName("assignAdviceId")
    fun setAdviceId(value: Long) {
        adviceId = value
    }

    @JvmName("assignMessageId")
    fun setMessageId(value: Long) {
        messageId = value
    }
}
