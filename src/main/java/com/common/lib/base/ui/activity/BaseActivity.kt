package com.common.lib.base.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.common.lib.util.setLightStatusBar

/**
 * Activity base of the app and its library screens.
 */
abstract class BaseActivity : AppCompatActivity() {

    /** Whether the screen takes the default look: a light status bar with dark icons. */
    open fun useDefaultConfig(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (useDefaultConfig()) {
            setLightStatusBar()
        }
    }
}
