// Stand-in for the app's backend (the real server can't be had here): work records, rounds and work scopes.
package stubs.backend

import com.google.gson.JsonObject

/** Row sides "3A" / ranges "3A-5B" ↔ side indexes (row * 2 + 0 for A, 1 for B). */
object Scopes {
    private val SIDE = Regex("^(\\d+)([AB])$")

    fun index(code: String): Int? = SIDE.find(code.trim().uppercase())?.let { it.groupValues[1].toInt() * 2 + if (it.groupValues[2] == "A") 0 else 1 }

    fun code(i: Int): String = "${i / 2}${if (i % 2 == 0) "A" else "B"}"

    fun expand(scopes: List<String>): Set<Int> = scopes.flatMap { s ->
        val parts = s.split('-').mapNotNull { index(it) }
        when (parts.size) {
            1 -> listOf(parts[0])
            2 -> (minOf(parts[0], parts[1])..maxOf(parts[0], parts[1])).toList()
            else -> emptyList()
        }
    }.toSet()

    fun compress(sides: Collection<Int>): List<String> {
        val out = mutableListOf<String>()
        val sorted = sides.toSortedSet().toList()
        var i = 0
        while (i < sorted.size) {
            var j = i
            while (j + 1 < sorted.size && sorted[j + 1] == sorted[j] + 1) j++
            out += if (i == j) code(sorted[i]) else "${code(sorted[i])}-${code(sorted[j])}"
            i = j + 1
        }
        return out
    }

    fun rows(sides: Collection<Int>): Set<Int> = sides.map { it / 2 }.toSet()
}

object WorkEndpoints {
    val STATUS = mapOf(1 to "待提交", 2 to "待审核", 3 to "审核通过", 4 to "审核拒绝", 5 to "审核驳回", 7 to "审核中")
    private val EDITABLE = setOf(1, 4, 5)

    fun register(r: Router) {
        r.post("$P/work/record/page") { req ->
            val s = req.store
            val bases = req.longs("personnelBaseIds")
            val deptId = req.long("deptId")
            val name = req.str("workerUserName")
            val status = req.int("recordStatus")
            val categoryType = req.long("categoryType")
            val categoryId = req.long("workflowCategoryId")
            val workflowId = req.long("workflowId")
            val start = req.str("startTime")
            val end = req.str("endTime")
            val list = s.workRecords.filter { rec ->
                val w = s.worker(rec.personnelFileId)
                val path = s.workflowPath(rec.workflowId).orEmpty()
                (bases.isEmpty() || w?.baseId in bases) && (deptId == null || w?.depId == deptId) &&
                    (name == null || w?.name?.contains(name) == true) && (status == null || rec.recordStatus == status) &&
                    (categoryType == null || path.getOrNull(0)?.id == categoryType) && (categoryId == null || path.getOrNull(1)?.id == categoryId) &&
                    (workflowId == null || rec.workflowId == workflowId) && (start == null && end == null || inRange(rec.workDate, start, end))
            }.sortedWith(compareByDescending<WorkRecord> { it.workDate }.thenByDescending { it.id })
            linkedMapOf("total" to list.size, "list" to req.pageOf(list).map { item(s, it) })
        }

        r.get("$P/work/record/findById") { req ->
            val rec = req.store.workRecords.firstOrNull { it.id == req.long("id") } ?: fail("工作记录不存在")
            item(req.store, rec)
        }

        r.post("$P/work/record/batchCommit") { req ->
            val recs = records(req)
            if (recs.any { it.recordStatus !in EDITABLE }) fail("仅待提交、审核拒绝、审核驳回的记录可提交")
            recs.forEach { it.recordStatus = 2; it.rejectReason = null }
            true
        }

        r.post("$P/work/record/batchDelete") { req ->
            val recs = records(req)
            if (recs.any { it.recordStatus !in EDITABLE }) fail("仅待提交、审核拒绝、审核驳回的记录可删除")
            req.store.workRecords.removeAll(recs.toSet())
            true
        }

        r.post("$P/work/record/batchEntry") { req ->
            val s = req.store
            val ghId = req.long("greenhouseId") ?: fail("请选择工作温室")
            s.greenhouse(ghId) ?: fail("请选择工作温室")
            val workDate = req.str("workDate") ?: fail("请选择工作日期")
            val commit = req.bool("commit") == true
            val contents = req.arr("workerContents")?.map { it.asJsonObject }.orEmpty()
            if (contents.isEmpty()) fail("请选择劳工")
            val created = mutableListOf<WorkRecord>()
            for (c in contents) {
                val pid = c.long("personnelFileId") ?: fail("请选择劳工")
                s.worker(pid) ?: fail("劳工不存在")
                val recs = c.getAsJsonArray("records")?.map { it.asJsonObject }.orEmpty()
                if (recs.isEmpty()) continue
                val seen = mutableSetOf<String>()
                for (r0 in recs) {
                    val rec = buildRecord(req, r0, pid, workDate, r0.long("greenhouseId") ?: ghId)
                    if (s.workflow(rec.workflowId)?.whetherRelationPlant != 1 && !seen.add("${rec.workflowId}-${rec.chargeType}")) {
                        fail("同一劳工同一工序计费类型不允许重复")
                    }
                    rec.recordStatus = if (commit) 2 else 1
                    created += rec
                }
            }
            if (created.isEmpty()) fail("请选择工序")
            s.workRecords += created
            true
        }

        r.post("$P/work/record/entry") { req ->
            val s = req.store
            val pid = req.long("personnelFileId") ?: fail("请选择劳工")
            val workDate = req.str("workDate") ?: fail("请选择工作日期")
            val commit = req.bool("commit") == true
            val recs = req.arr("records")?.map { it.asJsonObject }.orEmpty()
            if (recs.isEmpty()) fail("请选择工序")
            val id = req.long("id")
            val existing = id?.let { i -> s.workRecords.firstOrNull { it.id == i } ?: fail("工作记录不存在") }
            if (existing != null && existing.recordStatus !in EDITABLE) fail("当前状态的记录不可修改")
            val built = recs.map { buildRecord(req, it, pid, workDate, it.long("greenhouseId") ?: existing?.greenhouseId ?: fail("请选择工作温室")) }
            built.forEach { it.recordStatus = if (commit) 2 else 1 }
            if (existing != null) {
                val first = built.first()
                existing.apply {
                    personnelFileId = pid; this.workDate = workDate; workflowId = first.workflowId; chargeType = first.chargeType
                    workingTime = first.workingTime; workingHours = first.workingHours; workScopes = first.workScopes; planId = first.planId
                    greenhouseId = first.greenhouseId; completeAmount = first.completeAmount; remark = first.remark
                    recordStatus = first.recordStatus; rejectReason = null
                }
                s.workRecords += built.drop(1)
                existing.id
            } else {
                s.workRecords += built
                built.first().id
            }
        }

        r.post("$P/work/record/roundCheck") { req ->
            val ghId = req.ctx("greenhouseId")
            val wf = req.long("workflowId") ?: fail("请选择工序")
            req.store.plans.any { it.greenhouseId == ghId && it.workflowId == wf }
        }

        r.post("$P/work/record/round/select") { req ->
            val s = req.store
            val ghId = req.ctx("greenhouseId")
            val wf = req.long("workflowId") ?: fail("请选择工序")
            val day = req.str("workDate") ?: today()
            val g = s.greenhouse(ghId) ?: fail("请选择工作温室")
            var plans = s.plans.filter { it.greenhouseId == ghId && it.workflowId == wf }.sortedBy { it.roundNumber }
            if (req.bool("isDesc") == true) plans = plans.reversed()
            if (req.int("isFilterCompleted") == 1) {
                val planted = plantedSides(g)
                plans = plans.filter { p -> !finishedSides(s, g.id, wf, p.id, day, null).containsAll(planted) || inRange(day, p.startDate, p.endDate) }
            }
            val current = plans.firstOrNull { inRange(day, it.startDate, it.endDate) }
            plans.map { p ->
                linkedMapOf("key" to p.id, "value" to "第${p.roundNumber}轮", "disabled" to !inRange(day, p.startDate, null), "defaultRound" to (p == current))
            }
        }

        r.post("$P/work/record/workScope") { req ->
            val s = req.store
            val g = s.greenhouse(req.ctx("greenhouseId")) ?: fail("请选择工作温室")
            val wf = req.long("workflowId") ?: fail("请选择工序")
            val day = req.str("workDate") ?: today()
            val done = finishedSides(s, g.id, wf, req.long("planId"), day, req.long("workRecordId"))
            val season = g.seasonName.takeIf { it.isNotEmpty() }?.let { " · $it" }.orEmpty()
            linkedMapOf("rowNum" to g.rowNum, "scope" to Scopes.compress(done), "unScope" to Scopes.compress(plantedSides(g) - done), "plantBankName" to g.name + season)
        }

        r.post("$P/work/record/categoryCheck") { req ->
            val s = req.store
            val g = s.greenhouse(req.ctx("greenhouseId")) ?: fail("请选择工作温室")
            val sides = Scopes.expand(req.strs("workScopes"))
            if (sides.isEmpty()) fail("请选择作业范围")
            if (sides.any { it / 2 !in 1..g.rowNum }) fail("作业范围超出温室行数")
            if (sides.any { g.categoryOfRow(it / 2) == null }) fail("所选作业范围包含未定植的行")
            sides.groupBy { g.categoryOfRow(it / 2)!! }.map { (catId, list) ->
                linkedMapOf("categoryId" to catId, "categoryName" to s.category(catId)?.name, "workScopes" to Scopes.compress(list), "scopeNum" to list.size)
            }
        }

        r.post("$P/work/record/scopeCheck") { req ->
            val s = req.store
            val ghId = req.ctx("greenhouseId") ?: fail("请选择工作温室")
            val wf = req.long("workflowId") ?: fail("请选择工序")
            val sides = Scopes.expand(req.strs("workScopes"))
            val done = finishedSides(s, ghId, wf, req.long("planId"), req.str("workDate") ?: today(), null)
            if (sides.any { it in done }) fail("同一轮次作业范围存在重叠")
            true
        }
    }

    private fun records(req: Req): List<WorkRecord> {
        val ids = req.longs("ids")
        if (ids.isEmpty()) fail("请选择记录")
        return ids.map { id -> req.store.workRecords.firstOrNull { it.id == id } ?: fail("工作记录不存在") }
    }

    private fun JsonObject.long(k: String): Long? = get(k)?.takeUnless { it.isJsonNull }?.asString?.toDoubleOrNull()?.toLong()
    private fun JsonObject.dbl(k: String): Double? = get(k)?.takeUnless { it.isJsonNull }?.asString?.toDoubleOrNull()
    private fun JsonObject.str(k: String): String? = get(k)?.takeUnless { it.isJsonNull }?.asString?.takeIf { it.isNotBlank() }

    /** Validates one submitted record (the rules of the entry screens) and builds it. */
    private fun buildRecord(req: Req, o: JsonObject, pid: Long, workDate: String, ghId: Long): WorkRecord {
        val s = req.store
        val wfId = o.long("workflowId") ?: fail("请选择工序")
        val wf = s.workflow(wfId) ?: fail("工序不存在")
        val chargeType = o.long("chargeType")?.toInt() ?: wf.defaultChargeType
        val hours = o.dbl("workingHours") ?: fail("请完善工时")
        if (hours < 0.01 || hours > 10000) fail("请完善工时")
        val scopes = o.getAsJsonArray("workScopes")?.mapNotNull { it.takeUnless { e -> e.isJsonNull }?.asString }.orEmpty()
        val amount = o.dbl("completeAmount")
        if (wf.whetherRelationPlant == 1) {
            if (Scopes.expand(scopes).isEmpty()) fail("请选择作业范围")
        } else if (chargeType == 1 && (amount == null || amount < 0.001 || amount > 10_000_000)) {
            fail("请输入区间为0.001-10000保留三位小数的完成数量")
        }
        return WorkRecord(
            id = s.nextId(), personnelFileId = pid, greenhouseId = ghId, workflowId = wfId, workDate = workDate.take(10),
            chargeType = chargeType, workingTime = o.getAsJsonArray("workingTime")?.mapNotNull { it.asString.toDoubleOrNull()?.toInt() }.orEmpty().toMutableList(),
            workingHours = hours, workScopes = scopes.toMutableList(), planId = o.long("planId"),
            completeAmount = if (chargeType == 1 && wf.whetherRelationPlant != 1) amount else null,
            remark = o.str("remark"), createTime = now(), createUserId = req.me.id,
        )
    }

    fun plantedSides(g: Greenhouse): Set<Int> = (1..g.rowNum).filter { g.categoryOfRow(it) != null }.flatMap { listOf(it * 2, it * 2 + 1) }.toSet()

    /** Sides already worked for this greenhouse/workflow in the round (or, without a round, on that day). */
    fun finishedSides(s: Store, ghId: Long, wf: Long, planId: Long?, day: String, exclude: Long?): Set<Int> =
        s.workRecords.filter { it.greenhouseId == ghId && it.workflowId == wf && it.id != exclude && if (planId != null) it.planId == planId else it.workDate == day.take(10) }
            .flatMap { Scopes.expand(it.workScopes) }.toSet()

    fun amountOf(s: Store, rec: WorkRecord): Double =
        if (s.workflow(rec.workflowId)?.whetherRelationPlant == 1) Scopes.expand(rec.workScopes).size.toDouble() else rec.completeAmount ?: 0.0

    fun salaryOf(s: Store, rec: WorkRecord): Double {
        val wf = s.workflow(rec.workflowId)
        return round2(if (rec.chargeType == 2) rec.workingHours * s.hourlyWage else amountOf(s, rec) * (wf?.price ?: 0.0))
    }

    /** A record as the app's WorkItemBean. */
    fun item(s: Store, rec: WorkRecord): Map<String, Any?> {
        val w = s.worker(rec.personnelFileId)
        val g = s.greenhouse(rec.greenhouseId)
        val path = s.workflowPath(rec.workflowId).orEmpty()
        val wf = path.lastOrNull()
        val sides = Scopes.expand(rec.workScopes)
        val catId = if (wf?.whetherRelationPlant == 1) sides.minOrNull()?.let { g?.categoryOfRow(it / 2) } else null
        val rows = Scopes.rows(sides).sorted()
        val salary = salaryOf(s, rec)
        return linkedMapOf(
            "isSelected" to false, "id" to rec.id,
            "personnelBaseId" to w?.baseId, "personnelBaseName" to s.base(w?.baseId)?.name,
            "personnelGreenhouseId" to rec.greenhouseId, "personnelGreenhouseName" to g?.name,
            "depId" to w?.depId, "depName" to s.department(w?.depId)?.name, "groupId" to w?.groupId, "groupName" to s.group(w?.groupId)?.name,
            "positionId" to w?.positionId, "positionName" to s.position(w?.positionId)?.name,
            "personnelFileId" to rec.personnelFileId, "workerUserName" to w?.name, "workerPhone" to w?.phone,
            "employeeType" to w?.workerType, "employeeTypeName" to WorkerEndpoints.TYPE[w?.workerType],
            "greenhouseId" to rec.greenhouseId, "greenhouseName" to g?.name, "productSeasonId" to null, "productSeasonName" to g?.seasonName,
            "categoryType" to path.getOrNull(0)?.id, "categoryTypeName" to path.getOrNull(0)?.label,
            "workflowCategoryId" to path.getOrNull(1)?.id, "workflowCategoryName" to path.getOrNull(1)?.label,
            "workflowId" to rec.workflowId, "workflowName" to wf?.label,
            "categoryId" to catId, "categoryName" to s.category(catId)?.name,
            "workerFarmPlanId" to rec.planId, "roundNumber" to s.plan(rec.planId)?.roundNumber,
            "chargeType" to rec.chargeType, "chargeTypeName" to if (rec.chargeType == 2) "计时" else "计件",
            "unitCompleteAmount" to rec.completeAmount, "workScope" to rec.workScopes, "workScopeStr" to rec.workScopes.joinToString(","),
            "workScopeRowStr" to if (rows.isEmpty()) null else if (rows.size == 1) "${rows[0]}行" else "${rows.first()}-${rows.last()}行",
            "scopeNum" to if (sides.isEmpty()) null else sides.size, "lineNum" to if (rows.isEmpty()) null else rows.size,
            "price" to wf?.price, "workSalary" to salary, "dayWorkSalary" to salary, "workDate" to rec.workDate,
            "workingHours" to rec.workingHours, "workingTime" to rec.workingTime, "recordStatus" to rec.recordStatus,
            "recordStatusName" to STATUS[rec.recordStatus], "rejectReason" to rec.rejectReason, "unitName" to wf?.unitName, "remark" to rec.remark,
        )
    }
}
