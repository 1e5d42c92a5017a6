package com.common.lib.permission

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Runtime permissions: asks for those not granted yet and reports whether all are granted.
 */
object PermissionHelper {

    /**
     * @param stopWhenPermanentlyDenied when a permission is denied for good ("don't ask again"),
     * [onResult] is not called
     */
    fun request(
        activity: ComponentActivity,
        permissions: Array<String>,
        stopWhenPermanentlyDenied: Boolean = true,
        onResult: (Boolean) -> Unit
    ) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            onResult(true)
            return
        }
        activity.activityResultRegistry.register(
            "permission_${System.nanoTime()}", ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            val granted = result.values.all { it }
            val permanentlyDenied = result.any { (permission, ok) ->
                !ok && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
            }
            if (granted || !(stopWhenPermanentlyDenied && permanentlyDenied)) {
                onResult(granted)
            }
        }.launch(missing.toTypedArray())
    }
}
