// Stand-in for the app's backend (the real server can't be had here): organisation, lookups and workflow trees.
package stubs.backend

object OrgEndpoints {
    fun register(r: Router) {
        r.get("$P/common/orgTree") { req ->
            val s = req.store
            companiesOf(req).map { c ->
                tree(c.id, c.name, s.bases.filter { it.companyId == c.id && it.status == 1 }.map { b ->
                    tree(b.id, b.name, s.greenhouses.filter { it.baseId == b.id && it.status == 1 }.map { tree(it.id, it.name, null) })
                })
            }
        }

        r.post("$P/common/orgTree/secondLevel") { req ->
            val s = req.store
            val status = req.int("status")
            val companyId = req.ctx("companyId")
            s.bases.filter { b -> (companyId == null && b.companyId in companiesOf(req).map { it.id }) || b.companyId == companyId }
                .filter { status == null || it.status == status }
                .map { b -> tree(b.id, b.name, s.greenhouses.filter { it.baseId == b.id && (status == null || it.status == status) }.map { tree(it.id, it.name, null) }) }
        }

        r.get("$P/common/getBaseListByCompanyId") { req ->
            val companyId = req.ctx("companyId")
            val available = req.int("isAvailable")
            req.store.bases.filter { b -> if (companyId != null) b.companyId == companyId else companiesOf(req).any { it.id == b.companyId } }
                .filter { available == null || it.status == available }
                .map { baseInfo(req.store, it) }
        }

        r.get("$P/common/listDepartment") { req ->
            val status = req.int("status")
            req.store.departments.filter { it.baseId in baseScope(req) && (status == null || it.status == status) }.map { nameStatus(it.id, it.name, it.status) }
        }

        r.get("$P/common/listPosition") { req ->
            val status = req.int("status")
            req.store.positions.filter { it.baseId in baseScope(req) && (status == null || it.status == status) }.map { nameStatus(it.id, it.name, it.status) }
        }

        r.post("$P/common/group/list") { req ->
            val depId = req.long("depId")
            val status = req.int("status")
            req.store.groups.filter { it.baseId in baseScope(req) && (depId == null || it.depId == depId) && (status == null || it.status == status) }
                .map { nameStatus(it.id, it.name, it.status) }
        }

        r.get("$P/common/listGreenhouseArea") { req ->
            val g = req.store.greenhouse(req.long("greenhouseId")) ?: fail("温室不存在")
            val status = req.int("status")
            g.areas.filter { status == null || it.status == status }.map {
                linkedMapOf("id" to it.id, "greenhouseAreaName" to it.name, "status" to it.status, "startRow" to it.startRow, "endRow" to it.endRow)
            }
        }

        r.get("$P/common/listEnvControlArea") { req ->
            val ghId = req.long("greenhouseId")?.takeIf { it > 0 }
            val areaId = req.long("greenhouseAreaId")?.takeIf { it > 0 }
            val status = req.int("status")
            req.store.greenhouses.filter { ghId == null || it.id == ghId }.flatMap { it.envAreas }
                .filter { (areaId == null || it.greenhouseAreaId == areaId) && (status == null || it.status == status) }
                .map { linkedMapOf("id" to it.id, "envControlAreaName" to it.name, "status" to it.status, "startRow" to it.startRow, "endRow" to it.endRow) }
        }

        r.get("$P/common/greenhouse/detail") { req ->
            val g = req.store.greenhouse(req.long("greenhouseId")) ?: fail("温室不存在")
            linkedMapOf("bayNum" to g.bayNum)
        }

        r.get("$P/common/pullList") { req ->
            val status = req.int("status")
            req.store.plantCategories.filter { status == null || it.status == status }.map {
                linkedMapOf("id" to it.id, "categoryNo" to it.categoryNo, "name" to it.name, "categoryNumber" to it.categoryNo, "status" to it.status)
            }
        }

        r.post("$P/common/workflowTree") { req ->
            val status = req.int("status")
            val relation = req.int("whetherRelationPlant")
            val quality = req.int("whetherQuality")
            val withTemplate = req.int("isQualityTemplate") == 1
            val name = req.str("workflowName")
            workflowTree(req.store) { w ->
                (status == null || w.status == status) && (relation == null || w.whetherRelationPlant == relation) &&
                    (quality == null || w.whetherQuality == quality) && (!withTemplate || w.template != null) &&
                    (name == null || w.label.contains(name))
            }
        }

        r.post("$P/common/listUnderwayWorkflowTree") { req ->
            val ghId = req.ctx("greenhouseId")
            val day = req.str("workDay") ?: req.str("workDate") ?: today()
            val underway = req.store.plans.filter { it.greenhouseId == ghId && inRange(day, it.startDate, it.endDate) }.map { it.workflowId }.toSet()
            workflowTree(req.store) { it.status == 1 && it.id in underway }
        }

        r.prefix("GET", "$P/quality/farming/workerTree/") { req ->
            val s = req.store
            val baseId = req.path.substringAfterLast('/').toLongOrNull() ?: fail("请选择基地")
            s.departments.filter { it.baseId == baseId }.map { d ->
                valueLabel(d.id, d.name, s.groups.filter { it.depId == d.id }.map { g ->
                    valueLabel(g.id, g.name, s.workers.filter { it.groupId == g.id && it.workerStatus != 2 }.map { valueLabel(it.id, it.name, null) })
                })
            }
        }
    }

    fun companiesOf(req: Req): List<Company> {
        val ids = req.me.companyIds
        return req.store.companies.filter { ids.isEmpty() || it.id in ids }
    }

    /** The base asked for, else the bases of the chosen company (header), else all the user's bases. */
    fun baseScope(req: Req): Set<Long> {
        req.long("baseId")?.takeIf { it > 0 }?.let { return setOf(it) }
        val companyId = req.ctx("companyId")
        val companies = if (companyId != null) setOf(companyId) else companiesOf(req).map { it.id }.toSet()
        return req.store.bases.filter { it.companyId in companies }.map { it.id }.toSet()
    }

    fun baseInfo(s: Store, b: Base) = linkedMapOf(
        "id" to b.id, "companyId" to b.companyId, "companyName" to s.company(b.companyId)?.name,
        "baseName" to b.name, "status" to b.status, "statusName" to if (b.status == 1) "启用" else "停用",
    )

    fun nameStatus(id: Long, name: String, status: Int) = linkedMapOf("id" to id, "name" to name, "status" to status)

    private fun tree(value: Long, label: String, children: List<Any>?) = linkedMapOf("value" to value, "label" to label, "children" to children)

    fun valueLabel(value: Long, label: String, children: List<Any>?) = linkedMapOf("value" to value, "label" to label, "children" to children)

    /** The 3-level workflow tree keeping only leaves that pass [keep] and the branches that lead to them. */
    fun workflowTree(s: Store, keep: (WorkflowNode) -> Boolean): List<Map<String, Any?>> {
        fun node(n: WorkflowNode, depth: Int): Map<String, Any?>? {
            val children = if (depth < 2) n.children.mapNotNull { node(it, depth + 1) } else null
            if (depth < 2 && children.isNullOrEmpty()) return null
            if (depth == 2 && !keep(n)) return null
            return linkedMapOf(
                "value" to n.id, "label" to n.label, "status" to n.status, "whetherRelationPlant" to n.whetherRelationPlant,
                "defaultChargeType" to n.defaultChargeType, "whetherQuality" to n.whetherQuality, "unitName" to n.unitName, "children" to children,
            )
        }
        return s.workflows.mapNotNull { node(it, 0) }
    }
}
