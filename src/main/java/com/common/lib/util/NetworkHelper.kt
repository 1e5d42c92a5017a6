/*
 * Answers whether the device has an active network. It uses NetworkCapabilities on API 23 and
 * above and the deprecated NetworkInfo below that, and returns false when there is no
 * ConnectivityManager.
 */
package com.common.lib.util

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

object NetworkHelper {

    /**
     * The lint check is silenced here, so the manifest must declare ACCESS_NETWORK_STATE for these
     * calls.
     */
    @SuppressLint("MissingPermission")
    fun isNetworkConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return if (cm != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val network = cm.activeNetwork
                val capabilities = cm.getNetworkCapabilities(network)
                // Only Wi-Fi, cellular or Ethernet transports count. With no active network the
                // capabilities are null and the result is false.
                capabilities?.run {
                    hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                } ?: false
            } else {
                @Suppress("DEPRECATION")
                val info = cm.activeNetworkInfo
                info?.isConnected ?: false
            }
        } else {
            false
        }
    }
}
