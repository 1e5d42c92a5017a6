package util

import com.common.lib.util.floatToString

/** The number without a trailing ".0" when it is whole. */
fun Float.formatFloatToStr(): String = floatToString(this)
