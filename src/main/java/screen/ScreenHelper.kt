/*
 * Forces landscape on the given activity; the system may recreate it to apply the change.
 */
package screen

import android.app.Activity
import android.content.pm.ActivityInfo

/** Screen orientation of an activity. */
object ScreenHelper {

    fun lockLandscape(activity: Activity) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }
}
