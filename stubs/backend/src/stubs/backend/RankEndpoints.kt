// Stand-in for the app's backend (the real server can't be had here): rankings computed from stored records.
package stubs.backend

object RankEndpoints {
    fun register(r: Router) {
        r.post("$RK/salaryList") { req -> rank(req, false) { s, recs -> recs.sumOf { WorkEndpoints.salaryOf(s, it) } to fmt(recs.sumOf { WorkEndpoints.salaryOf(s, it) }) } }
        r.post("$RK/workTimeList") { req -> rank(req, false) { _, recs -> recs.sumOf { it.workingHours } to fmt(recs.sumOf { it.workingHours }) } }
        r.post("$RK/workStarList") { req ->
            rank(req, true) { s, recs -> recs.sumOf { WorkEndpoints.amountOf(s, it) }.let { it to fmt(it) + unit(s, req) } }
        }
        r.post("$RK/workEfficiencyStarList") { req ->
            rank(req, true) { s, recs ->
                val hours = recs.sumOf { it.workingHours }
                val v = if (hours == 0.0) 0.0 else recs.sumOf { WorkEndpoints.amountOf(s, it) } / hours
                v to fmt(v) + unit(s, req) + "/小时"
            }
        }
        r.post("$RK/qualityStarList") { req -> qualityRank(req) }

        r.post("$RK/rankingWorkflowList") { req ->
            val s = req.store
            val (start, end) = range(req)
            val baseId = req.long("baseId")
            val ids = if (req.int("type") == 2) {
                s.farmingQualities.filter { q -> q.details.any { it.inspected } && inRange(q.workDate, start, end) && (baseId == null || s.greenhouse(q.greenhouseId)?.baseId == baseId) }.map { it.workflowId } +
                    s.gradedQualities.filter { inRange(it.workDate, start, end) && (baseId == null || s.greenhouse(it.greenhouseId)?.baseId == baseId) }.map { it.workflowId }
            } else {
                s.workRecords.filter { inRange(it.workDate, start, end) && (baseId == null || s.worker(it.personnelFileId)?.baseId == baseId) }.map { it.workflowId }
            }
            ids.distinct().mapNotNull { s.workflowPath(it) }.map { path ->
                linkedMapOf("value" to path.last().id, "label" to path.last().label, "allLabel" to path.joinToString("/") { it.label },
                    "whetherRelationPlant" to path.last().whetherRelationPlant)
            }
        }
    }

    private fun range(req: Req): Pair<String?, String?> = req.str("startDateTime") to req.str("endDateTime")

    private fun fmt(v: Double) = String.format("%.2f", v)

    private fun unit(s: Store, req: Req) = s.workflow(req.long("workflowId"))?.let { if (it.whetherRelationPlant == 1) "面" else it.unitName }.orEmpty()

    private fun inScope(req: Req, w: Worker?): Boolean {
        val baseId = req.long("baseId")
        val deptId = req.long("deptId")
        return w != null && (baseId == null || w.baseId == baseId) && (deptId == null || w.depId == deptId)
    }

    /** Top 10 workers by the value of their work records in the period (star lists: of one workflow); ranking = the user's own place. */
    private fun rank(req: Req, byWorkflow: Boolean, value: (Store, List<WorkRecord>) -> Pair<Double, String>): Map<String, Any?> {
        val s = req.store
        val (start, end) = range(req)
        val wf = req.long("workflowId")
        if (byWorkflow && wf == null) return linkedMapOf("ranking" to null, "items" to emptyList<Any>())
        val recs = s.workRecords.filter { inRange(it.workDate, start, end) && inScope(req, s.worker(it.personnelFileId)) && (!byWorkflow || it.workflowId == wf) }
        val ranked = recs.groupBy { it.personnelFileId }.map { (pid, list) -> Triple(pid, value(s, list).first, value(s, list).second) }.sortedByDescending { it.second }
        return result(req, ranked)
    }

    private fun qualityRank(req: Req): Map<String, Any?> {
        val s = req.store
        val (start, end) = range(req)
        val wf = req.long("workflowId") ?: return linkedMapOf("ranking" to null, "items" to emptyList<Any>())
        val results = s.farmingQualities.filter { it.workflowId == wf && inRange(it.workDate, start, end) && inScope(req, s.worker(it.personnelFileId)) }
            .flatMap { q -> q.details.filter { it.inspected }.map { q.personnelFileId to it.result } } +
            s.gradedQualities.filter { it.workflowId == wf && inRange(it.workDate, start, end) && inScope(req, s.worker(it.personnelFileId)) }.map { it.personnelFileId to it.result }
        val ranked = results.groupBy({ it.first }, { it.second }).map { (pid, list) ->
            val total = list.sumOf { it.qualityTotalAmount }
            val rate = if (total == 0) 0.0 else round2((total - list.sumOf { it.badAmount }) * 100.0 / total)
            Triple(pid, rate, "${fmt(rate)}%")
        }.sortedByDescending { it.second }
        return result(req, ranked)
    }

    private fun result(req: Req, ranked: List<Triple<Long, Double, String>>): Map<String, Any?> {
        val own = req.me.workerId?.let { id -> ranked.indexOfFirst { it.first == id }.takeIf { it >= 0 }?.plus(1) }
        return linkedMapOf("ranking" to own, "items" to ranked.take(10).map { linkedMapOf("workerName" to req.store.worker(it.first)?.name, "value" to it.third) })
    }
}
