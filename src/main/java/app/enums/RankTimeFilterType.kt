package app.enums

/** The periods of the rankings, in the order of the time tabs. */
enum class RankTimeFilterType(val typeName: String) {
    /** 昨日 */
    LAST_DAY("昨日"),
    /** 本周 */
    NOW_WEEK("本周"),
    /** 上周 */
    LAST_WEEK("上周"),
    /** 本月 */
    NOW_MONTH("本月"),
    /** 上月 */
    LAST_MONTH("上月"),
}
