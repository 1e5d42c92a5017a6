/*
 * Opens a router path that may carry a query. Text after "?" is turned into a Bundle of string
 * extras, and the rest is passed to RouterManager for navigation.
 */
package app.util

import android.content.Context
import android.os.Bundle
import router.RouterManager

object NavigationHelper {

    fun navigate(context: Context, path: String?) {
        // A null or empty path returns at once without navigating.
        var pathStr = if(path.isNullOrEmpty()) return else path
        val bundle: Bundle?
        if (pathStr.contains("?")) {
            // The split is on every "?", so only the text between the first and second "?" becomes
            // parameters; "/a/b?x=1" routes to "/a/b" with x = "1".
            val split = pathStr.split("?")
            pathStr = split[0]
            bundle = parseParams(split[1])
        } else {
            bundle = null
        }
        try {
            val navigate = RouterManager.getInstance().build(pathStr)
            if (bundle != null) {
                navigate.with(bundle)
            }
            navigate.navigation(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 解析参数 "key=value&key2=value2"
     */
    fun parseParams(params: String): Bundle {
        val bundle = Bundle()
        if (params.contains("&")) {
            val parts = params.split("&")
            for (part in parts) {
                // Only the first two pieces are used, so "k=a=b" stores "a" under k.
                val details = part.split("=")
                // A pair whose value is the literal "null" is skipped, but only when several pairs
                // are joined by "&"; a pair without "=" is skipped too.
                if (details.size > 1 && details[1] != "null")
                    bundle.putString(details[0], details[1])
            }
        } else {
            val details = params.split("=")
            if (details.size > 1)
                bundle.putString(details[0], details[1])
        }
        return bundle
    }
}
