/*
 * Application entry point that splits startup between onCreate and initAll. onCreate stores the
 * singleton, registers the lifecycle logger, and sets up key-value storage, the network service
 * locator and the saved user. It also pre-initializes analytics and then listens for foreground
 * changes. Each time the app comes to the front, it clears the push badge and calls
 * CommonApi.handleApp if a user is logged in. initAll sets up crash reporting, routing, the X5 web
 * view, push and the default load-more view. The initialized flag, which ActivityLifecycleLogger
 * reads, ensures this happens only once.
 */
package com.veldato.zhldl.app

import android.content.Context
import api.CommonApi
import com.common.lib.base.app.AppLifecycleObserver
import com.common.lib.base.app.BaseApp
import com.veldato.zhldl.base.manager.UserManager
import com.veldato.zhldl.push.PushManager
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.smtt.sdk.QbSdk
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.PushAgent
import config.AppConfig
import interceptor.HeaderInterceptor
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import lifecycle.AppStateListener
import loadconfig.LoadMoreConfig
import ui.loadmore.gy.GyLoadMoreView
import network.ServiceLocator
import router.RouterManager
import storage.kv.KeyValueStore

class ZhldlApp : BaseApp() {
    companion object {
        /**
         * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
         * getContext returns this same object.
         */
        lateinit var instance: ZhldlApp

        fun getContext(): Context = instance
    }

    /**
     * Only initAll writes this, and only from false to true.
     */
    var initialized: Boolean = false
        private set

    override fun onCreate() {
        super.onCreate()
        // Assigned before ActivityLifecycleLogger is registered, because its callbacks read
        // instance.initialized.
        instance = this
        registerActivityLifecycleCallbacks(ActivityLifecycleLogger())
        KeyValueStore.init(this)
        initServices()
        UserManager.instance.loadUserInfo()
        initUmengAnalytics()
        registerLifecycleObserver()
    }

    private fun registerLifecycleObserver() {
        AppLifecycleObserver.addListener(object : AppStateListener {
            override fun onAppStateChanged(isFront: Boolean) {
                if (isFront) {
                    // Runs on every transition to the foreground, not just the first.
                    PushAgent.getInstance(this@ZhldlApp).setBadgeNum(0)
                    startDeferredInitIfAllowed()
                }
            }
        })
    }

    private fun initServices() {
        ServiceLocator.initServices(AppConfig.baseUrl, HeaderInterceptor())
    }

    private fun startDeferredInitIfAllowed() {
        if (UserManager.instance.isLoggedIn()) {
            // A new MainScope is created on each foreground call. Any exception from the request
            // is caught and printed, so it does not propagate.
            MainScope().launch {
                try {
                    val api = ServiceLocator.getService(CommonApi::class.java)
                    api.handleApp()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 延迟初始化，只执行一次
     */
    fun initAll() {
        if (initialized) {
            return
        }
        // Set before the steps run, so a repeated call returns immediately.
        initialized = true
        initCrashReport()
        initUiFramework()
        initX5WebView()
        initPushService()
        initLogging()
    }

    private fun initUmengAnalytics() {
        // 设置日志
        UMConfigure.setLogEnabled(false)
        // 初始化埋点
        UMConfigure.preInit(this, AppConfig.resolveProjectId(), "iot.znxjjqr")
        //设置页面自动采集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
    }

    private fun initUiFramework() {
        RouterManager.init(this)
    }

    private fun initCrashReport() {
        CrashReport.initCrashReport(this, AppConfig.appKey, false)
    }

    private fun initX5WebView() {
        // These settings are passed to initTbsSettings before initX5Environment starts the core.
        val map: MutableMap<String, Any> = HashMap()
        map["use_speedy_classloader"] = true
        map["use_dexloader_service"] = true
        //预初始化回调
        val cb: QbSdk.PreInitCallback = object : QbSdk.PreInitCallback {
            // Both callbacks are empty, so completion of the X5 core is not observed here.
            override fun onViewInitFinished(flag: Boolean) {}
            override fun onCoreInitFinished() {}
        }
        QbSdk.initTbsSettings(map)
        // 非wifi也下载
        QbSdk.setDownloadWithoutWifi(true)
        // x5内核初始化接口
        QbSdk.initX5Environment(this, cb)
    }

    private fun initPushService() {
        PushManager.getManager().init(this)
    }

    private fun initLogging() {
        // Registers GyLoadMoreView as the default load-more view for lists.
        LoadMoreConfig.setDefaultLoadMoreView(GyLoadMoreView())
    }


}
