// Stand-in for the app's backend (the real server can't be had here): rework jobs and rework quality checks.
package stubs.backend

object ReworkEndpoints {
    fun register(r: Router) {
        r.post("$P/reworkJob/page") { req -> page(req) }
        r.post("$P/reworkQuality/page") { req -> page(req) }

        r.post("$P/reworkJob/confirm") { req ->
            val s = req.store
            val ids = req.longs("reworkIds")
            if (ids.isEmpty()) fail("请选择返工记录")
            val noRework = req.int("noRework") == 1
            val instruction = req.str("instruction")
            if (noRework && instruction == null) fail("请填写说明")
            if (instruction != null && instruction.length > 30) fail("说明不能超过30个字")
            val list = ids.map { s.rework(it) ?: fail("返工记录不存在") }
            if (list.any { it.reworkStatus != 0 }) fail("当前状态不可确认")
            for (rw in list) {
                rw.reworkStatus = if (noRework) 3 else 1
                rw.instruction = instruction
                rw.confirmUserName = req.me.userFullName
                rw.confirmTime = now()
                if (!noRework) {
                    val g = s.greenhouse(rw.greenhouseId)
                    MessageEndpoints.addMessage(s, s.base(g?.baseId)?.companyId ?: 0, g?.baseId ?: 0, rw.greenhouseId, 7, rw.id, "返工质检通知",
                        "${s.worker(rw.personnelFileId)?.name.orEmpty()} ${s.workflow(rw.workflowId)?.label.orEmpty()} 已返工，请进行返工质检")
                }
            }
            null
        }

        r.post("$P/reworkJob/detail") { req ->
            val rw = req.store.rework(req.long("id")) ?: fail("返工记录不存在")
            MessageEndpoints.markRead(req)
            detail(req.store, rw, rw.inspection)
        }

        r.post("$P/reworkQuality/detail") { req ->
            val rw = req.store.rework(req.long("id")) ?: fail("返工记录不存在")
            MessageEndpoints.markRead(req)
            detail(req.store, rw, rw.reInspection ?: rw.inspection)
        }

        r.post("$P/reworkQuality/update") { req ->
            val rw = req.store.rework(req.long("id")) ?: fail("返工记录不存在")
            if (rw.reworkStatus != 1) fail("当前状态不可返工质检")
            rw.reInspection = QualityEndpoints.inspection(req)
            rw.reworkStatus = 2
            true
        }
    }

    private fun page(req: Req): Any {
        val s = req.store
        val baseId = req.long("baseId")
        val bases = req.longs("workBaseIds")
        val depId = req.long("depId")
        val groupId = req.long("groupId")
        val start = req.str("workDateStart")
        val end = req.str("workDateEnd")
        val status = req.int("reworkStatus")
        val wf = req.long("workflowId")
        val list = s.reworks.filter { rw ->
            val w = s.worker(rw.personnelFileId)
            val ghBase = s.greenhouse(rw.greenhouseId)?.baseId
            (baseId == null || w?.baseId == baseId || ghBase == baseId) && (bases.isEmpty() || ghBase in bases) &&
                (depId == null || w?.depId == depId) && (groupId == null || w?.groupId == groupId) &&
                (start == null && end == null || inRange(rw.workDate, start, end)) && (status == null || rw.reworkStatus == status) && (wf == null || rw.workflowId == wf)
        }.sortedWith(compareByDescending<Rework> { it.createTime }.thenByDescending { it.id })
        return req.pageMap(list.map { item(s, it) })
    }

    /** ReworkDetailBean. */
    private fun item(s: Store, rw: Rework): Map<String, Any?> {
        val w = s.worker(rw.personnelFileId)
        val g = s.greenhouse(rw.greenhouseId)
        val path = s.workflowPath(rw.workflowId).orEmpty()
        val result = rw.reInspection ?: rw.inspection
        return linkedMapOf(
            "reworkId" to rw.id, "workDate" to rw.workDate, "baseId" to w?.baseId, "baseName" to s.base(w?.baseId)?.name,
            "greenhouseId" to rw.greenhouseId, "greenhouseName" to g?.name, "depId" to w?.depId, "depName" to s.department(w?.depId)?.name,
            "groupId" to w?.groupId, "groupName" to s.group(w?.groupId)?.name, "positionId" to w?.positionId, "positionName" to s.position(w?.positionId)?.name,
            "workerId" to w?.workerId, "workerName" to w?.name, "personalFileId" to rw.personnelFileId,
            "reworkStatus" to rw.reworkStatus, "reworkStatusName" to MessageEndpoints.REWORK_STATUS[rw.reworkStatus],
            "workGreenhouseId" to rw.greenhouseId, "workGreenhouseName" to g?.name, "productSeasonName" to g?.seasonName,
            "categoryType" to path.getOrNull(0)?.id, "categoryTypeName" to path.getOrNull(0)?.label,
            "workflowCategoryId" to path.getOrNull(1)?.id, "workflowCategoryName" to path.getOrNull(1)?.label,
            "workflowId" to rw.workflowId, "workflowName" to path.lastOrNull()?.label, "categoryId" to rw.categoryId, "categoryName" to s.category(rw.categoryId)?.name,
            "whetherRelationPlant" to (path.lastOrNull()?.whetherRelationPlant ?: 0), "rowNo" to rw.rowNo, "passRate" to result.passRate(),
            "instruction" to rw.instruction, "createUserName" to rw.createUserName, "createTime" to rw.createTime,
            "qualityUserName" to result.qualityUserName, "qualityTime" to result.qualityTime,
            "confirmUserName" to rw.confirmUserName, "confirmTime" to rw.confirmTime, "workerNo" to w?.workerNo,
        )
    }

    private fun detail(s: Store, rw: Rework, res: Inspection) =
        QualityEndpoints.bean(s, rw.id, null, rw.personnelFileId, rw.workflowId, rw.greenhouseId, rw.rowNo, rw.qualityTemplateId, res, true).apply {
            put("reworkStatus", rw.reworkStatus)
            put("instruction", rw.instruction)
            put("confirmUserName", rw.confirmUserName)
            put("workDate", rw.workDate)
        }
}
