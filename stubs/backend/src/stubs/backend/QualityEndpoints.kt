// Stand-in for the app's backend (the real server can't be had here): farming and graded quality inspections.
package stubs.backend

import java.time.LocalDate

object QualityEndpoints {
    fun register(r: Router) {
        r.post("$P/quality/farming/page") { req ->
            val s = req.store
            val bases = req.longs("workBaseIds")
            val inspected = req.int("whetherQuality")
            val workflows = req.longs("workflowIds")
            val start = req.str("startWorkDate")
            val end = req.str("endWorkDate")
            val name = req.str("workerName")
            val list = s.farmingQualities.filter { q ->
                (bases.isEmpty() || s.greenhouse(q.greenhouseId)?.baseId in bases) && (inspected == null || isInspected(q) == (inspected == 1)) &&
                    (workflows.isEmpty() || q.workflowId in workflows) && (start == null && end == null || inRange(q.workDate, start, end)) &&
                    (name == null || s.worker(q.personnelFileId)?.name?.contains(name) == true)
            }.sortedWith(compareByDescending<FarmingQuality> { it.workDate }.thenByDescending { it.id })
            req.pageMap(list.map { farmingItem(s, it) })
        }

        r.post("$P/quality/farming/add") { req ->
            val s = req.store
            val pid = req.long("personnelFileId") ?: fail("请选择劳工")
            s.worker(pid) ?: fail("劳工不存在")
            val wfId = req.long("workflowId") ?: fail("请选择工序")
            val wf = s.workflow(wfId) ?: fail("工序不存在")
            val ghId = req.long("workGreenhouseId") ?: fail("请选择温室")
            val g = s.greenhouse(ghId) ?: fail("请选择温室")
            val workDate = req.str("workDate")?.take(10) ?: fail("请选择工作日期")
            val plant = wf.whetherRelationPlant == 1
            val rowNo = req.str("rowNo")
            if (plant && rowNo == null) fail("请选择行/面")
            val result = inspection(req)
            var q = s.farmingQualities.firstOrNull { plant && it.personnelFileId == pid && it.workflowId == wfId && it.workDate == workDate && it.greenhouseId == ghId }
            if (q == null) {
                q = FarmingQuality(s.nextId(), pid, wfId, workDate, ghId, req.long("categoryId") ?: rowNo?.let { row -> g.categoryOfRow(row.filter { it.isDigit() }.toIntOrNull() ?: 0) },
                    req.long("qualityTemplateId") ?: wf.template?.id, now())
                s.farmingQualities += q
            }
            val existing = q.details.firstOrNull { plant && it.rowNo == rowNo }
            if (existing?.inspected == true) fail("该行已质检")
            val detail = existing ?: QualityDetail(s.nextId(), rowNo, sidePlants(g, rowNo)).also { q.details += it }
            detail.inspected = true
            detail.result = result
            reworkIfFailed(req, q, detail)
            true
        }

        r.post("$P/quality/farming/detail") { req ->
            val (q, d) = find(req, req.long("id"), req.int("type") ?: 1)
            detailBean(req.store, q, d)
        }

        r.post("$P/quality/farming/update") { req ->
            val (q, d) = find(req, req.long("qualityDetailId") ?: req.long("id"), 2)
            if (d.inspected) fail("该记录已质检")
            req.long("qualityTemplateId")?.let { q.qualityTemplateId = it }
            d.result = inspection(req)
            d.inspected = true
            reworkIfFailed(req, q, d)
            true
        }

        r.post("$P/quality/farming/modify") { req ->
            val (q, d) = find(req, req.long("qualityDetailId") ?: req.long("id"), 2)
            if (!d.inspected) fail("该记录尚未质检")
            d.result = inspection(req)
            reworkIfFailed(req, q, d)
            true
        }

        r.post("$P/quality/farming/detailPage") { req ->
            val s = req.store
            val q = s.farmingQualities.firstOrNull { it.id == req.long("qualityId") } ?: fail("质检记录不存在")
            val onlyOpen = req.bool("notInspected") == true
            req.pageMap(q.details.filter { !onlyOpen || !it.inspected }.sortedBy { Scopes.index(it.rowNo ?: "") ?: 0 }.map { d ->
                linkedMapOf(
                    "qualityDetailId" to d.id, "rowNo" to d.rowNo, "totalPlantsAmount" to d.totalPlantsAmount,
                    "passRate" to if (d.inspected) d.result.passRate() else null, "whetherQuality" to if (d.inspected) 1 else 0,
                    "qualityUserName" to d.result.qualityUserName, "qualityTime" to d.result.qualityTime,
                )
            })
        }

        r.post("$P/quality/farming/batchDelete") { req ->
            val s = req.store
            val qs = req.longs("ids").map { id -> s.farmingQualities.firstOrNull { it.id == id } ?: fail("质检记录不存在") }
            if (qs.isEmpty()) fail("请选择记录")
            if (qs.any { matched(s, it) }) fail("已匹配工作记录的质检不可删除")
            s.farmingQualities.removeAll(qs.toSet())
            true
        }

        r.post("$P/quality/farming/empty") { req ->
            val type = req.int("type") ?: 1
            val (q, d) = find(req, req.long("id"), type)
            val targets = if (type == 1) q.details else listOf(d)
            val last = targets.mapNotNull { dateOf(it.result.qualityTime) }.maxOrNull() ?: fail("该记录尚未质检")
            if (last.isBefore(LocalDate.now().minusDays(7))) fail("仅可清空7天内的质检记录")
            targets.forEach { it.inspected = false; it.result = Inspection() }
            true
        }

        r.post("$P/quality/farming/enableQualityTemplate") { req -> template(req, 1) }
        r.post("$P/quality/graded/enableQualityTemplate") { req -> template(req, 2) }

        r.post("$P/quality/graded/page") { req ->
            val s = req.store
            val bases = req.longs("workBaseIds")
            val workflows = req.longs("workflowIds")
            val start = req.str("startWorkDate")
            val end = req.str("endWorkDate")
            val name = req.str("workerName")
            val list = s.gradedQualities.filter { q ->
                (bases.isEmpty() || s.greenhouse(q.greenhouseId)?.baseId in bases) && (workflows.isEmpty() || q.workflowId in workflows) &&
                    (start == null && end == null || inRange(q.workDate, start, end)) &&
                    (name == null || s.worker(q.personnelFileId)?.name?.contains(name) == true || q.workerNo.toString().contains(name))
            }.sortedWith(compareByDescending<GradedQuality> { it.workDate }.thenByDescending { it.id })
            req.pageMap(list.map { q ->
                linkedMapOf(
                    "isDeleteSelected" to false, "id" to q.id, "qualityId" to q.id, "workerName" to s.worker(q.personnelFileId)?.name, "whetherQuality" to 1,
                    "workflowName" to s.workflow(q.workflowId)?.label, "categoryName" to s.category(q.categoryId)?.name, "workDate" to q.workDate,
                    "passRate" to q.result.passRate(), "whetherRelationPlant" to 0, "qualityTime" to q.result.qualityTime, "workerNo" to q.workerNo,
                )
            })
        }

        r.post("$P/quality/graded/add") { req ->
            val s = req.store
            val workerNo = req.int("workerNo") ?: fail("请输入编号")
            // The grade screens name the worker by number only; a picked worker is optional.
            val pid = req.long("personnelFileId") ?: 0L
            if (pid != 0L) s.worker(pid) ?: fail("劳工不存在")

            val wfId = req.long("workflowId") ?: fail("请选择工序")
            val wf = s.workflow(wfId) ?: fail("工序不存在")
            val ghId = req.long("workGreenhouseId") ?: fail("请选择温室")
            s.greenhouse(ghId) ?: fail("请选择温室")
            val workDate = req.str("workDate")?.take(10) ?: fail("请选择工作日期")
            s.gradedQualities += GradedQuality(s.nextId(), workerNo, pid, wfId, workDate, ghId, req.long("categoryId"), req.long("qualityTemplateId") ?: wf.template?.id, inspection(req))
            true
        }

        r.post("$P/quality/graded/detail") { req ->
            val s = req.store
            val q = s.gradedQualities.firstOrNull { it.id == req.long("id") } ?: fail("质检记录不存在")
            bean(s, q.id, q.id, q.personnelFileId, q.workflowId, q.greenhouseId, null, q.qualityTemplateId, q.result, true).apply {
                put("workerNo", q.workerNo)
                put("workDate", q.workDate)
            }
        }

        r.post("$P/quality/graded/modify") { req ->
            val q = req.store.gradedQualities.firstOrNull { it.id == req.long("id") } ?: fail("质检记录不存在")
            val workerNo = req.int("workerNo") ?: fail("请输入编号")
            q.result = inspection(req)
            q.workerNo = workerNo
            true
        }

        r.post("$P/quality/graded/delete") { req ->
            val s = req.store
            val ids = req.longs("ids")
            if (ids.isEmpty()) fail("请选择记录")
            if (ids.size > 50) fail("单次最多删除50条")
            s.gradedQualities.removeAll { it.id in ids }
            true
        }
    }

    fun isInspected(q: FarmingQuality) = q.details.isNotEmpty() && q.details.all { it.inspected }

    fun matched(s: Store, q: FarmingQuality) = s.workRecords.any { it.personnelFileId == q.personnelFileId && it.workflowId == q.workflowId && it.workDate == q.workDate }

    /** Sum of the inspected details as one result. */
    fun aggregate(q: FarmingQuality): Inspection? {
        val done = q.details.filter { it.inspected }
        if (done.isEmpty()) return null
        return Inspection(done.sumOf { it.result.badAmount }, done.sumOf { it.result.qualityTotalAmount }, qualityTime = done.mapNotNull { it.result.qualityTime }.maxOrNull())
    }

    private fun farmingItem(s: Store, q: FarmingQuality): Map<String, Any?> {
        val wf = s.workflow(q.workflowId)
        val agg = aggregate(q)
        return linkedMapOf(
            "isDeleteSelected" to false, "id" to q.id, "qualityId" to q.id, "workerName" to s.worker(q.personnelFileId)?.name,
            "whetherQuality" to if (isInspected(q)) 1 else 0, "workflowName" to wf?.label, "categoryName" to s.category(q.categoryId)?.name,
            "workScope" to q.details.mapNotNull { it.rowNo }.joinToString(",").ifEmpty { null }, "workDate" to q.workDate,
            "passRate" to agg?.passRate(), "whetherMatchRecord" to if (matched(s, q)) 1 else 0, "whetherRelationPlant" to (wf?.whetherRelationPlant ?: 0),
            "qualityTime" to agg?.qualityTime, "workerNo" to s.worker(q.personnelFileId)?.workerNo,
        )
    }

    /** type 1: the inspection (id = quality id, its first detail); type 2: id = detail id. */
    private fun find(req: Req, id: Long?, type: Int): Pair<FarmingQuality, QualityDetail> {
        val s = req.store
        if (type == 1) {
            val q = s.farmingQualities.firstOrNull { it.id == id } ?: fail("质检记录不存在")
            return q to (q.details.firstOrNull() ?: fail("质检记录不存在"))
        }
        for (q in s.farmingQualities) q.details.firstOrNull { it.id == id }?.let { return q to it }
        fail("质检记录不存在")
    }

    private fun detailBean(s: Store, q: FarmingQuality, d: QualityDetail) =
        bean(s, q.id, d.id, q.personnelFileId, q.workflowId, q.greenhouseId, d.rowNo, q.qualityTemplateId, d.result, d.inspected).apply {
            put("workDate", q.workDate)
            // A row not inspected yet offers its plant count as the total to inspect.
            if (!d.inspected && d.totalPlantsAmount != null) put("qualityTotalAmount", d.totalPlantsAmount)
        }


    /** InspectionDetailBean. */
    fun bean(s: Store, qualityId: Long, detailId: Long?, pid: Long, wfId: Long, ghId: Long, rowNo: String?, templateId: Long?, res: Inspection, inspected: Boolean): MutableMap<String, Any?> {
        val w = s.worker(pid)
        val wf = s.workflow(wfId)
        val tpl = wf?.template?.takeIf { templateId == null || it.id == templateId }
        return linkedMapOf(
            "qualityId" to qualityId, "qualityDetailId" to detailId, "depName" to s.department(w?.depId)?.name, "baseName" to s.base(w?.baseId)?.name,
            "groupName" to s.group(w?.groupId)?.name, "workerName" to w?.name, "workflowId" to wfId, "workflowName" to wf?.label,
            "workGreenhouseName" to s.greenhouse(ghId)?.name, "workGreenhouseId" to ghId, "rowNo" to rowNo,
            "badAmount" to if (inspected) res.badAmount else null, "qualityTotalAmount" to if (inspected) res.qualityTotalAmount else null,
            "qualityTemplateId" to (templateId ?: tpl?.id), "qualityTemplateName" to tpl?.name, "whetherRelationPlant" to (wf?.whetherRelationPlant ?: 0),
            "unitName" to (tpl?.unitName ?: wf?.unitName), "passRate" to if (inspected) res.passRate() else null,
            "qualityItems" to if (inspected) res.qualityItems else emptyList<QualityItem>(), "remark" to res.remark,
            "qualityUserName" to res.qualityUserName, "qualityTime" to res.qualityTime, "whetherQuality" to if (inspected) 1 else 0,
            "workerNo" to w?.workerNo,
        )
    }

    /** The submitted result: amounts checked as the screens do, items with their photos, inspector and time. */
    fun inspection(req: Req): Inspection {
        val total = req.int("qualityTotalAmount") ?: fail("请输入质检总数量")
        val bad = req.int("badAmount") ?: 0
        if (total < 1) fail("质检总数量不能小于1")
        if (bad < 0 || bad > total) fail("不良数量不能大于质检总数量")
        val items = req.arr("qualityItems")?.map { e ->
            val o = e.asJsonObject
            QualityItem(
                o.get("qualityItemId")?.takeUnless { it.isJsonNull }?.asLong, o.get("qualityItemName")?.takeUnless { it.isJsonNull }?.asString,
                o.get("qualityAmount")?.takeUnless { it.isJsonNull }?.asInt ?: 0,
                o.getAsJsonArray("imgUrls")?.mapNotNull { it.takeUnless { x -> x.isJsonNull }?.asString }.orEmpty().toMutableList(),
            )
        }.orEmpty().toMutableList()
        return Inspection(bad, total, items, req.str("remark"), req.me.userFullName, now())
    }

    private fun template(req: Req, kind: Int): Any {
        val s = req.store
        val wf = s.workflow(req.long("workflowId")) ?: fail("请选择工序")
        val tpl = wf.template?.takeIf { wf.whetherQuality == kind } ?: fail("该工序未启用质检模板")
        return linkedMapOf(
            "qualityTemplateId" to tpl.id, "qualityTemplateName" to tpl.name, "unitName" to tpl.unitName,
            "qualityItems" to tpl.items.filter { it.status == 1 }.map { linkedMapOf("qualityItemId" to it.id, "qualityItemName" to it.name, "status" to it.status) },
        )
    }

    private fun sidePlants(g: Greenhouse, rowNo: String?): Int? = rowNo?.takeIf { Scopes.index(it) != null }?.let { side -> (1..g.bayNum).sumOf { g.bay(side.uppercase(), it).plant } }

    /** A pass rate below the line opens a rework job (待返工) and tells the greenhouse by a message. */
    private fun reworkIfFailed(req: Req, q: FarmingQuality, d: QualityDetail) {
        val s = req.store
        val rate = d.result.passRate() ?: return
        if (rate >= s.reworkPassRate) return
        if (s.reworks.any { it.personnelFileId == q.personnelFileId && it.workflowId == q.workflowId && it.workDate == q.workDate && it.rowNo == d.rowNo && it.reworkStatus != 2 && it.reworkStatus != 3 }) return
        val g = s.greenhouse(q.greenhouseId) ?: return
        val rw = Rework(s.nextId(), q.personnelFileId, q.workDate, q.greenhouseId, q.workflowId, q.categoryId, d.rowNo, q.qualityTemplateId, 0,
            createTime = now(), createUserName = req.me.userFullName, inspection = d.result)
        s.reworks += rw
        val name = s.worker(q.personnelFileId)?.name.orEmpty()
        MessageEndpoints.addMessage(s, s.base(g.baseId)?.companyId ?: 0, g.baseId, g.id, 6, rw.id, "返工通知",
            "$name ${s.workflow(q.workflowId)?.label.orEmpty()} 质检合格率${rate}%，请安排返工")
    }
}
