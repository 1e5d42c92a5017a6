/*
 * Records the completion status of one side of a row, keyed by row number and side.
 */
package com.veldato.zhldl.bean.work

import app.enums.FinishStatus
import app.enums.SideType

/**
 * @data 已经添加的范围A侧或B侧的RowNum行号，SideType A或B侧，FinishStatus完成状态枚举
 */
data class WorkScopeSideItemBean(
    var rowNum: Int,
    var side: SideType,
    var status: FinishStatus
) {
    // 只按行号和侧别判断相等，不比较完成状态
    override fun equals(other: Any?): Boolean {
        if (other is WorkScopeSideItemBean &&
            rowNum == other.rowNum &&
            side.code == other.side.code) {
            return true
        }
        return false
    }

    /**
     * Hashes only row and side, so changing status keeps a hashed entry findable.
     */
    override fun hashCode(): Int {
        var result = rowNum.hashCode()
        result = 31 * result + side.hashCode()
        return result
    }

}
