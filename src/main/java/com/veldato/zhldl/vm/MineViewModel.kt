/*
 * Drives the profile screen's user info and version checks from VersionState actions. VersionNone
 * fetches the user detail, shows it and stores it through UserManager. CheckVersion asks the
 * server for the latest version, sending the installed version name. A check started by a click is
 * throttled to one per second. It also gets feedback: a toast when no newer version applies, or
 * the version record posted to upgradeLiveData when a newer one has a download URL. Checks not
 * started by a click only fill versionLiveData.
 */
package com.veldato.zhldl.vm

import androidx.lifecycle.MutableLiveData
import api.CommonApi
import api.UserApi
import com.common.lib.util.JsonBodyUtil
import com.veldato.zhldl.app.ZhldlApp
import com.veldato.zhldl.base.bean.UserInfoBean
import com.veldato.zhldl.base.manager.UserManager
import com.veldato.zhldl.base.viewmodel.GYBaseViewModel
import com.veldato.zhldl.bean.VersionInfoBean
import network.ServiceLocator
import app.util.VersionUtils
import app.state.VersionState

class MineViewModel : GYBaseViewModel<VersionState>() {


    /**
     * Time of the last accepted click check, in milliseconds; starting at 0 lets the first click
     * through.
     */
    private var lastClickTime = 0L

    private val versionService by lazy { ServiceLocator.get(CommonApi::class.java) }

    private val userService by lazy { ServiceLocator.get(UserApi::class.java) }

    val userInfoLiveData = MutableLiveData<UserInfoBean>()
    val versionLiveData = MutableLiveData<VersionInfoBean>()
    val upgradeLiveData = MutableLiveData<VersionInfoBean>()

    override fun handleIntent(intent: VersionState) {
        when (intent) {

            VersionState.VersionNone -> {
                loadUserInfo()
            }

            is VersionState.CheckVersion -> {
                if (intent.isClick) {
                    val currentTime = System.currentTimeMillis()
                    // Example: a click is accepted at 10000 and the next comes at 10600; 600 <
                    // 1000, so it is dropped and lastClickTime stays 10000. Checks not started by
                    // a click skip this window and do not move it.
                    if (currentTime - lastClickTime < 1000) return
                    lastClickTime = currentTime
                }
                checkVersion(intent.isClick)
            }

        }
    }


    /**
     * 检查版本
     * isClick 是否是点击版本检查,控制是否弹窗
     */
    fun checkVersion(isClick: Boolean) {

        val currentVersionName = VersionUtils.getVersionName(ZhldlApp.getContext())
        // Without an installed version name there is nothing to compare, so no request is sent.
        if (currentVersionName.isNullOrEmpty()) return

        request {

            api = {
                val body = hashMapOf<String, Any?>().apply {
                    put("versionNumber", currentVersionName)
                }

                // 将Map转换为RequestBody
                val requestBody = JsonBodyUtil.toRequestBody(body)
                versionService.getLastVersion(requestBody)
            }
            // versionLiveData is set on every success; only click-started checks go on to the
            // toast or upgrade branch.
            onSuccess = {
                versionLiveData.value = it

                if (isClick) {
                    val versionNumber = versionLiveData.value?.versionNumber

                    // An empty version number from the server is treated as already being on the
                    // latest version.
                    if (versionNumber.isNullOrEmpty()) {
                        showToast("当前已是最新版本")
                    } else {
                        if (VersionUtils.isNewerVersion(currentVersionName, versionNumber)) {
                            // A newer version with an empty ossUrl produces neither an upgrade
                            // event nor a toast.
                            if (!versionLiveData.value?.ossUrl.isNullOrEmpty()) {
                                upgradeLiveData.value = versionLiveData.value
                            }
                        } else {
                            showToast("当前已是最新版本")
                        }
                    }
                }

            }

            // A failed check clears versionLiveData and shows nothing, even when it was started by
            // a click.
            onError = { _, _, _ ->
                versionLiveData.value = null
            }

        }
    }


    /**
     * 加载用户信息
     */
    fun loadUserInfo() {
        request {
            api = { userService.getUserDetail() }
            onSuccess = {
                it?.let {
                    userInfoLiveData.value = it

                    //保存用户信息
                    UserManager.getInstance().saveUserInfo(it)
                }
            }
        }
    }

    /** The fragment's name for sending an intent. */
    fun update(intent: VersionState) = handleIntent(intent)

}
