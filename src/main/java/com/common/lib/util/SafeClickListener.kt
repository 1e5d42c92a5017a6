/*
 * Drops clicks that come within interval ms of the last accepted one. Only accepted clicks move
 * lastClickTime, so with 500 a tap at +300 is dropped and one at +600 passes.
 */
package com.common.lib.util

import android.view.View

open class SafeClickListener(
    private val interval: Long,
    private val onSafeClick: (View) -> Unit
) : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime > interval) {
            onSafeClick.invoke(v)
            lastClickTime = currentTime
        }
    }
}
