package app.enums

/** The five rankings: [rankName] is the tab/list title, [valueName] the header of the value column. */
enum class RankType(val rankName: String, val valueName: String) {
    /** 薪资榜 */
    SALARY("薪资榜", "薪资(元)"),
    /** 工时榜 */
    WORK_TIME("工时榜", "工时(小时)"),
    /** 工作之星榜 */
    WORK_STAR("工作之星榜", "工作量"),
    /** 质量之星榜 */
    QUALITY_STAR("质量之星榜", "合格率"),
    /** 工效之星榜 */
    EFFICIENCY_STAR("工效之星榜", "工效"),
}
