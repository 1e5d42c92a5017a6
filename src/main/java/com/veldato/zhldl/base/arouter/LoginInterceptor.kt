package com.veldato.zhldl.base.arouter

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.alibaba.android.arouter.launcher.ARouter
import com.veldato.zhldl.base.manager.UserManager

/**
 * Sends a logged-out user to the login screen; the login screens and web pages open without a
 * login.
 */
class LoginInterceptor : IInterceptor {

    private val openPaths = setOf("/app/login", "/app/accountLogin", "/common/web")

    override fun init(context: Context?) {}

    override fun process(postcard: Postcard, callback: InterceptorCallback) {
        if (UserManager.getInstance().isLoggedIn || postcard.path in openPaths) {
            callback.onContinue(postcard)
        } else {
            callback.onInterrupt(null)
            ARouter.getInstance().build("/app/login").navigation()
        }
    }
}
