/*
 * Once added to a ViewTreeObserver, it reports on each global layout pass the root view's height
 * minus the visible frame's bottom. More than 300 px counts as the keyboard being shown.
 */
package com.common.lib.util

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

class KeyboardVisibilityListener(
    private val container: View,
    private val onShow: (isShow: Boolean, height: Int) -> Unit
): ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val r = Rect()
        container.getWindowVisibleDisplayFrame(r)
        val height = container.rootView.height - r.bottom
        onShow.invoke(height > 300, height)
    }
}
