package com.veldato.zhldl.vm

import androidx.lifecycle.MutableLiveData
import api.QualityApi
import app.state.UnreadState
import com.common.lib.util.JsonBodyUtil
import com.veldato.zhldl.base.bean.GreenHouseBean
import com.veldato.zhldl.base.viewmodel.GYBaseViewModel
import network.ServiceLocator

/**
 * The main screen's unread message count for the chosen greenhouse.
 */
class MainViewModel : GYBaseViewModel<UnreadState>() {

    private val apiService: QualityApi by lazy {
        ServiceLocator.getService(QualityApi::class.java)
    }

    /** Null when there is nothing to count. */
    val unreadCount = MutableLiveData<Int?>()

    override fun handleIntent(intent: UnreadState) {
        when (intent) {
            UnreadState.UnreadEmpty -> unreadCount.value = null
            is UnreadState.UnreadMsgCount -> loadUnreadCount(intent.greenHouseBean)
        }
    }

    private fun loadUnreadCount(greenHouse: GreenHouseBean?) {
        if (greenHouse == null) {
            unreadCount.value = null
            return
        }
        request<Int>(false) {
            api {
                val json = hashMapOf(
                    "companyId" to greenHouse.companyId,
                    "baseId" to greenHouse.baseId,
                    "greenhouseId" to greenHouse.greenHouseId
                )
                apiService.getUnreadMessageCount(JsonBodyUtil.toRequestBody(json))
            }
            onSuccess { unreadCount.value = it }
        }
    }
}
