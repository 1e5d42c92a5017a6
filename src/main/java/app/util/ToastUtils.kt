/*
 * Toast helpers that all build through makeToast, which swaps the standard toast view for the
 * gy_toast layout and centers it on screen. The wrappers differ only in where the Context comes
 * from: an Activity, an attached Fragment, or the application from BaseApp.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.common.lib.base.app.BaseApp
import com.veldato.zhldl.base.R

fun makeToast(context: Context?, msg: CharSequence?, duration: Int): Toast {
    val toast = Toast.makeText(context, msg, duration)
    // The layout's root must be a TextView, or the cast below throws; the message is set on it
    // directly.
    val view = LayoutInflater.from(context).inflate(R.layout.gy_toast, null)

    (view as TextView).text = msg
    toast.view = view
    toast.setGravity(Gravity.CENTER, 0, 0)
    return toast
}

fun Activity.showToast(msg: CharSequence) {
    makeToast(this,msg, Toast.LENGTH_SHORT).show()
}

fun Fragment.showFragmentToast(msg: CharSequence) {
    // Shows nothing while the fragment has no context, that is, when it is not attached.
    context?.let {
        makeToast(requireContext(),msg, Toast.LENGTH_SHORT).show()
    }
}

fun showGlobalToast(msg: CharSequence, duration: Int = Toast.LENGTH_SHORT) {
    // Uses the application context, so it needs no Activity.
    makeToast(BaseApp.getApp(),msg, duration).show()
}

/** The toast helpers above, for callers that name them through an object. */
object ToastUtils {
    fun showToast(context: Context?, msg: CharSequence?) {
        makeToast(context, msg, Toast.LENGTH_SHORT).show()
    }

    fun show(context: Context?, msg: CharSequence?) = showToast(context, msg)

    fun showFragmentToast(fragment: Fragment, msg: CharSequence) = fragment.showFragmentToast(msg)

    fun showGlobalToast(msg: CharSequence) = app.util.showGlobalToast(msg)
}
