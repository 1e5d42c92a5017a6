/*
 * Holds one farm work entry with its round, base, department, group, worker, hours, pay type,
 * remark and work scopes, and builds copies of itself for separate editing.
 */
package com.veldato.zhldl.bean.work

import com.veldato.zhldl.bean.BaseInfoBean
import com.veldato.zhldl.bean.FilterWorkerInfoBean
import com.veldato.zhldl.bean.NameStatusBean
import app.enums.PayType

data class FarmWorkEntryBean(
    var workRound: WorkRoundBean? = null,
    var baseInfo: BaseInfoBean? = null,
    var depInfo: NameStatusBean? = null,
    var groupInfo: NameStatusBean? = null,
    var worker: FilterWorkerInfoBean? = null,
    var workHour: String? = null,
    var chargeType: PayType? = null,
    var remark: String? = null,
    var workScopeStrList: List<String> = mutableListOf(),
    var workScopeSideList: List<WorkScopeSideItemBean> = mutableListOf()
) {

    /**
     * Calls copy() on each non-null nested bean and builds new lists, so adding or removing list
     * items on the result never changes this entry; workHour, chargeType and remark are passed on
     * as they are.
     */
    fun deepCopy(): FarmWorkEntryBean {
        return FarmWorkEntryBean(
            workRound?.copy(),
            baseInfo?.copy(),
            depInfo?.copy(),
            groupInfo?.copy(),
            worker?.copy(),
            workHour,
            chargeType,
            remark,
            workScopeStrList.toList(),
            workScopeSideList.map { it.copy() }.toList()
        )
    }

}
