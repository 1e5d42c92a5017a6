/*
 * Runs a suspend API call in a coroutine and routes its outcome. A code of 200 goes to the success
 * callback. Any other code goes through handleResponse, and a thrown exception goes through
 * handleException; both give a (code, toast, message) triple for the error callback. Login-expired
 * codes trigger logout, which clears the stored user and greenhouse, opens the login route and
 * tells the server. Limit codes clear the saved greenhouse only when the caller asks for that
 * check.
 */
package com.veldato.zhldl.base.http

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter
import com.common.lib.base.app.BaseApp
import com.common.lib.util.NetworkHelper
import com.veldato.zhldl.base.bean.ResponseBean
import com.veldato.zhldl.base.manager.GreenHouseManager
import com.veldato.zhldl.base.manager.UserManager
import network.ServiceLocator
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.activity.ActivityStack as ActivityManager
import api.UserApi as UserService
import app.util.ToastUtils

abstract class HttpRequests {

    companion object {

        /**
         * Callback order depends on the outcome. On a thrown exception, error runs first and
         * complete runs last. On a returned response, the finally block runs complete before
         * success or error. A cancelled call invokes complete but never error.
         */
        fun <T> launchRequest(
            coroutineScope: CoroutineScope,
            request: suspend () -> ResponseBean<T>,
            success: ((T?) -> Unit)? = null,
            error: ((Int, CharSequence?, String) -> Unit)? = null,
            complete: (() -> Unit)? = null,
            showErrorToast: Boolean = true,
            isNeedCheckLimit: Boolean = false,
        ): Job {
            // Main.immediate keeps every callback on the main thread and starts without a dispatch
            // hop when the caller is already there.
            return coroutineScope.launch(Dispatchers.Main.immediate) {
                val responseBean = try {
                    request.invoke()
                } catch (e: Exception) {
                    e.printStackTrace()
                    val data = handleException(e, showErrorToast)
                    data?.let {
                        error?.invoke(it.first, it.second, it.third)
                    }
                    // Leaving here keeps the code check below from running without a response, and
                    // the finally block still calls complete.
                    return@launch
                } finally {
                    complete?.invoke()
                }
                // Only 200 counts as success; its data may be null and is passed on unchanged.
                if (responseBean.code == 200) {
                    success?.invoke(responseBean.data)
                } else {
                    val (code, toast, msg)= handleResponse(responseBean, showErrorToast)
                    error?.invoke(code,toast,msg)
                    // This runs after the error callback, so that callback still sees the saved
                    // greenhouse before it is cleared.
                    if(isNeedCheckLimit){
                        //命中限制状态码时清掉当前保存的大棚信息
                        if (isLimitCode(responseBean.code)){
                            GreenHouseManager.getInstance().saveGreenHouse(null)
                        }
                    }

                }
            }
        }

        /**
         * 规则：
         * 无网络：网络开小差了，请重试
         * 有网络：服务器开小差了，请稍后再试
         */
        fun handleException(e: Exception, showErrorToast: Boolean = true): Triple<Int, CharSequence?, String>? {
            // 取消异常无需处理
            if (e is CancellationException) {
                // Returning null makes launchRequest skip the error callback, so cancelling the
                // scope shows no toast and reports no error.
                return null
            }
            // 无网络
            if (!NetworkHelper.isNetworkConnected(BaseApp.getApp())) {
                // The branch is chosen from connectivity at the moment of failure, not from the
                // exception type. Both branches report code -1, which keeps exception failures
                // apart from server codes.
                if (showErrorToast) {
                    ToastUtils.showGlobalToast("网络开小差了，请重试~")
                }
                return Triple(
                    -1, "网络开小差了，请重试~",
                    "网络开小差了，请重试~"
                )
            }
            // 有网络
            if (showErrorToast) {
                ToastUtils.showGlobalToast("服务器开小差了，请稍后再试~")
            }

            return Triple(
                -1,
                "服务器开小差了，请稍后再试~",
                "服务器开小差了，请稍后再试~"
            )
        }

        /**
         * 规则：登录失效时退出登录
         */
        fun handleResponse(
            response: ResponseBean<*>,
            showErrorToast: Boolean = true
        ): Triple<Int, CharSequence?, String> {
            // The server toast is shown only when the flag is set and the text is non-empty. A
            // null toast is still returned unchanged in the triple.
            response.toast?.let {
                if (showErrorToast && it.isNotEmpty()) {
                    ToastUtils.showGlobalToast(it)
                }
            }
            // Example: code 520 logs out and returns (520, toast, the login-expired message),
            // while code 500 skips logout and gets the page-load message.
            if (isLoginExpiredCode(response.code)) {
                logout()
                return Triple(
                    response.code,
                    response.toast,
                    "登录信息已失效，请重新登录~"
                )
            }

            val result =
                Triple(
                    response.code,
                    response.toast,
                    "页面加载失败，请重试~"
                )

            return result
        }

        // 登录失效的状态码
        fun isLoginExpiredCode(code: Int): Boolean {
            return code == 401
                    || code == 520
                    || code == 522
        }

        fun isLimitCode(code: Int): Boolean {
            // The same set drives both the greenhouse reset in launchRequest and shouldRefresh.
            return code == 530 ||
                    code == 531 ||
                    code == 532 ||
                    code == 19019

        }

        /** A detail request failed with a limit code: the lists that led there must reload. */
        fun shouldRefresh(code: Int): Boolean = isLimitCode(code)

        fun logout() {
            // This is read before clearUser, because afterwards the stored user is gone and the
            // server call would have no name to send.
            val oldUserName = UserManager.getInstance().getUserInfo()?.userName
            UserManager.getInstance().clearUser()
            GreenHouseManager.getInstance().clearGreenHouse()

            // This is captured before navigating, so it refers to the screen that was showing.
            // finishAffinity then closes it and the activities below it in its task.
            val topActivity: Activity? = ActivityManager.getInstance().getTopActivity()
            ARouter.getInstance().build("/app/login").navigation()

            topActivity?.finishAffinity()
            oldUserName?.let {
                // MainScope is a fresh scope tied to no screen, so the server call outlives the
                // finished activities. Failures are only printed and do not undo the local logout.
                MainScope().launch {
                    try {
                        ServiceLocator.get(UserService::class.java).logout(
                            it,
                            2
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
