/*
 * Works on one integer per side: the row times 2, plus 0 for side A or 1 for side B. Neighbouring
 * sides are then consecutive integers, and a run is a span of them. convert sorts and
 * de-duplicates those integers and writes each span as one string. toSideItems parses the ends of
 * each string and lists every side between them, each with the given status. The other list
 * methods return convert's result.
 */
package converter

import app.enums.FinishStatus
import app.enums.SideType
import com.veldato.zhldl.bean.work.WorkScopeSideItemBean

/**
 * Row sides as the server writes them: one side "3A", or a run of sides "3A-5B" (3A, 3B, 4A, 4B,
 * 5A, 5B). Side items become the shortest list of such strings, and back.
 */
object WorkScopeConverter {

    private val SIDE = Regex("(\\d+)([A-Za-z])")

    /** Sorted, de-duplicated side items as runs: [3A, 3B, 4A, 6B] → ["3A-4A", "6B"]. */
    fun convert(list: List<WorkScopeSideItemBean>): MutableList<String> {
        val indexes = list.map { index(it.rowNum, it.side) }.toSortedSet().toList()
        val out = mutableListOf<String>()
        var i = 0
        while (i < indexes.size) {
            var j = i
            // Grows the span while the next index is exactly one more. For indexes [6, 7, 8, 13],
            // i = 0 stops at j = 2 and gives "3A-4A", then i = 3 gives "6B".
            while (j + 1 < indexes.size && indexes[j + 1] == indexes[j] + 1) j++
            out += if (i == j) code(indexes[i]) else "${code(indexes[i])}-${code(indexes[j])}"
            i = j + 1
        }
        return out
    }

    fun convertToStringList(list: List<WorkScopeSideItemBean>): MutableList<String> = convert(list)

    fun toStrList(list: List<WorkScopeSideItemBean>): MutableList<String> = convert(list)

    fun toStrings(list: List<WorkScopeSideItemBean>): MutableList<String> = convert(list)

    /** The side items a list of sides and runs covers, each with [status]. */
    fun toSideItems(scopes: List<String>, status: FinishStatus): MutableList<WorkScopeSideItemBean> {
        val out = mutableListOf<WorkScopeSideItemBean>()
        for (scope in scopes) {
            // Ends that are not digits plus one letter, or whose letter is no side, are dropped,
            // and a string with no ends left is skipped. Only the first and last ends count, so
            // "5B-3A" expands like "3A-5B".
            val ends = scope.split("-").mapNotNull { parse(it.trim()) }
            if (ends.isEmpty()) continue
            val from = ends.first()
            val to = ends.last()
            for (i in minOf(from, to)..maxOf(from, to)) {
                out += WorkScopeSideItemBean(i / 2, if (i % 2 == 0) SideType.SideA else SideType.SideB, status)
            }
        }
        return out
    }

    private fun index(row: Int, side: SideType): Int = row * 2 + if (side == SideType.SideA) 0 else 1

    private fun code(index: Int): String = "${index / 2}${if (index % 2 == 0) SideType.SideA.value else SideType.SideB.value}"

    private fun parse(code: String): Int? {
        val m = SIDE.matchEntire(code) ?: return null
        val side = SideType.fromValue(m.groupValues[2].uppercase()) ?: return null
        return index(m.groupValues[1].toInt(), side)
    }
}
