/*
 * Builds one item per row, each holding a side A and a side B status, and publishes the list to
 * worksLive. Each side starts from checkScopeInRange against scope, then unScope. A side item
 * saved on an entry of the current work round then overrides that starting status.
 */
package com.veldato.zhldl.vm.work

import app.enums.FinishStatus
import app.enums.SideType
import com.veldato.zhldl.bean.work.WorkScopeData
import com.veldato.zhldl.bean.work.WorkScopeItemBean
import com.veldato.zhldl.bean.work.WorkScopeSideItemBean

class BuildWorkScopeItems(private val model: FarmWorkEntryViewModel) : (WorkScopeData?) -> Unit {
    override fun invoke(data: WorkScopeData?) {
        val sideItems = arrayListOf<WorkScopeSideItemBean>()
        val workEntries = model.farmWorkEntries.filter { it.workRound == model.workRound }
        workEntries.forEach {
            sideItems.addAll(it.workScopeSideList)
        }

        val workScopeItems = arrayListOf<WorkScopeItemBean>()
        data?.let {
            // Rows run from 1 to rowNum inclusive, so a rowNum of 0 builds no items, and null data
            // builds none either.
            for (i in 1..it.rowNum) {
                val side = SideType.SideA
                var statusA =
                    when {
                        // The key is the row number followed by the side's value. Scope is tested
                        // first, so a key matched by both ranges is FINISHED, and a key matched by
                        // neither is UNPLANNED.
                        model.checkScopeInRange(i.toString() + side.value, it.scope) -> FinishStatus.FINISHED
                        model.checkScopeInRange(i.toString() + side.value, it.unScope) -> FinishStatus.UNFINISHED
                        else -> FinishStatus.UNPLANNED
                    }

                val side2 = SideType.SideB
                var statusB =
                    when {
                        model.checkScopeInRange(i.toString() + side2.value, it.scope) -> FinishStatus.FINISHED
                        model.checkScopeInRange(i.toString() + side2.value, it.unScope) -> FinishStatus.UNFINISHED
                        else -> FinishStatus.UNPLANNED
                    }

                // Statuses already recorded in the matching entries take precedence
                val sideAItem =
                    sideItems.firstOrNull { item -> item.rowNum == i && item.side === SideType.SideA }
                // If several saved items share this row and side, the first one in entry order
                // supplies the status.
                sideAItem?.let { sideItem -> statusA = sideItem.status }

                val sideBItem =
                    sideItems.firstOrNull { item -> item.rowNum == i && item.side === SideType.SideB }
                sideBItem?.let { sideItem -> statusB = sideItem.status }

                workScopeItems.add(
                    WorkScopeItemBean(
                        i,
                        WorkScopeSideItemBean(i, SideType.SideA, statusA),
                        WorkScopeSideItemBean(i, SideType.SideB, statusB),
                    )
                )
            }
        }
        // Null data still assigns an empty list here, replacing any earlier rows.
        model.worksLive.value = workScopeItems
    }
}
