/*
 * Sets up Umeng push in the background. Setup initialises the SDK, configures how notifications
 * are shown, installs the message and click handlers, and then registers the device. On success
 * the token is stored, sent to the server when a user is logged in, and posted as a sticky event.
 * A notification raises the app badge by one and dismissing it lowers the badge by one. Taps open
 * nothing while no one is logged in. One shared instance is reached through getManager.
 */
package com.veldato.zhldl.push

import android.app.Application
import android.app.Notification
import android.content.Context
import com.common.lib.bus.LiveDataBus
import com.common.lib.util.JsonBodyUtil
import com.common.lib.util.Logger
import com.veldato.zhldl.base.manager.UserManager
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.PushAgent
import com.umeng.message.UmengMessageHandler
import com.umeng.message.UmengNotificationClickHandler
import com.umeng.message.api.UPushRegisterCallback
import com.umeng.message.entity.UMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import api.UserApi
import app.util.VersionUtils
import config.AppConfig
import event.DeviceTokenEvent
import network.ServiceLocator

/**
 * 推送
 */

class PushManager {

    fun init(app: Application) {
        // Each call makes a new MainScope and runs on the IO dispatcher, so init returns at once,
        // and calling it twice repeats the whole setup and registration.
        MainScope().launch(Dispatchers.IO) {
            // The SDK must be initialised with the project id and secret from AppConfig before
            // PushAgent is used below.
            UMConfigure.init(
                app,
                AppConfig.resolveProjectId(),
                "iot.znsfjc",
                UMConfigure.DEVICE_TYPE_PHONE,
                AppConfig.resolveSecret()
            )
            val pushAgent = PushAgent.getInstance(app)
            pushAgent.setNotificationOnForeground(true)
            pushAgent.setNotificationPlaySound(1)
            pushAgent.setNotificationPlayLights(1)
            pushAgent.setNotificationPlayVibrate(1)
            pushAgent.setDisplayNotificationNumber(0)
            pushAgent.setNoDisturbMode(0, 0, 0, 0)//无干扰模式
            pushAgent.setPushCheck(false)
            // The handlers are installed before register, so they are in place for messages that
            // arrive after registration.
            setMessageHandler2(app)
            setNotificationClickHandler2(app)
            pushAgent.register(object : UPushRegisterCallback {
                // A failure is only logged, so no token is stored, uploaded or posted.
                override fun onFailure(errCode: String, errDesc: String) {
                    Logger.debug("UPush:deviceTokenFail", "code:$errCode, errDesc:$errDesc")
                }

                override fun onSuccess(deviceToken: String) {
                    Logger.debug("UPush:deviceTokenSuccess", deviceToken)
                    uploadDeviceToken(app, deviceToken)
                    (LiveDataBus.accessor.instance.postSticky(DeviceTokenEvent(deviceToken)))
                }

            })
        }

    }

    companion object {

        /**
         * Returns the single holder instance, which is created the first time ManagerHolder is
         * accessed.
         */
        fun getManager() = ManagerHolder.manager
    }

    private fun setMessageHandler2(app: Application) {
        val messageHandler = MessageHandler(app)
        PushAgent.getInstance(app).messageHandler = messageHandler
    }

    class MessageHandler(private val app: Application) : UmengMessageHandler() {
        override fun dealWithNotificationMessage(context: Context?, message: UMessage?) {
            Logger.debug("UPush:dealWithNotificationMessage", message.toString())
            // The channel name is set on every notification message, before super builds and shows
            // it.
            PushAgent.getInstance(app).setNotificationChannelName("消息通知")
            // Adds one to the badge for each notification message, matching the decrement in
            // dismissNotification.
            PushAgent.getInstance(context).changeBadgeNum(1)
            super.dealWithNotificationMessage(context, message)
        }

        override fun dealWithCustomMessage(context: Context?, message: UMessage?) {
            Logger.debug("UPush:dealWithCustomMessage", message.toString())
            super.dealWithCustomMessage(context, message)
        }

        override fun getNotification(context: Context?, message: UMessage?): Notification? {

            // Only delegates, so the SDK's default notification is used.
            return super.getNotification(context, message)
        }
    }

    private fun setNotificationClickHandler2(app: Application) {
        val handler = NotificationClickHandler(app)
        PushAgent.getInstance(app).notificationClickHandler = handler
    }

    class NotificationClickHandler(private val app: Application) :
        UmengNotificationClickHandler() {
        override fun dismissNotification(context: Context?, message: UMessage?) {
            super.dismissNotification(context, message)
            // Lowers the badge after the SDK dismisses the notification, balancing the increment
            // made on arrival.
            PushAgent.getInstance(app).changeBadgeNum(-1)
        }

        override fun openActivity(context: Context?, message: UMessage?) {
            // Returning without super means a tap does nothing while logged out.
            if (!UserManager.getInstance().isLoggedIn()) {
                //未登录
                return
            }
            super.openActivity(context, message)
        }

    }

    private fun uploadDeviceToken(app: Application, deviceToken: String) {
       val userManager = UserManager.getInstance()
        // The token is saved locally even when logged out, so it is available after a later login.
        userManager.setRegistrationId(deviceToken)
        if (!UserManager.getInstance().isLoggedIn()) return
        // Runs on the main dispatcher. Any exception from the service lookup or the request is
        // caught and printed, so a failed upload is dropped and not retried here.
        MainScope().launch {
            val map = hashMapOf<String, Any?>()
            map["deviceToken"] = deviceToken
            map["versionNumber"] = VersionUtils.getVersionName(app)
            map["userName"] = UserManager.getInstance().getUserInfo()?.userName
            map["clientType"] = 2
            try {
                val repository = ServiceLocator.get(UserApi::class.java)
                repository.setUmengToken(JsonBodyUtil.toRequestBody(map))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Kotlin creates this object on first access, which gives lazy, one-time creation of the
     * shared manager.
     */
    private object ManagerHolder {
        val manager = PushManager()
    }

}
