package app.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import model.ChartEntry
import model.FilterOptionsPair

fun Date.addDays(i: Int): Date {
    val cal = Calendar.getInstance(Locale.CHINA).apply { time = this@addDays }
    cal.add(Calendar.DATE, i)
    return cal.getTime()
}
/**
 * Builds a text timestamp for the last second of this date, matching the pattern read by
 * parseDateTime.
 */
fun Date.endOfDay(): String {
    return "${SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(this)} 23:59:59"
}
fun Date.startOfDay(): String {
    return "${SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(this)} 00:00:00"
}

fun Date.daysInMonth(): Int {
    val calendar = Calendar.getInstance(Locale.CHINA).apply { time = this@daysInMonth }
    return calendar.getActualMaximum(Calendar.DATE)
}
/**
 * Keeps the current time of day; only the date moves back.
 */
fun daysAgo(days: Int): Date {
    val cal = Calendar.getInstance(Locale.CHINA).apply {
        add(Calendar.DATE, -days)
    }
    return cal.getTime()
}
fun Date.getYear(): Int {
    return Calendar.getInstance(Locale.CHINA).apply { time = this@getYear
    }.get(Calendar.YEAR)
}
/**
 * 获取上月最后一天
 */

fun lastDayOfPreviousMonth(): Date {
    val cal = Calendar.getInstance(Locale.CHINA)
    // Moving to day 1 first and then back one day lands on the last day of the previous month,
    // whatever its length.
    cal.set(Calendar.DATE, 1)
    cal.add(Calendar.DATE, -1)
    return cal.getTime()
}

/**
 * 获取上月第一天
 */
fun firstDayOfPreviousMonth(): Date {
    val cal = Calendar.getInstance(Locale.CHINA)
    // Subtracting the month first and then setting day 1 avoids day overflow, e.g. March 31 minus
    // a month would otherwise clamp to the end of February.
    cal.add(Calendar.MONTH, -1)
    cal.set(Calendar.DATE, 1)
    return cal.getTime()
}
fun lastWeekEnd(): Date {
    val cal = Calendar.getInstance(Locale.CHINA)
    val currentDay = cal.get(Calendar.DAY_OF_WEEK)
    // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so Monday gives offset 0 and Sunday counts as
    // the last day of the week, giving 6.
    val offset = if (currentDay == Calendar.SUNDAY) 6 else currentDay - 2
    cal.add(Calendar.DAY_OF_WEEK, -offset) // 本周一
    // One day before this Monday is the Sunday that ends last week.
    cal.add(Calendar.DATE, -1) // 上周日
    return cal.getTime()
}

fun lastWeekStart(): Date {
    val cal = Calendar.getInstance(Locale.CHINA).apply{
        // 计算本周第一天（周一）
        val currentDay = this.get(Calendar.DAY_OF_WEEK)
        val offset = if (currentDay == Calendar.SUNDAY) 6 else currentDay - 2
        this.add(Calendar.DAY_OF_WEEK, -offset) // 本周一
        this.add(Calendar.DATE, -7) // 上周一
    }
    return cal.getTime()
}


fun firstDayOfMonth(): Date {
    val cal = Calendar.getInstance(Locale.CHINA)
    cal.set(Calendar.DATE, 1)
    return cal.getTime()
}

fun todayCompact(): String {
    val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.CHINA)
    return dateFormat.format(Date())
}
fun thisWeekStart(): Date {
    val cal = Calendar.getInstance(Locale.CHINA).apply {
        //设置本周的第一天（周一）
        val currentDay = this.get(Calendar.DAY_OF_WEEK)
        val offset = if (currentDay == Calendar.SUNDAY) 6 else currentDay - 2
        this.add(Calendar.DAY_OF_WEEK, -offset) // 本周一
    }
    return cal.time
}
fun Date.toYearMonth(): FilterOptionsPair {
    return Calendar.getInstance(Locale.CHINA).apply { time = this@toYearMonth
    }.let {
        // Calendar.MONTH is zero-based, so 1 is added to give January as 1.
        FilterOptionsPair(
            year = it[Calendar.YEAR],
            month = it[Calendar.MONTH] + 1
        )
    }
}
fun Date.toYearMonthDay(): ChartEntry {
    return Calendar.getInstance(Locale.CHINA).apply { time = this@toYearMonthDay
    }.let {
        ChartEntry(
            year = it[Calendar.YEAR],
            month = it[Calendar.MONTH] + 1,
            day = it[Calendar.DATE]
        )
    }
}


/**
 * Unparseable input falls back to the current time instead of throwing, so callers cannot tell bad
 * input from now.
 */
fun String.parseDate(): Date {
    return try {
        SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(this) ?: Date(System.currentTimeMillis())
    } catch (e: Exception) {
        e.printStackTrace()
        Date(System.currentTimeMillis())
    }
}

/**
 * 将String转Date  yyyy-MM-dd HH:mm:ss
 */
fun String.parseDateTime(): Date {
    return try {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(this)?: Date(System.currentTimeMillis())
    } catch (e: Exception) {
        e.printStackTrace()
        Date(System.currentTimeMillis())
    }
}

fun Date.formatMonthDay(): String {
    val dateFormat = SimpleDateFormat("MM.dd", Locale.CHINA)
    return dateFormat.format(this)
}

// 将Date转String  yyyy-MM-dd
fun Date.formatDate(): String {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
    return dateFormat.format(this)
}
// 将Date转String  yyyy/MM/dd
fun Date.formatSlashDate(): String {
    val dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.CHINA)
    return dateFormat.format(this)
}
/**
 * 将Date转String   yyyy-MM-dd HH:mm:ss
 */
fun Date.formatDateTime(): String {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
    return dateFormat.format(this)
}
fun String.parseYearMonth(): Date {
    return try {
        SimpleDateFormat("yyyy-MM", Locale.CHINA).parse(this) ?: Date(System.currentTimeMillis())
    } catch (e: Exception) {
        e.printStackTrace()
        Date(System.currentTimeMillis())
    }
}

/** The date helpers above, for callers that pass the date as an argument. */
object DateUtils {
    fun addDays(date: Date, days: Int): Date = date.addDays(days)
    fun endOfDay(date: Date): String = date.endOfDay()
    fun startOfDay(date: Date): String = date.startOfDay()
    fun daysInMonth(date: Date): Int = date.daysInMonth()
    fun daysAgo(days: Int): Date = app.util.daysAgo(days)
    fun getYear(date: Date): Int = date.getYear()
    fun lastDayOfPreviousMonth(): Date = app.util.lastDayOfPreviousMonth()
    fun lastWeekEnd(): Date = app.util.lastWeekEnd()
    fun toYearMonthDay(date: Date): ChartEntry = date.toYearMonthDay()
    fun parseDate(text: String): Date = text.parseDate()
    fun parseDateTime(text: String): Date = text.parseDateTime()
    fun formatMonthDay(date: Date): String = date.formatMonthDay()
    fun formatDate(date: Date): String = date.formatDate()
    fun formatSlashDate(date: Date): String = date.formatSlashDate()
    fun parseYearMonth(text: String): Date = text.parseYearMonth()
    fun firstDayOfPreviousMonth(): Date = app.util.firstDayOfPreviousMonth()
    fun lastWeekStart(): Date = app.util.lastWeekStart()
    fun firstDayOfMonth(): Date = app.util.firstDayOfMonth()
    fun thisWeekStart(): Date = app.util.thisWeekStart()
}
