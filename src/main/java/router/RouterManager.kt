/*
 * init must run once at app start, before getInstance is used, because ARouter reads the cache
 * written here during its own init. A route table is loaded only if its class name is listed in
 * ROUTE_TABLES.
 */
package router

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.utils.Consts

/**
 * ARouter, started with the app's route and interceptor tables.
 */
object RouterManager {

    /** The tables of this app and of ARouter itself. */
    private val ROUTE_TABLES = setOf(
        "${Consts.ROUTE_ROOT_PAKCAGE}.ARouter\$\$Root\$\$app",
        "${Consts.ROUTE_ROOT_PAKCAGE}.ARouter\$\$Root\$\$base",
        "${Consts.ROUTE_ROOT_PAKCAGE}.ARouter\$\$Interceptors\$\$base",
        "${Consts.ROUTE_ROOT_PAKCAGE}.ARouter\$\$Root\$\$arouterapi",
        "${Consts.ROUTE_ROOT_PAKCAGE}.ARouter\$\$Providers\$\$arouterapi",
    )

    fun init(app: Application) {
        // ARouter finds its tables by scanning the app's dex files, unless the app version is
        // unchanged: then it reads the list it cached. The list is given to it that way, so the
        // tables load wherever the app runs.
        val info = app.packageManager.getPackageInfo(app.packageName, 0)
        // commit, not apply, so the values are stored before ARouter.init reads them on the next
        // line.
        app.getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, Context.MODE_PRIVATE).edit()
            .putStringSet(Consts.AROUTER_SP_KEY_MAP, ROUTE_TABLES)
            .putString(Consts.LAST_VERSION_NAME, info.versionName)
            .putInt(Consts.LAST_VERSION_CODE, info.versionCode)
            .commit()
        ARouter.init(app)
    }

    fun getInstance(): ARouter = ARouter.getInstance()
}
