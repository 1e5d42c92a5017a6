/*
 * Logs every activity lifecycle callback and keeps ActivityStack in step by pushing on create and
 * popping on destroy. On creation it also checks whether ZhldlApp has run its deferred
 * initialization. If it has not, and the activity is a GYBaseActivity other than the splash or web
 * view screen, SplashActivity is started in a new task and the current task's activities are
 * finished. All other activities pass through untouched.
 */
package com.veldato.zhldl.app

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.common.lib.util.Logger
import com.veldato.zhldl.base.ui.base.activity.GYBaseActivity
import com.veldato.zhldl.base.web.GYWebViewActivity
import com.veldato.zhldl.ui.activity.SplashActivity
import app.activity.ActivityStack

class ActivityLifecycleLogger : Application.ActivityLifecycleCallbacks {
    companion object {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Logger.error("ActivityLifecycle", "onActivityCreated:${activity.javaClass.name}")
        // Pushed before any early return, so every created activity is tracked and matches the pop
        // in onActivityDestroyed.
        ActivityStack.getInstance().pushActivity(activity)

        // Once ZhldlApp.initAll has set the flag, no redirect happens for any later activity.
        if (ZhldlApp.instance.initialized) {
            return
        }

        //非闪屏和webview页面
        if (activity is SplashActivity || activity is GYWebViewActivity
            //仅处理 GYBaseActivity 页面
            || activity !is GYBaseActivity<*>) {
            return
        }
        // finishAffinity on the next line closes this activity and those below it in the same
        // task, so the splash screen becomes the only entry point.
        val intent = Intent(activity, SplashActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
        activity.finishAffinity()
    }

    override fun onActivityStarted(activity: Activity) {
        Logger.error("ActivityLifecycle", "onActivityStarted:${activity.javaClass.name}")
    }

    override fun onActivityResumed(activity: Activity) {
        Logger.error("ActivityLifecycle", "onActivityResumed:${activity.javaClass.name}")
    }

    override fun onActivityPaused(activity: Activity) {
        Logger.error("ActivityLifecycle", "onActivityPaused:${activity.javaClass.name}")
    }

    override fun onActivityStopped(activity: Activity) {
        Logger.error("ActivityLifecycle", "onActivityStopped:${activity.javaClass.name}")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        Logger.error("ActivityLifecycle", "onActivitySaveInstanceState:${activity.javaClass.name}")
    }

    override fun onActivityDestroyed(activity: Activity) {
        Logger.error("ActivityLifecycle", "onActivityDestroyed:${activity.javaClass.name}")
        ActivityStack.getInstance().popActivity(activity)
    }
}
