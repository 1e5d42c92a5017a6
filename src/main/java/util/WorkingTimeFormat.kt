/*
 * Text that is not a number counts as zero hours. The whole part is cut toward zero and the rest
 * is rounded half up to minutes: "1.999" gives [1, 60] and "-1.5" gives [-1, -30]. The other
 * methods return the result of format.
 */
package util

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Turns the hours typed for a work record ("8.5") into the record's working time: whole hours and
 * minutes ([8, 30]).
 */
object WorkingTimeFormat {

    fun format(workHour: String): Array<Int> {
        val hours = workHour.trim().toBigDecimalOrNull() ?: BigDecimal.ZERO
        val whole = hours.setScale(0, RoundingMode.DOWN)
        val minutes = hours.subtract(whole).multiply(BigDecimal(60)).setScale(0, RoundingMode.HALF_UP)
        return arrayOf(whole.toInt(), minutes.toInt())
    }

    fun split(workHour: String): Array<Int> = format(workHour)

    fun getWorkingTimeDesc(workHour: String): Array<Int> = format(workHour)

    fun toWorkingTime(workHour: String): Array<Int> = format(workHour)
}
