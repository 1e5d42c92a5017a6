package app.enums

/**
 * 完成状态
 */
enum class FinishStatus(val code: Int, val value: String) {

    /** 未完成 */
    UNFINISHED(0,"未完成"),
    /** 已完成 */
    FINISHED(1,"已完成"),
    /** 非计划 */
    UNPLANNED(2,"非计划"),
    /** 选中状态 */
    SELECTED(3, "选中状态"),
    /** 待选状态 */
    PENDING(4, "待选状态"),
    /**
     * Codes start at 0, unlike the other status enums, which start at 1.
     */
    ;

    companion object
}
