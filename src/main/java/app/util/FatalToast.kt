package app.util

import android.widget.Toast
import androidx.fragment.app.Fragment

/** A failure the user must notice: the app's toast, shown long. */
fun Fragment.toastFatal(msg: CharSequence) {
    context?.let {
        makeToast(it, msg, Toast.LENGTH_LONG).show()
    }
}
