/*
 * Keeps the logged-in user, the push registration id and a device id in memory, and mirrors the
 * user and device id in the key-value store under "userInfo" and "device_id". Login state is
 * derived from the token alone, so isLoggedIn only reflects a stored session after loadUserInfo
 * has run.
 */
package com.veldato.zhldl.base.manager

import com.veldato.zhldl.base.bean.UserInfoBean
import storage.kv.KeyValueStore

class UserManager {
    companion object {
        fun getInstance() = SingletonHolder.instance

        /** The same instance, under the names the callers use. */
        fun instance() = SingletonHolder.instance

        val instance: UserManager
            @JvmName("instanceValue") get() = SingletonHolder.instance
    }

    private object SingletonHolder {
        //通过静态内部类进行初始化并保证单例
        val instance = UserManager()
    }

    @get:JvmName("userInfoValue")
    var userInfo: UserInfoBean? = null
    val token get() = userInfo?.token
    @get:JvmName("registrationIdValue")
    @set:JvmName("registrationIdAssign")
    var registrationId: String? = null
    @get:JvmName("isLoggedInValue")
    val isLoggedIn: Boolean
        get() = token.isNullOrEmpty().not()

    /**
     * 设备id
     */
    private var deviceId: String? = null

    fun getDeviceId(): String? {
        if (deviceId.isNullOrEmpty()) {
            deviceId = KeyValueStore.getString("device_id")
            if (deviceId.isNullOrEmpty()) {
                // The id is the current millis followed by a truncated random value from 0 to 998
                // (or -1 if random is exactly 0), e.g. millis 123 and random 42 give "12342".
                deviceId = "" + System.currentTimeMillis() + (Math.random() * 1000 - 1).toInt()
                KeyValueStore.putString("device_id", deviceId)
            }
        }
        return deviceId
    }

    fun getUserInfo(): UserInfoBean? = userInfo

    fun getRegistrationId(): String? = registrationId

    fun setRegistrationId(id: String?) {
        registrationId = id
    }

    fun isLoggedIn(): Boolean = isLoggedIn

    fun clearUser() {
        userInfo = null
        KeyValueStore.remove("userInfo")
        // Removing the stored device id makes the next getDeviceId generate and persist a new one.
        deviceId = null
        KeyValueStore.remove("device_id")
    }

    fun loadUserInfo() {
        userInfo = KeyValueStore.getAs("userInfo")
    }

    fun saveUserInfo(userInfoBean: UserInfoBean) {
        // A bean arriving without a token inherits the current one, so saving a profile update
        // does not end the session.
        if (userInfoBean.token.isNullOrEmpty()) {
            userInfoBean.token = token
        }
        userInfo = userInfoBean
        KeyValueStore.putObject("userInfo", userInfoBean)
    }

}
