@file:JvmName("FullscreenHelper")

package ui.window

import android.app.Activity
import android.view.View
import android.view.WindowManager

/**
 * Sets the window fullscreen flag, then ORs immersive flags into the current UI visibility so bits
 * already set stay on.
 */
fun Activity.setFullscreen() {
    val window = this.window
    window.setFlags(
        WindowManager.LayoutParams.FLAG_FULLSCREEN,    //   WindowManager.LayoutParams.FLAG_FULLSCREEN 全屏
        WindowManager.LayoutParams.FLAG_FULLSCREEN
    )

    // Sticky immersive mode: layout behind the system bars and hide the navigation bar
    window.decorView.systemUiVisibility =
        window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
}
