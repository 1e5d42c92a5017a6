package com.common.lib.base.app

import android.app.Application

/**
 * Application base: keeps the instance for code without a Context and reports foreground changes
 * to [AppLifecycleObserver].
 */
abstract class BaseApp : Application() {

    companion object {
        private lateinit var instance: BaseApp

        @JvmStatic
        fun getApp(): BaseApp = instance

        val app: BaseApp
            @JvmName("app") get() = instance
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        registerActivityLifecycleCallbacks(AppLifecycleObserver)
    }
}
