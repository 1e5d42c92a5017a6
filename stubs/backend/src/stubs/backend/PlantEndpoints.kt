// Stand-in for the app's backend (the real server can't be had here): plant bank, plant maintenance, clean statistics.
package stubs.backend

import com.google.gson.JsonObject
import java.time.LocalDate
import kotlin.math.abs

object PlantEndpoints {
    val OPERATE = mapOf(1 to "定植", 2 to "补苗", 3 to "增密", 4 to "降密", 5 to "增头", 6 to "清理", 7 to "拉秧", 8 to "单面增密", 9 to "单面降密")
    val CLEAN_TYPE = mapOf(1 to "病害", 2 to "虫害", 3 to "人为", 4 to "其他")

    fun register(r: Router) {
        r.post("$P/plantMaintain/plantBank/graph") { req -> graph(req) }

        r.get("$P/plantMaintain/rowSide/options") { req ->
            val g = req.store.greenhouse(req.long("greenhouseId")) ?: fail("温室不存在")
            g.sides()
        }

        r.post("$P/plantMaintain/getEffectiveOperatePeriod") { req ->
            req.store.greenhouse(req.ctx("greenhouseId")) ?: fail("请选择温室")
            val (start, end) = period(req.store)
            linkedMapOf("operateDateStart" to start.format(DATE), "operateDateEnd" to end.format(DATE))
        }

        r.post("$P/plantMaintain/supplyPlant") { req -> operate(req, 2, "appSupplyPlantRequestList") }
        r.post("$P/plantMaintain/increaseHead") { req -> operate(req, 5, "appIncreaseHeadRequestList") }
        r.post("$P/plantMaintain/cleanPlant") { req -> operate(req, 6, "appCleanPlantRequestList") }

        r.post("$P/plantMaintain/pagePlantMaintain") { req ->
            req.pageMap(filtered(req).sortedWith(compareByDescending<PlantMaintain> { it.createTime }.thenByDescending { it.id }).map { detail(req.store, it, false) })
        }

        r.post("$P/plantMaintain/count") { req ->
            linkedMapOf("changeHeadCount" to filtered(req).sumOf { changeHead(it) })
        }

        r.get("$P/plantMaintain/detail") { req ->
            val m = req.store.plantMaintains.firstOrNull { it.id == req.long("id") } ?: fail("记录不存在")
            detail(req.store, m, true)
        }

        r.post("$P/plantMaintain/restore") { req ->
            val s = req.store
            val m = s.plantMaintains.firstOrNull { it.id == req.long("id") } ?: fail("记录不存在")
            if (m.operateType == 1 || m.operateType == 7) fail("定植、拉秧记录不可删除还原")
            val created = dateOf(m.createTime)
            if (created == null || created.isBefore(LocalDate.now().minusDays(1))) fail("仅可删除还原昨天及今天创建的记录")
            val g = s.greenhouse(m.greenhouseId) ?: fail("温室不存在")
            m.extras.forEach { e ->
                val (dh, dp) = delta(m.operateType, e)
                g.bay(e.rowSide, e.bayNum).apply { head -= dh; plant -= dp }
            }
            s.plantMaintains.remove(m)
            true
        }

        r.get("$P/plantMaintain/plantClean/like") { req ->
            val text = req.str("cleanReason")
            req.store.cleanReasons.mapNotNull { p ->
                val kids = if (text == null || p.option.contains(text)) p.children else p.children.filter { it.option.contains(text) }
                if (text != null && kids.isEmpty() && !p.option.contains(text)) null else reason(p, kids)
            }
        }

        r.post("$P/common/history/detail") { req ->
            val s = req.store
            val g = s.greenhouse(req.ctx("greenhouseId")) ?: fail("请选择温室")
            val side = req.str("rowSide") ?: fail("请选择行/面")
            val day = req.str("workDate")?.let { dateOf(it) } ?: LocalDate.now()
            val current = (1..g.bayNum).sumOf { g.bay(side, it).head }
            val ops = s.plantMaintains.filter { it.greenhouseId == g.id }
            val after = ops.filter { dateOf(it.operateDate)?.isAfter(day) == true }
                .sumOf { m -> m.extras.filter { it.rowSide == side }.sumOf { delta(m.operateType, it).first } }
            val last = ops.filter { m -> m.extras.any { it.rowSide == side } && dateOf(m.operateDate)?.isAfter(day) == false }.maxByOrNull { it.operateDate }
            linkedMapOf(
                "newActualSideHeadCount" to current, "oldActualSideHeadCount" to current - after,
                "plantCategoryId" to side.dropLast(1).toIntOrNull()?.let { g.categoryOfRow(it) }, "operateDate" to last?.operateDate,
            )
        }

        r.post("$P/plantMaintain/plantClean/line") { req ->
            val (start, end) = cleanRange(req)
            val type = req.int("cleanTypeId")
            val cases = cleanCases(req)
            val days = generateSequence(start) { it.plusDays(1) }.takeWhile { !it.isAfter(end) }.toList()
            val types = CLEAN_TYPE.keys.filter { type == null || type == 0 || it == type }
            val series = types.map { t ->
                linkedMapOf("name" to CLEAN_TYPE[t], "type" to "line", "data" to days.map { d ->
                    cases.filter { it.second == t && dateOf(it.first.operateDate) == d }.sumOf { it.third.plantCount }.toDouble()
                }, "yAxisLocation" to 0)
            }
            val counts = types.map { t -> linkedMapOf("name" to CLEAN_TYPE[t], "count" to cases.filter { it.second == t }.sumOf { it.third.plantCount }) }
            linkedMapOf(
                "totalCount" to counts.sumOf { it["count"] as Int }, "dataCount" to counts,
                "xAxis" to days.map { it.format(DATE) }, "data" to if (cases.isEmpty()) emptyList() else series,
            )
        }

        r.post("$P/plantMaintain/plantClean/pie") { req ->
            val byReason = cleanCases(req).groupBy { it.third.reasonName ?: "其他" }.mapValues { (_, v) -> v.sumOf { it.third.plantCount } }
            val total = byReason.values.sum()
            linkedMapOf("total" to total, "dataAnalysisPieGraphChildViewList" to byReason.entries.sortedByDescending { it.value }.map { (name, count) ->
                linkedMapOf("name" to name, "count" to count, "percentage" to if (total == 0) 0.0 else round2(count * 100.0 / total))
            })
        }
    }

    private fun reason(p: CleanReason, kids: List<CleanReason>): Map<String, Any?> = linkedMapOf(
        "id" to p.id, "parentId" to p.parentId, "option" to p.option, "cleanSource" to p.cleanSource,
        "children" to kids.map { linkedMapOf("id" to it.id, "parentId" to p.id, "option" to it.option, "cleanSource" to (it.cleanSource.takeIf { c -> c > 0 } ?: p.cleanSource), "children" to null) },
    )

    fun period(s: Store): Pair<LocalDate, LocalDate> = LocalDate.now().minusDays((s.operatePeriodDays - 1).toLong()) to LocalDate.now()

    /** (head, plant) change one extra line makes to its bay. */
    fun delta(type: Int, e: MaintainExtra): Pair<Int, Int> = when (type) {
        2, 3, 8 -> e.headCount to e.plantCount
        5 -> e.headCount to 0
        4, 6, 9, 7 -> -e.headCount to -e.plantCount
        else -> 0 to 0
    }

    fun changeHead(m: PlantMaintain) = m.extras.sumOf { delta(m.operateType, it).first }
    fun changePlant(m: PlantMaintain) = m.extras.sumOf { delta(m.operateType, it).second }

    private fun JsonObject.int(k: String): Int? = get(k)?.takeUnless { it.isJsonNull }?.asString?.toDoubleOrNull()?.toInt()
    private fun JsonObject.long(k: String): Long? = get(k)?.takeUnless { it.isJsonNull }?.asString?.toDoubleOrNull()?.toLong()
    private fun JsonObject.str(k: String): String? = get(k)?.takeUnless { it.isJsonNull }?.asString?.takeIf { it.isNotBlank() }

    /** 补苗 / 增头 / 清理: checks the date, sides, bays and amounts, changes the bays and keeps a maintenance record. */
    private fun operate(req: Req, type: Int, listKey: String): Any {
        val s = req.store
        val g = s.greenhouse(req.ctx("greenhouseId")) ?: fail("请选择温室")
        val date = dateOf(req.str("operateDate")) ?: fail("请选择作业日期")
        val (start, end) = period(s)
        if (date.isBefore(start) || date.isAfter(end)) fail("作业日期不在有效作业周期内")
        val groups = req.arr(listKey)?.map { it.asJsonObject }
            ?: listOf(JsonObject().apply { req.el("rowSide")?.let { add("rowSide", it) }; req.el("plantMaintainExtraRequests")?.let { add("plantMaintainExtraRequests", it) } })
        val extras = mutableListOf<MaintainExtra>()
        for (grp in groups) {
            val side = grp.str("rowSide") ?: fail("请选择行/面")
            if (side !in g.sides()) fail("行/面${side}不存在")
            val lines = grp.getAsJsonArray("plantMaintainExtraRequests")?.map { it.asJsonObject }.orEmpty()
            if (lines.isEmpty()) fail("请填写间号")
            for (l in lines) {
                val bay = l.int("bayNum") ?: fail("请填写间号")
                if (bay !in 1..g.bayNum) fail("间号需在1-${g.bayNum}之间")
                val head = l.int("headCount") ?: 0
                val plant = if (type == 5) 0 else l.int("plantCount") ?: 0
                if (head < 0 || plant < 0 || head == 0 && plant == 0) fail(if (type == 5) "请填写头数" else "请填写头数和株数")
                val e = MaintainExtra(side, bay, head, plant)
                if (type == 6) {
                    val rid = l.long("cleanReasonId")
                    val parentId = l.long("cleanReasonParentId")
                    val parent = s.cleanReasons.firstOrNull { it.id == parentId } ?: s.cleanReasons.firstOrNull { p -> p.children.any { it.id == rid } }
                    val child = parent?.children?.firstOrNull { it.id == rid }
                    if (parent == null) fail("请选择清理原因")
                    e.cleanReasonParentId = parent.id
                    e.cleanReasonId = child?.id
                    e.reasonSource = l.int("reasonSource") ?: parent.cleanSource
                    e.reasonName = l.str("reasonName") ?: child?.option ?: parent.option
                }
                extras += e
            }
        }
        if (type == 6) {
            extras.groupBy { "${it.rowSide}-${it.bayNum}" }.forEach { (key, list) ->
                val bay = g.bays[key] ?: BayCount()
                if (list.sumOf { it.headCount } > bay.head || list.sumOf { it.plantCount } > bay.plant) fail("清理数量不能大于现有数量（${key}间）")
            }
        }
        extras.forEach { e -> val (dh, dp) = delta(type, e); g.bay(e.rowSide, e.bayNum).apply { head += dh; plant += dp } }
        val id = s.nextId()
        s.plantMaintains += PlantMaintain(id, "ZW" + id, type, g.baseId, g.id, date.format(DATE), extras, now(), req.me.userFullName)
        return true
    }

    private fun filtered(req: Req): List<PlantMaintain> {
        val s = req.store
        val bases = req.longs("baseIds")
        val ghs = req.longs("greenhouseIds")
        val areaIds = req.longs("greenhouseAreaIds")
        val envIds = req.longs("envControlAreaIds")
        val types = req.ints("operateTypes").filter { it != 0 }
        val start = req.str("updateDateStart")
        val end = req.str("updateDateEnd")
        val name = req.str("operateName")
        val companyId = req.ctx("companyId")
        return s.plantMaintains.filter { m ->
            val g = s.greenhouse(m.greenhouseId)
            val rows = m.extras.mapNotNull { it.rowSide.dropLast(1).toIntOrNull() }
            val areaRanges = g?.areas.orEmpty().filter { it.id in areaIds }.map { it.startRow..it.endRow }
            val envRanges = g?.envAreas.orEmpty().filter { it.id in envIds }.map { it.startRow..it.endRow }
            // A row matches when it lies inside a chosen greenhouse area and inside a chosen env-control area (each when given).
            fun inAreas(row: Int) = (areaIds.isEmpty() || areaRanges.any { row in it }) && (envIds.isEmpty() || envRanges.any { row in it })
            (companyId == null || s.base(m.baseId)?.companyId == companyId) && (bases.isEmpty() || m.baseId in bases) && (ghs.isEmpty() || m.greenhouseId in ghs) &&
                (areaIds.isEmpty() && envIds.isEmpty() || rows.any { inAreas(it) }) && (types.isEmpty() || m.operateType in types) &&
                (start == null && end == null || inRange(m.operateDate, start, end)) && (name == null || m.createUserName.contains(name))
        }
    }

    private fun detail(s: Store, m: PlantMaintain, full: Boolean): Map<String, Any?> {
        val g = s.greenhouse(m.greenhouseId)
        val sides = m.extras.map { it.rowSide }.distinct().sortedBy { Scopes.index(it) }
        val rows = sides.mapNotNull { it.dropLast(1).toIntOrNull() }.distinct()
        val area = g?.areas?.firstOrNull { a -> rows.any { it in a.startRow..a.endRow } }
        val env = g?.envAreas?.firstOrNull { a -> rows.any { it in a.startRow..a.endRow } }
        val bays = if (g == null) emptyList() else sides.flatMap { side -> (1..g.bayNum).map { g.bay(side, it) } }
        val theoHead = sides.size * (g?.bayNum ?: 0) * (g?.headPerBay ?: 0)
        val theoPlant = sides.size * (g?.bayNum ?: 0) * (g?.plantPerBay ?: 0)
        val actualPlant = bays.sumOf { it.plant }
        return linkedMapOf(
            "id" to m.id, "maintainNo" to m.maintainNo, "operateType" to m.operateType, "operateTypeName" to OPERATE[m.operateType],
            "startRowSide" to sides.firstOrNull(), "startRow" to rows.minOrNull(), "endRowSide" to sides.lastOrNull(), "endRow" to rows.maxOrNull(),
            "operateDate" to m.operateDate, "changeHeadCount" to abs(changeHead(m)), "changePlantCount" to abs(changePlant(m)),
            "sideType" to sides.joinToString(","), "baseName" to s.base(m.baseId)?.name, "greenhouseName" to g?.name,
            "greenhouseAreaName" to area?.name, "envControlAreaName" to env?.name, "seasonName" to g?.seasonName,
            "plantCategoryList" to rows.mapNotNull { g?.categoryOfRow(it) }.distinct().mapNotNull { s.category(it)?.name },
            "theoreticalHeadCount" to theoHead, "actualHeadCount" to bays.sumOf { it.head },
            "theoreticalPlantCount" to theoPlant, "actualPlantCount" to actualPlant,
            "survivePercentage" to if (theoPlant == 0) null else round2(actualPlant * 100.0 / theoPlant),
            "headCount" to m.extras.sumOf { it.headCount }, "plantCount" to m.extras.sumOf { it.plantCount },
            "createTime" to m.createTime, "createUserName" to m.createUserName, "addFlag" to (changeHead(m) > 0 || changeHead(m) == 0 && changePlant(m) >= 0),
            "plantMaintainExtraVOS" to if (!full) null else m.extras.map {
                linkedMapOf("bayNum" to it.bayNum, "headCount" to it.headCount, "plantCount" to it.plantCount, "rowSide" to it.rowSide,
                    "cleanReasonName" to it.reasonName, "cleanTypeName" to CLEAN_TYPE[it.reasonSource])
            },
        )
    }

    private fun graph(req: Req): Map<String, Any?> {
        val s = req.store
        val g = s.greenhouse(req.ctx("greenhouseId")) ?: fail("请选择温室")
        val area = g.areas.firstOrNull { it.id == req.long("greenhouseAreaId") }
        val env = g.envAreas.firstOrNull { it.id == req.long("envControlAreaId") }
        val from = maxOf(area?.startRow ?: 1, env?.startRow ?: 1)
        val to = minOf(area?.endRow ?: g.rowNum, env?.endRow ?: g.rowNum)
        val bySide = req.int("showType") == 2
        val queryBay = req.bool("queryBay") == true
        val rows = (from..to).toList()
        fun unit(name: String, row: Int, sides: List<String>): Map<String, Any?> {
            val planted = g.categoryOfRow(row) != null
            val bays = sides.flatMap { side -> (1..g.bayNum).map { g.bay(side, it) } }
            val theoHead = if (planted) sides.size * g.bayNum * g.headPerBay else 0
            val theoPlant = if (planted) sides.size * g.bayNum * g.plantPerBay else 0
            val plant = bays.sumOf { it.plant }
            return linkedMapOf(
                "rowName" to name, "actualHeadCount" to bays.sumOf { it.head }, "actualPlantCount" to plant,
                "theoreticalHeadCount" to theoHead, "theoreticalPlantCount" to theoPlant,
                "survivePercentage" to if (theoPlant == 0) 0.0 else round2(plant * 100.0 / theoPlant),
                "categoryName" to s.category(g.categoryOfRow(row))?.name,
                "plantBankGraphBayDTOS" to if (!queryBay) null else bays.map {
                    linkedMapOf("headCount" to it.head, "plantCount" to it.plant, "survivePercentage" to if (!planted || g.plantPerBay == 0) 0.0 else round2(it.plant * 100.0 / g.plantPerBay))
                },
            )
        }
        val units = if (bySide) rows.flatMap { row -> listOf(unit("${row}A", row, listOf("${row}A")), unit("${row}B", row, listOf("${row}B"))) }
        else rows.map { unit("$it", it, listOf("${it}A", "${it}B")) }
        val actualHead = units.sumOf { it["actualHeadCount"] as Int }
        val actualPlant = units.sumOf { it["actualPlantCount"] as Int }
        val theoHead = units.sumOf { it["theoreticalHeadCount"] as Int }
        val theoPlant = units.sumOf { it["theoreticalPlantCount"] as Int }
        val categories = rows.groupBy { g.categoryOfRow(it) }.filterKeys { it != null }.map { (catId, catRows) ->
            val bays = catRows.flatMap { row -> listOf("${row}A", "${row}B").flatMap { side -> (1..g.bayNum).map { g.bay(side, it) } } }
            val theo = catRows.size * 2 * g.bayNum * g.plantPerBay
            linkedMapOf(
                "categoryId" to catId, "categoryName" to s.category(catId)?.name, "headCount" to bays.sumOf { it.head }.toLong(),
                "plantCount" to bays.sumOf { it.plant }.toLong(), "survivePercentage" to if (theo == 0) 0.0 else round2(bays.sumOf { it.plant } * 100.0 / theo),
                // The count alone (the screen adds 行 or 面): rows, or by sides (showType 2) their two sides each.
                "rowCount" to "${if (bySide) catRows.size * 2 else catRows.size}",
            )
        }
        return linkedMapOf(
            "startRow" to "$from", "endRow" to "$to", "rowScope" to "$from-$to", "actualHeadCount" to actualHead, "actualPlantCount" to actualPlant,
            "theoreticalHeadCount" to theoHead, "theoreticalPlantCount" to theoPlant,
            "survivePercentage" to if (theoPlant == 0) 0.0 else round2(actualPlant * 100.0 / theoPlant),
            "plantBankStatisticCategoryDTOS" to categories, "plantBankGraphRowDTOS" to units,
        )
    }

    private fun cleanRange(req: Req): Pair<LocalDate, LocalDate> {
        val end = dateOf(req.str("endDate")) ?: LocalDate.now()
        val start = dateOf(req.str("startDate")) ?: end.minusDays(6)
        return start to end
    }

    /** Clean lines in the filter: (record, clean type, line). */
    private fun cleanCases(req: Req): List<Triple<PlantMaintain, Int, MaintainExtra>> {
        val s = req.store
        val (start, end) = cleanRange(req)
        val companyId = req.ctx("companyId")
        val baseId = req.long("baseId")
        val ghId = req.long("greenhouseId")
        val catId = req.long("plantCategoryId")?.takeIf { it > 0 }
        val type = req.int("cleanTypeId")?.takeIf { it > 0 }
        return s.plantMaintains.filter { m ->
            m.operateType == 6 && (companyId == null || s.base(m.baseId)?.companyId == companyId) && (baseId == null || m.baseId == baseId) &&
                (ghId == null || m.greenhouseId == ghId) && inRange(m.operateDate, start.format(DATE), end.format(DATE))
        }.flatMap { m ->
            val g = s.greenhouse(m.greenhouseId)
            m.extras.filter { e -> catId == null || g?.categoryOfRow(e.rowSide.dropLast(1).toIntOrNull() ?: 0) == catId }
                .map { Triple(m, it.reasonSource ?: 4, it) }
        }.filter { type == null || it.second == type }
    }
}
