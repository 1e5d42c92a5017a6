/*
 * Holds one worker's work record: who did the work (base, department, group, position, employee
 * type), where and on what (greenhouse, season, workflow, plant category), how it is paid (charge
 * type, price, salaries, hours) and its review status and reject reason. All fields are mutable,
 * and only isSelected and productSeasonId have defaults, so every other value must be passed
 * explicitly, even when it is null.
 */
package com.veldato.zhldl.bean.work

/**
 * Because isSelected is a constructor property, equals, hashCode and copy include it, so two
 * otherwise identical records differ when only one is selected. copy is shallow, so a copied
 * record shares the same workScope list.
 */
data class WorkItemBean(
        /**
         * 是否选中
         */
        var isSelected: Boolean = false,

        var id: Long?,

        var personnelBaseId: Long?,
        var personnelBaseName: String?,

        var personnelGreenhouseId: Long?,
        var personnelGreenhouseName: String?,

        var depId: Long?,
        var depName: String?,

        var groupId: Long?,
        var groupName: String?,

        var positionId: Long?,
        var positionName: String?,

        var personnelFileId: Long?,
        var workerUserName:String?,
        var workerPhone:String?,

        var employeeType: Int?,
        var employeeTypeName: String?,

        var greenhouseId: Long?,
        var greenhouseName: String?,

        var productSeasonId: Long? = null,
        var productSeasonName: String?,

        var categoryType: Int?,
        var categoryTypeName: String?,

        var workflowCategoryId: Long?,
        var workflowCategoryName: String?,

        var workflowId: Long?,
        var workflowName: String?,

        var categoryId: Long?,
        var categoryName: String?,

        var workerFarmPlanId: Long?,

        var roundNumber: Int?,

        var chargeType: Int?,
        var chargeTypeName: String?,

        var unitCompleteAmount: Float?,

        var workScope: MutableList<String>?,

        var workScopeStr: String?,
        var workScopeRowStr: String?,

        var scopeNum: Float?,
        var lineNum: Float?,

        var price: Float?,
        var workSalary: Float?,
        var dayWorkSalary: Float?,

        var workDate: String?,
        var workingHours: Float?,

        var recordStatus: Int?,
        var recordStatusName: String?,

        var rejectReason: String?,
        var unitName: String?,
        var remark: String?
) {

    /**
     * categoryId 和 categoryName 都不为空时，表示关联了植物
     */
    fun isRelationPlant(): Boolean {
        // Both fields must be non-null. For example, categoryId 5 with a null categoryName gives
        // false.
        return !(categoryId == null || categoryName == null)
    }
}
