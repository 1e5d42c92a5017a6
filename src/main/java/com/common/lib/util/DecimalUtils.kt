/*
 * Number helpers for truncated division, two-decimal rounding and short decimal strings, offered
 * both as top-level or extension functions and as DecimalUtils members that forward to them.
 */
package com.common.lib.util

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

fun divide2(number: Number, divider: Number, scale: Int = 2): Double {
    // Truncates toward zero at the given scale: divide2(10, 3) gives 3.33 and divide2(-10, 3)
    // gives -3.33. A zero divider makes BigDecimal.divide throw ArithmeticException.
    return BigDecimal.valueOf(number.toDouble())
        .divide(
            BigDecimal.valueOf(divider.toDouble()),
            scale,
            RoundingMode.DOWN
        )
        .toDouble()
}

fun Double.roundToTwoDecimals(): Double {
    // Locale.US fixes the decimal point as '.', so the formatted text always parses back. For
    // example, 3.14159 becomes "3.14", and 0.5 becomes ".50" because '#' drops a zero integer
    // part.
    val df = DecimalFormat("#.00", DecimalFormatSymbols(Locale.US))
    val formatted = df.format(this)
    return formatted.toDouble()
}

fun Double.toPlainString2(): String {
    return BigDecimal(this.toString())
        .stripTrailingZeros()
        .toPlainString()
}

/**
 * 将 Float 类型值转换为字符串
 * 如果是整数，返回整数字符串；否则保留原始 Float 字符串
 */
fun floatToString(value: Float): String {
    return if (value.toInt().toFloat() == value) {
        value.toInt().toString()
    } else {
        value.toString()
    }
}

/** The number helpers above, for callers that pass the number as an argument. */
object DecimalUtils {
    fun divide2(number: Number, divider: Number, scale: Int = 2): Double =
        com.common.lib.util.divide2(number, divider, scale)

    fun roundToTwoDecimals(value: Double): Double = value.roundToTwoDecimals()
    fun toPlainString2(value: Double): String = value.toPlainString2()
    fun floatToString(value: Float): String = com.common.lib.util.floatToString(value)
    fun divideDefaultScale(number: Number, divider: Number): Double = divide2(number, divider)
}

/** divide2 at its default scale, with the number as receiver. */
fun Number.divideBy(divider: Number): Double = divide2(this, divider)

