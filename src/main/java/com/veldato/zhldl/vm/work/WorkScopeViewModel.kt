/*
 * Holds the scope parameters (date, greenhouse, workflow, round) and the range-selection state for
 * a list of rows that each have an A side and a B side, and applies drag selection and deselection
 * to that list. selectRange and deselectRange turn two endpoint indices and sides into the sides
 * they cover, reject the range with OVERLAP if any covered side has a status they do not accept,
 * and otherwise change statuses, rebuild selectedSides and report through checkResult. selectRange
 * also sends the range to checkWorkCategory and restores the earlier statuses and list if that
 * request fails. The side objects in selectedSides are the same objects held in items, so a status
 * written through one list shows in the other.
 */
package com.veldato.zhldl.vm.work

import androidx.lifecycle.MutableLiveData
import api.QualityApi
import app.enums.FinishStatus as ItemStatus
import app.enums.SideType
import app.state.SceneState
import com.common.lib.util.JsonBodyUtil
import com.veldato.zhldl.base.viewmodel.GYBaseCommViewModel
import com.veldato.zhldl.bean.ValueLabelTreeBean
import com.veldato.zhldl.bean.WorkFlowTreeBean
import com.veldato.zhldl.bean.work.CategoryCheckData
import com.veldato.zhldl.bean.work.CategoryCheckDataBean
import com.veldato.zhldl.bean.work.CategoryCheckStatus
import com.veldato.zhldl.bean.work.WorkRoundBean
import com.veldato.zhldl.bean.work.WorkScopeItemBean
import com.veldato.zhldl.bean.work.WorkScopeSideItemBean
import network.ServiceLocator
import converter.WorkScopeConverter
import kotlin.math.abs

/**
 * 主要对外暴露：
 * - 日期/大棚/工作流/轮次等作用域参数
 * - 已选子项集合（含排序、去重、状态统计）
 * - 框选交互依赖的运行态字段（是否正在框选、锚点位置、选择模式等）
 */
class WorkScopeViewModel : GYBaseCommViewModel<SceneState>() {
    /** 工作日期 */
    var workDate: String? = null

    /** 大棚 */
    var greenhouse: ValueLabelTreeBean? = null

    /** 工作流 */
    var workflow: WorkFlowTreeBean? = null

    /** 工作轮次 */
    var round: WorkRoundBean? = null

    // ====== 框选交互运行态 ======

    /** 是否正在进行框选 */
    var selecting: Boolean = false

    /** 框选“锚点”在 items 中的下标 */
    var anchorIndex: Int? = null

    /** 框选锚点所在的一侧 */
    var side: SideType? = null

    /** 当前选择模式 */
    var selectMode: SelectMode? = null
    /** 选择模式：选择 / 取消选择 */
    enum class SelectMode { SELECT, UNSELECT }

    /** 列表全量数据 */
    var items: MutableList<WorkScopeItemBean> = mutableListOf()

    /** 当前已选单侧范围列表 */
    var selectedSides: MutableList<WorkScopeSideItemBean> = mutableListOf()

    /**
     * 检测结果回调
     *
     * - SUCCESS：框选成功
     * - ERROR：网络检查失败（已回滚本次框选）
     * - OVERLAP：框选范围包含不可操作状态的单侧
     * - UNSELECT：取消选择或状态更新完成
     */
    val checkResult = MutableLiveData<CategoryCheckData>()

    // -------------------------------------------------------------------------
    // API
    // -------------------------------------------------------------------------

    private val api: QualityApi by lazy { ServiceLocator.create(QualityApi::class.java) }

    /** 统计指定状态单侧个数 */
    fun countByStatus(itemStatus: ItemStatus): Int {
        // Counts sides, not rows: each row adds 0, 1 or 2 to the result, and an empty items list
        // gives 0.
        var count = 0
        items.forEach { item ->
            if (item.sideA.status == itemStatus) count++
            if (item.sideB.status == itemStatus) count++
        }
        return count
    }

    /** 重置框选交互状态 */
    @JvmName("changeWorkDate")
    fun setWorkDate(value: String?) { workDate = value }

    @JvmName("changeGreenhouse")
    fun setGreenhouse(value: ValueLabelTreeBean?) { greenhouse = value }

    @JvmName("changeWorkflow")
    fun setWorkflow(value: WorkFlowTreeBean?) { workflow = value }

    @JvmName("changeRound")
    fun setRound(value: WorkRoundBean?) { round = value }

    @JvmName("changeSelecting")
    fun setSelecting(value: Boolean) { selecting = value }

    /**
     * Read-only view of selecting; it adds no logic of its own.
     */
    val isSelecting: Boolean get() = selecting

    @JvmName("changeAnchorIndex")
    fun setAnchorIndex(value: Int?) { anchorIndex = value }

    @JvmName("changeSide")
    fun setSide(value: SideType?) { side = value }

    @JvmName("changeSelectMode")
    fun setSelectMode(value: SelectMode?) { selectMode = value }

    /**
     * The list is copied, so later changes to the caller's list do not change items, but the row
     * objects themselves are shared.
     */
    @JvmName("changeItems")
    fun setItems(value: List<WorkScopeItemBean>) { items = value.toMutableList() }

    /**
     * Same result as distinctSelectedSides.
     */
    fun getDistinctSelectedSides(): List<String> = distinctSelectedSides()

    /**
     * Clears only the drag-interaction fields; the scope parameters, items and selectedSides keep
     * their values.
     */
    fun reset() {
        selecting = false
        side = null
        anchorIndex = null
        selectMode = null
    }

    /**
     * 已选单侧按 rowNum 排序（同行 A 优先）后，按 rowNum-side 去重
     */
    fun distinctSelectedSides(): List<String> {
        // Sorting comes first, so for duplicate rowNum-side keys the entry that sorts first is
        // kept. For example, [3B, 1A, 3B, 1B] sorts to [1A, 1B, 3B, 3B] and filters to [1A, 1B,
        // 3B].
        val distinct = HashSet<String>()
        val sorted = selectedSides
            .sortedWith(SideTieBreakComparator(RowNumComparator()))
        val filtered = sorted.filter { next ->
            var ok = false
            // The !! throws if a selected side has no side value.
            val key = "${next.rowNum}-${next.side!!.code}"
            if (distinct.add(key)) ok = true
            ok
        }
        // The converter receives the sorted, de-duplicated sides.
        return WorkScopeConverter.convert(filtered.toMutableList())
    }

    fun clearSelectedSides() { selectedSides = mutableListOf() }

    private class RowNumComparator : Comparator<WorkScopeSideItemBean> {
        override fun compare(s1: WorkScopeSideItemBean, s2: WorkScopeSideItemBean): Int {
            // Orders rows only; sides of the same row compare equal here and are left to the
            // wrapping comparator.
            return compareValues(s1.rowNum, s2.rowNum)
        }
    }

    /** rowNum 排序后：同行 A 优先 B */
    private class SideTieBreakComparator(
        private val delegate: Comparator<WorkScopeSideItemBean>
    ) : Comparator<WorkScopeSideItemBean> {
        /**
         * The rowNum order from the delegate decides first. Only on a tie is SideA ranked 0, and
         * every other side value, null included, is ranked 1, so on the same row A comes before B.
         */
        override fun compare(s1: WorkScopeSideItemBean, s2: WorkScopeSideItemBean): Int {
            val base = delegate.compare(s1, s2)
            if (base != 0) return base
            val r1 = if (s1.side == SideType.SideA) 0 else 1
            val r2 = if (s2.side == SideType.SideA) 0 else 1
            return compareValues(r1, r2)
        }
    }
    /**
     * Same ordering as RowNumComparator; selectRange uses it inside SideTieBreakSelectComparator.
     */
    private class RowNumSelectComparator : Comparator<WorkScopeSideItemBean> {
        override fun compare(s1: WorkScopeSideItemBean, s2: WorkScopeSideItemBean): Int {
            return compareValues(s1.rowNum, s2.rowNum)
        }
    }

    /** rowNum 排序后：同行 A 优先 B */
    private class SideTieBreakSelectComparator(
        private val delegate: Comparator<WorkScopeSideItemBean>
    ) : Comparator<WorkScopeSideItemBean> {
        /**
         * Same tie-break as SideTieBreakComparator: SideA sorts before any other side on the same
         * row.
         */
        override fun compare(s1: WorkScopeSideItemBean, s2: WorkScopeSideItemBean): Int {
            val base = delegate.compare(s1, s2)
            if (base != 0) return base
            val r1 = if (s1.side == SideType.SideA) 0 else 1
            val r2 = if (s2.side == SideType.SideA) 0 else 1
            return compareValues(r1, r2)
        }
    }
    /**
     * Same ordering as RowNumComparator; deselectRange uses it inside
     * SideTieBreakDeselectComparator.
     */
    private class RowNumDeselectComparator : Comparator<WorkScopeSideItemBean> {
        override fun compare(s1: WorkScopeSideItemBean, s2: WorkScopeSideItemBean): Int {
            return compareValues(s1.rowNum, s2.rowNum)
        }
    }

    /** rowNum 排序后：同行 A 优先 B */
    private class SideTieBreakDeselectComparator(
        private val delegate: Comparator<WorkScopeSideItemBean>
    ) : Comparator<WorkScopeSideItemBean> {
        /**
         * Same tie-break again: SideA sorts before any other side on the same row.
         */
        override fun compare(s1: WorkScopeSideItemBean, s2: WorkScopeSideItemBean): Int {
            val base = delegate.compare(s1, s2)
            if (base != 0) return base
            val r1 = if (s1.side == SideType.SideA) 0 else 1
            val r2 = if (s2.side == SideType.SideA) 0 else 1
            return compareValues(r1, r2)
        }
    }
    /**
     * 更新传入单侧在 items 中对应节点的状态
     *
     * - 按传入单侧的 rowNum 匹配 items
     * - 匹配到时同步更新传入单侧自身的状态
     */
    fun updateSideStatus(sides: List<WorkScopeSideItemBean>, status: ItemStatus) {
        // Each side is matched to the first item with the same rowNum. A side with no matching row
        // is skipped and keeps its status.
        sides.forEach { side ->
            items.firstOrNull { item -> item.rowNum == side.rowNum }?.let { item ->
                if (side.side == SideType.SideA) item.sideA.status = status else item.sideB.status = status
                side.status = status
            }
        }
        // UNSELECT with range 0 to 0 is posted even when sides is empty or nothing matched;
        // LiveData.setValue requires the main thread.
        checkResult.value = CategoryCheckData(CategoryCheckStatus.UNSELECT, 0, 0)
    }

    /** 框选取消规则 */
    fun deselectRange(leftSelected: Int, leftSide: SideType, rightSelected: Int, rightSide: SideType) {
        // subs collects the side objects from items that the range covers.
        val subs = mutableListOf<WorkScopeSideItemBean>()
        // last is the exclusive end, right + 1. Example: leftSelected 5 and rightSelected 2 give
        // size 4, left 2, right 5 and last 6.
        val size = abs(leftSelected - rightSelected) + 1
        val left = minOf(leftSelected, rightSelected)
        val right = maxOf(leftSelected, rightSelected)
        val last = left + size

        val startSide: SideType
        val endSide: SideType
        // When the drag runs upward the sides are swapped, so startSide always belongs to the
        // lower index. One row with two different sides becomes the span A to B.
        if (leftSelected > rightSelected) {
            startSide = rightSide
            endSide = leftSide
        } else if (leftSelected == rightSelected && leftSide != rightSide) {
            startSide = SideType.SideA
            endSide = SideType.SideB
        } else {
            startSide = leftSide
            endSide = rightSide
        }

        // A one-row range takes both sides if the two sides differ, otherwise only the named side;
        // any side value other than SideA falls to sideB.
        if (size == 1) {
            if (startSide != endSide) {
                subs.add(items[leftSelected].sideA)
                subs.add(items[leftSelected].sideB)
            } else if (startSide == SideType.SideA) {
                subs.add(items[leftSelected].sideA)
            } else {
                subs.add(items[leftSelected].sideB)
            }
        } else {
            // On the first row, a start on B takes only sideB, otherwise both sides; on the last
            // row, an end on A takes only sideA. Example: 2B to 5A covers 2B, 3A, 3B, 4A, 4B, 5A.
            // Side values other than A or B add nothing at the ends.
            items.subList(left, last).forEach { item ->
                val index = items.indexOf(item)
                when (index) {
                    left -> when (startSide) {
                        SideType.SideA -> {
                            subs.add(item.sideA)
                            subs.add(item.sideB)
                        }
                        SideType.SideB -> subs.add(item.sideB)
                        else -> {}
                    }
                    last - 1 -> when (endSide) {
                        SideType.SideA -> subs.add(item.sideA)
                        SideType.SideB -> {
                            subs.add(item.sideA)
                            subs.add(item.sideB)
                        }
                        else -> {}
                    }
                    else -> {
                        subs.add(item.sideA)
                        subs.add(item.sideB)
                    }
                }
            }
        }

        // 若范围包含已选/待定以外的状态，回调 OVERLAP
        val hasOverlap = subs.isNotEmpty() && subs.any { it.status != ItemStatus.SELECTED && it.status != ItemStatus.PENDING }
        // Deselection accepts only SELECTED or PENDING sides. On overlap nothing has been changed
        // yet, and the reported range is left to right.
        if (hasOverlap) {
            checkResult.value = CategoryCheckData(CategoryCheckStatus.OVERLAP, left, right)
            return
        }

        // Statuses are written on the shared objects, so the matching rows in items change too.
        subs.forEach { it.status = ItemStatus.UNFINISHED }
        // removeAll uses the beans' equality, so any entry equal to a covered side is removed as
        // well.
        selectedSides.removeAll(subs.toSet())
        // 按 rowNum 排序（同行 A 优先），并按 rowNum-side 去重
        selectedSides = selectedSides
            .sortedWith(SideTieBreakDeselectComparator(RowNumDeselectComparator()))
            .distinctBy { "${it.rowNum}-${it.side!!.code}" }
            .toMutableList()

        // Reported only after the statuses and selectedSides have changed.
        checkResult.value = CategoryCheckData(CategoryCheckStatus.UNSELECT, left, right)
    }

    /** 框选规则 */
    fun selectRange(leftSelected: Int, leftSide: SideType, rightSelected: Int, rightSide: SideType) {
        // The coverage rules here match deselectRange; only the accepted statuses and the
        // follow-up differ.
        val subs = mutableListOf<WorkScopeSideItemBean>()
        val size = abs(leftSelected - rightSelected) + 1
        val left = minOf(leftSelected, rightSelected)
        val right = maxOf(leftSelected, rightSelected)
        val last = left + size

        var startSide = leftSide
        var endSide = rightSide

        // Upward drags swap the sides; one row with two different sides becomes A to B.
        if (leftSelected > rightSelected) {
            startSide = rightSide
            endSide = leftSide
        } else if (leftSelected == rightSelected && leftSide != rightSide) {
            startSide = SideType.SideA
            endSide = SideType.SideB
        }

        // One-row case: both sides if they differ, otherwise the single named side.
        if (size == 1) {
            if (startSide != endSide) {
                subs.add(items[leftSelected].sideA)
                subs.add(items[leftSelected].sideB)
            } else if (startSide == SideType.SideA) {
                subs.add(items[leftSelected].sideA)
            } else {
                subs.add(items[leftSelected].sideB)
            }
        } else {
            // Multi-row case: the boundary rows follow startSide and endSide, and the rows between
            // take both sides.
            items.subList(left, last).forEach { item ->
                val index = items.indexOf(item)
                when (index) {
                    left -> when (startSide) {
                        SideType.SideA -> {
                            subs.add(item.sideA)
                            subs.add(item.sideB)
                        }
                        SideType.SideB -> subs.add(item.sideB)
                        else -> {}
                    }
                    last - 1 -> when (endSide) {
                        SideType.SideA -> subs.add(item.sideA)
                        SideType.SideB -> {
                            subs.add(item.sideA)
                            subs.add(item.sideB)
                        }
                        else -> {}
                    }
                    else -> {
                        subs.add(item.sideA)
                        subs.add(item.sideB)
                    }
                }
            }
        }

        // 若范围包含未完成/已选/待定以外的状态，回调 OVERLAP
        val hasOverlap = subs.isNotEmpty() && subs.any { it.status != ItemStatus.UNFINISHED && it.status != ItemStatus.SELECTED && it.status != ItemStatus.PENDING }
        // Selection also accepts UNFINISHED sides; any other status rejects the whole range before
        // anything changes.
        if (hasOverlap) {
            checkResult.value = CategoryCheckData(CategoryCheckStatus.OVERLAP, left, right)
            return
        }

        // 保存原已选列表，请求失败时回滚
        val tmp = mutableListOf<WorkScopeSideItemBean>()
        // Copies only the list; the side objects inside it are shared, which is why their statuses
        // are saved separately.
        tmp.addAll(selectedSides)

        // oldStatuses is index-aligned with subs, so the error handler can restore each side to
        // its own earlier status.
        val oldStatuses = subs.map { it.status }
        subs.forEach { it.status = ItemStatus.SELECTED }
        selectedSides.addAll(subs)
        // Sides that were already selected come back as duplicates after addAll; distinctBy keeps
        // the first one in sort order.
        selectedSides = selectedSides
            .sortedWith(SideTieBreakSelectComparator(RowNumSelectComparator()))
            .distinctBy { "${it.rowNum}-${it.side!!.code}" }
            .toMutableList()

        // SUCCESS is posted before the network check runs, so the UI shows the selection right
        // away.
        checkResult.value = CategoryCheckData(CategoryCheckStatus.SUCCESS, left, right)

        // 网络检测
        request<List<CategoryCheckDataBean>> {
            setApi {
                // Row numbers are sent 1-based. Example: left 2 and right 5 give "3" +
                // startSide.value + "-6" + endSide.value.
                val scope = "${left + 1}${startSide.value}-${right + 1}${endSide.value}"
                this@WorkScopeViewModel.api.checkWorkCategory(
                    JsonBodyUtil.toRequestBody(hashMapOf<String, Any?>().also {
                        it["greenhouseId"] = greenhouse?.value
                        it["workDate"] = workDate
                        it["workflowId"] = workflow?.value
                        it["workScopes"] = listOf(scope)
                        // planId is added only when a round is set; the other keys are sent even
                        // when their values are null.
                        round?.let { r -> it["planId"] = r.key }
                    })
                )
            }
            // On success the statuses and list from the optimistic update stay as they are.
            setOnSuccess { /* 保持 SUCCESS 状态 */ }
            // On failure each covered side gets its saved status back, and selectedSides is
            // replaced by the snapshot taken before this call; then ERROR is posted with the same
            // range.
            setOnError { _, _, _ ->
                subs.forEachIndexed { i, it -> it.status = oldStatuses[i] }
                selectedSides = tmp
                checkResult.value = CategoryCheckData(CategoryCheckStatus.ERROR, left, right)
            }
            setOnComplete { }
        }
    }
}
