/*
 * Holds one row's completion state for both sides.
 */
package com.veldato.zhldl.bean.work

/**
 * @data RowNum行号，SideA,SideB侧的完成状态
 */
data class WorkScopeItemBean(
    var rowNum: Int,
    var sideA: WorkScopeSideItemBean,
    var sideB: WorkScopeSideItemBean
) {
    /**
     * Copies both sides so edits stay independent.
     */
    fun deepCopy(): WorkScopeItemBean {
        return WorkScopeItemBean(rowNum, sideA.copy(), sideB.copy())
    }
}
