/*
 * Passes a suppressed exception to the platform addSuppressed when the Android SDK level is 19 or
 * higher, or unknown. On older levels it falls back to the SuppressionHelper version.
 */
package app.compat

import app.exception.SuppressionHelper

open class ThrowableSuppressCompat : SuppressionHelper() {
    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isSdkAtLeast(19)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    fun isSdkAtLeast(sdkInt: Int): Boolean {
        // A null level means the code is not running on Android, and that counts as new enough.
        val currentSdk = SdkIntHolder.sdkInt ?: return true
        return currentSdk >= sdkInt
    }

    /** Android SDK level read by reflection; null when not running on Android. */
    object SdkIntHolder {
        val sdkInt: Int? = runCatching {
            val buildClass = Class.forName("android.os.Build\$VERSION")
            (buildClass.getField("SDK_INT").get(null) as? Int)
        }.getOrNull()?.takeIf { it > 0 }
    }
}
