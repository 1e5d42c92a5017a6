package com.veldato.zhldl.bean

/**
 * Every field is nullable and defaults to null, so Kotlin synthesizes a no-argument constructor
 * and any field left out of the source data stays null rather than failing construction. Callers
 * must null-check each value before use. Status, relation flag and pass rate are kept as raw
 * numbers beside their display names, and the data class's equals, hashCode and copy compare and
 * carry all of these fields, so two details differing only in a timestamp are not equal.
 */
data class ReworkDetailBean(
    /**.返工ID */
    val reworkId: Long? = null,
    /**.工作日期 */
    val workDate: String? = null,
    /**.基础ID */
    val baseId: Long? = null,
    /**.基础名称 */
    val baseName: String? = null,
    /**.大棚ID */
    val greenhouseId: Long? = null,
    /**.大棚名称 */
    val greenhouseName: String? = null,
    /**.部门ID */
    val depId: Long? = null,
    /**.部门名称 */
    val depName: String? = null,
    /**.小组ID */
    val groupId: Long? = null,
    /**.小组名称 */
    val groupName: String? = null,
    /**.岗位ID */
    val positionId: Long? = null,
    /**.岗位名称 */
    val positionName: String? = null,
    /**.工人ID */
    val workerId: Long? = null,
    /**.工人名称 */
    val workerName: String? = null,
    /**.人员档案ID */
    val personalFileId: Long? = null,
    /**.返工状态 */
    val reworkStatus: Int? = null,
    /**.返工状态名称 */
    val reworkStatusName: String? = null,
    /**.操作棚号ID */
    val workGreenhouseId: Long? = null,
    /**.操作棚号名称 */
    val workGreenhouseName: String? = null,
    /**.所属季节ID */
    val productSeasonId: Long? = null,
    /**.所属季节名称 */
    val productSeasonName: String? = null,
    /**.产品类型ID */
    val categoryType: Long? = null,
    /**.产品类型名称 */
    val categoryTypeName: String? = null,
    /**.作业分类ID */
    val workflowCategoryId: Long? = null,
    /**.作业分类名称 */
    val workflowCategoryName: String? = null,
    /**.工种ID */
    val workflowId: Long? = null,
    /**.工种名称 */
    val workflowName: String? = null,
    /**.品种ID */
    val categoryId: Long? = null,
    /**.品种名称 */
    val categoryName: String? = null,
    /**.是否关联作物 */
    val whetherRelationPlant: Int? = null,
    /**.行号 */
    val rowNo: String? = null,
    /**.合格率 */
    val passRate: Double? = null,
    /**.作业说明 */
    val instruction: String? = null,
    /**.创建人ID */
    val createUser: Long? = null,
    /**.创建人名称 */
    val createUserName: String? = null,
    /**.创建时间 */
    val createTime: String? = null,
    /**.质检人ID */
    val qualityUser: Long? = null,
    /**.质检人名称 */
    val qualityUserName: String? = null,
    /**.质检时间 */
    val qualityTime: String? = null,
    /**.确认人ID */
    val confirmUser: Long? = null,
    /**.确认人名称 */
    val confirmUserName: String? = null,
    /**.确认时间 */
    val confirmTime: String? = null,
    /**.工人编号 */
    val workerNo: String? = null
)
