/*
 * OkHttp interceptor that rebuilds each outgoing request with client, device, token, greenhouse
 * and version headers, then passes it down the chain. Token, device ID and greenhouse are read
 * from their managers on every call, so each request carries the state current at send time.
 */
package interceptor

import com.common.lib.base.app.BaseApp
import com.veldato.zhldl.base.manager.GreenHouseManager
import com.veldato.zhldl.base.manager.UserManager
import app.util.getVersionName
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val localToken = UserManager.getInstance().token
        val localDeviceId = UserManager.getInstance().getDeviceId()
        val greenHouse = GreenHouseManager.getInstance().greenHouse
        val original = chain.request()
        val request = original
            .newBuilder()
            .run {
                addHeader("clientType", "2")
                // Null or empty device ID and token are skipped rather than sent as blank headers.
                if (!localDeviceId.isNullOrEmpty()) {
                    addHeader("deviceId", localDeviceId)
                }
                if (!localToken.isNullOrEmpty()) {
                    addHeader("token", localToken)
                }
                // The three greenhouse IDs are added together, or none when no greenhouse is set.
                greenHouse?.let {
                    addHeader("companyId", it.companyId.toString())
                    addHeader("baseId", it.baseId.toString())
                    addHeader("greenhouseId", it.greenHouseId.toString())
                }

                getVersionName(BaseApp.getApp())?.takeIf { it.isNotEmpty() }?.let {
                    addHeader("versionNumber", it)
                }

                build()
            }

        return chain.proceed(request)
    }
}
