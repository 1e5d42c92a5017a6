package app.util

import androidx.fragment.app.Fragment

/** The fragment toast under the name the dialogs call it by. */
fun Fragment.toastFatal(msg: CharSequence) = showFragmentToast(msg)
