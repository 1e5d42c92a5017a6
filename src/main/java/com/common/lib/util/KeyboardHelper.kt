/*
 * Hides or shows the soft keyboard through the system InputMethodManager. When the service cast
 * yields null, both methods do nothing.
 */
package com.common.lib.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * 软键盘
 */
object KeyboardHelper {

    fun hideKeyboard(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showKeyboard(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // The keyboard is shown by two calls in sequence: showSoftInput, then a forced toggle.
        imm?.showSoftInput(view, InputMethodManager.RESULT_SHOWN)
        imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }
}
