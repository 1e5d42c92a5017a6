package com.common.lib.base.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import lifecycle.AppStateListener

/**
 * Counts started activities: the app is in front while at least one is started.
 */
object AppLifecycleObserver : Application.ActivityLifecycleCallbacks {

    private val listeners = mutableListOf<AppStateListener>()
    private var startedCount = 0

    fun addListener(listener: AppStateListener) {
        listeners.add(listener)
    }

    override fun onActivityStarted(activity: Activity) {
        if (startedCount++ == 0) listeners.toList().forEach { it.onAppStateChanged(true) }
    }

    override fun onActivityStopped(activity: Activity) {
        if (--startedCount == 0) listeners.toList().forEach { it.onAppStateChanged(false) }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
