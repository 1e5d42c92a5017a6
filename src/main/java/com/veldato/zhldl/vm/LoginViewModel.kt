/*
 * Wraps the user login calls for the screens: password login, SMS-code login, sending a
 * verification code and registering the device's push token. Each public method builds a request
 * body and hands it to the base class's request builder. It reports results through two LiveData
 * fields that the screens observe. After either login succeeds, the user info is saved and
 * uploadDeviceToken runs with the returned user.
 */
package com.veldato.zhldl.vm

import android.util.Base64
import androidx.lifecycle.MutableLiveData
import api.UserApi
import app.util.VersionUtils
import com.common.lib.util.JsonBodyUtil
import com.veldato.zhldl.app.ZhldlApp
import com.veldato.zhldl.base.bean.UserInfoBean
import com.veldato.zhldl.base.manager.UserManager
import com.veldato.zhldl.base.viewmodel.GYBaseViewModel
import network.ServiceLocator
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import intent.MenuIntent

class LoginViewModel : GYBaseViewModel<MenuIntent>() {

    // 使用 ServiceLocator 获取服务实例
    private val apiService: UserApi by lazy {
        // Resolved lazily, so the service is looked up only when the first request runs.
        ServiceLocator.getService(UserApi::class.java)
    }
    // LiveData 用于传递登录状态，例如成功或失败
    val loginStatus = MutableLiveData<Boolean>()
    // LiveData 用于传递验证码发送状态
    val codeSentStatus = MutableLiveData<Boolean>()

    /** The same results, under the names the screens observe. */
    fun getSendCodeResult() = codeSentStatus

    fun getLoginResult() = loginStatus

    /**
     * Encrypts the UTF-8 bytes of the password with AES, using key bytes taken from a fixed
     * string, then Base64-encodes the result on a single line.
     */
    private fun encryptPassword(password: String): String {
        val key = "YOUR_AES_KEY_16B" // AES密钥，长度必须为16、24或32字节
        val keySpec = SecretKeySpec(key.toByteArray(), "AES")
        // PKCS5 padding rounds the output up to whole 16-byte blocks, so a 5-byte password gives
        // 16 bytes, which become 24 Base64 characters.
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, keySpec)
        val encryptedBytes = cipher.doFinal(password.toByteArray())
        return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP) // 使用Base64编码结果，使其可传输
    }

    /**
     * Only the encrypted password is sent; the account name goes in plain text.
     */
    fun login(account: String, psd: String) {
        request {
            setApi {
                val json = hashMapOf(
                    "userName" to account,
                    "password" to encryptPassword(psd)
                )
                apiService.login(JsonBodyUtil.toRequestBody(json))
            }
            // 成功时，根据结果更新 LiveData
            setOnSuccess { result ->
                if (result != null && !result.token.isNullOrEmpty()) {
                    // This runs only when the result has a non-empty token; otherwise loginStatus
                    // keeps its previous value.
                    loginStatus.value = true
                    UserManager.instance.saveUserInfo(result)
                    uploadDeviceToken(result)
                }
            }
            // 失败时，也更新 LiveData
            setOnError { code, message, error ->
                loginStatus.value = false
            }
        }
    }


    fun loginBySms(phone: String, verifyCode: String) {
        // The loading indicator shown here is hidden again in setOnComplete below.
        showLoading(true,"登录中...")
        request {
            setApi {
                val json = hashMapOf(
                    "phone" to phone,
                    "code" to verifyCode
                )
                apiService.loginBySms(JsonBodyUtil.toRequestBody(json))
            }
            setOnSuccess { result ->
                if (result != null && !result.token.isNullOrEmpty()) {
                    loginStatus.value = true
                    UserManager.instance.saveUserInfo(result)
                    uploadDeviceToken(result)
                }
            }
            setOnComplete {
                showLoading(false)
            }
        }
    }

    /**
     * 上传DeviceToken
     */
    fun uploadDeviceToken(userBean: UserInfoBean){
        // The upload is skipped entirely when no registration id is stored.
        val deviceToken = UserManager.instance.getRegistrationId()
        if (!deviceToken.isNullOrEmpty()){
            request(false){
                setApi {
                    // clientType is always sent as 2 and the version name is read from the
                    // application instance.
                    val int = hashMapOf(
                        "deviceToken" to deviceToken,
                        "versionNumber" to VersionUtils.getVersionName(ZhldlApp.instance),
                        "userName" to userBean.userName,
                        "clientType" to 2
                    )
                    apiService.setUmengToken(JsonBodyUtil.toRequestBody(int))
                }
            }
        }
    }

    /**
     * 发送验证码
     */
    fun sendVerifyCode(phone: String) {
        // Sets codeSentStatus to true on success and to false on error.
        request {
            setApi {
                // 调用接口发送验证码
                apiService.getSmsVerificationCode(phone, 2)
            }
            setOnSuccess {
                codeSentStatus.value = true
            }
            setOnError { _, _, _ ->
                codeSentStatus.value = false
            }
        }
    }
}
