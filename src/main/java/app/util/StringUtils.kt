package app.util

/**
 * 文本展示：空值显示 "--"，数字去掉末尾的 ".0"。
 */
object StringUtils {

    const val DASH = "--"

    fun textOrDash(text: Any?): String {
        val value = text?.toString()
        return if (value.isNullOrBlank()) DASH else value
    }

    fun formatText(text: Any?): String = textOrDash(text)

    fun orDash(text: Any?): String = textOrDash(text)

    fun nullToDash(text: Any?): String = textOrDash(text)

    fun displayText(text: Any?): String = textOrDash(text)

    fun toDisplayText(text: Any?): String = textOrDash(text)

    fun orDefault(text: Any?): String = textOrDash(text)

    fun notNull(text: Any?): String = textOrDash(text)

    fun format(text: Any?): String = if (text is Number) formatNumber(text) else textOrDash(text)

    @JvmName("orDashOf")
    fun String?.orDash(): String = textOrDash(this)

    fun formatNumber(number: Number?): String {
        if (number == null) return DASH
        val value = number.toDouble()
        return if (value == Math.floor(value) && !value.isInfinite()) value.toLong().toString() else number.toString()
    }

    fun formatCount(number: Number?): String = formatNumber(number)

    fun numberToText(number: Number?): String = formatNumber(number)

    fun intOrDash(number: Number?): String = formatNumber(number)

    /** 变化量：正数带 "+"。 */
    fun formatChange(number: Number?): String {
        if (number == null) return DASH
        val text = formatNumber(number)
        return if (number.toDouble() > 0) "+$text" else text
    }
}

fun CharSequence?.textOrDash(): String = StringUtils.textOrDash(this)

fun Number?.numberOrDash(): String = StringUtils.formatNumber(this)
