package com.veldato.zhldl.login

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.veldato.zhldl.ui.activity.AccountLoginActivity
import com.veldato.zhldl.ui.activity.PhoneLoginActivity

/**
 * The login routes of ARouter$$Group$$app, entered as that table enters them, while the table
 * waits out of the build for its other screens. Drop this once it is in.
 */
fun addLoginRoutes() {
    ARouter.getInstance().addRouteGroup(IRouteGroup { atlas ->
        atlas["/app/accountLogin"] = RouteMeta.build(RouteType.ACTIVITY, AccountLoginActivity::class.java, "/app/accountlogin", "app", null, -1, Int.MIN_VALUE)
        atlas["/app/login"] = RouteMeta.build(RouteType.ACTIVITY, PhoneLoginActivity::class.java, "/app/login", "app", null, -1, Int.MIN_VALUE)
    })
}
