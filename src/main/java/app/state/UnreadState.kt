/*
 * Either no unread count, or a count case holding a possibly null GreenHouseBean.
 */
package app.state

import com.veldato.zhldl.base.bean.GreenHouseBean

sealed class UnreadState {
    object UnreadEmpty : UnreadState()
    data class UnreadMsgCount(val greenHouseBean: GreenHouseBean?) : UnreadState()
}
