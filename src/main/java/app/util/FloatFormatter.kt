package app.util

import com.common.lib.util.floatToString

/** Shows a number without a trailing ".0" when it is whole. */
object FloatFormatter {
    fun format(value: Float): String = floatToString(value)
}
