/*
 * Picks one day for each end of the period and turns it into the request string, through
 * startOfDay for the start and endOfDay for the end. Yesterday uses the same day at both ends,
 * while the current week and month end on today. The nullable forms return null for a null period.
 */
package date

import app.enums.RankTimeFilterType
import app.util.endOfDay
import app.util.firstDayOfMonth
import app.util.firstDayOfPreviousMonth
import app.util.lastDayOfPreviousMonth
import app.util.lastWeekEnd
import app.util.lastWeekStart
import app.util.startOfDay
import app.util.thisWeekStart
import java.util.Date

/**
 * The request times of a ranking period ("yyyy-MM-dd HH:mm:ss"): yesterday, this week or month up to
 * today, last week or month.
 */
object DateFormatUtils {

    /**
     * The when is exhaustive over the enum, so a new period type must be handled in both methods.
     */
    fun startDateTime(type: RankTimeFilterType): String = when (type) {
        RankTimeFilterType.LAST_DAY -> app.util.daysAgo(1)
        RankTimeFilterType.NOW_WEEK -> thisWeekStart()
        RankTimeFilterType.LAST_WEEK -> lastWeekStart()
        RankTimeFilterType.NOW_MONTH -> firstDayOfMonth()
        RankTimeFilterType.LAST_MONTH -> firstDayOfPreviousMonth()
    }.startOfDay()

    fun endDateTime(type: RankTimeFilterType): String = when (type) {
        RankTimeFilterType.LAST_DAY -> app.util.daysAgo(1)
        RankTimeFilterType.NOW_WEEK, RankTimeFilterType.NOW_MONTH -> Date()
        RankTimeFilterType.LAST_WEEK -> lastWeekEnd()
        RankTimeFilterType.LAST_MONTH -> lastDayOfPreviousMonth()
    }.endOfDay()

    fun formatStart(type: RankTimeFilterType?): String? = type?.let { startDateTime(it) }

    fun formatEnd(type: RankTimeFilterType?): String? = type?.let { endDateTime(it) }
}
