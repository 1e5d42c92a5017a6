// Stand-in for the app's backend (the real server can't be had here): worker pickers, personnel files, worker statistics.
package stubs.backend

import java.time.LocalDate
import java.time.Period

object WorkerEndpoints {
    val TYPE = mapOf(1 to "临时工", 2 to "劳务工", 3 to "本工")
    val STATUS = mapOf(1 to "正式", 2 to "离职", 3 to "试用期")
    val EDUCATION = mapOf(1 to "小学", 2 to "初中", 3 to "高中/中专", 4 to "大专", 5 to "本科及以上")
    val SEX = mapOf(0 to "男", 1 to "女")

    fun register(r: Router) {
        r.post("$P/common/search/worker") { req -> pick(req, req.str("workerName"), null) }

        r.post("$P/worker/searchFilter") { req -> pick(req, null, req.str("workDate")) }

        r.post("$P/worker/search") { req ->
            val s = req.store
            val info = req.str("info")
            val day = req.str("workDate")
            active(s, day).filter { it.baseId in OrgEndpoints.baseScope(req) }
                .filter { info == null || it.name.contains(info) || it.workerNo.contains(info) || it.phone.contains(info) }
                .map { filterInfo(s, it) }
        }

        r.post("$P/worker/filter") { req ->
            val s = req.store
            val plan = s.plan(req.long("planId"))
            val sides = Scopes.expand(req.strs("scope"))
            if (sides.isEmpty()) return@post emptyList<Any>()
            s.workRecords.filter { rec ->
                (plan == null || rec.workflowId == plan.workflowId) && Scopes.expand(rec.workScopes).any { it in sides } &&
                    (plan == null || rec.greenhouseId == plan.greenhouseId)
            }.sortedWith(compareByDescending<WorkRecord> { it.workDate }.thenByDescending { it.id })
                .map { it.personnelFileId }.distinct().mapNotNull { s.worker(it) }.filter { it.workerStatus != 2 }.map { filterInfo(s, it) }
        }

        r.post("$P/worker/list") { req ->
            val s = req.store
            val text = req.str("searchInfo")
            val dep = req.long("departmentId")
            val type = req.int("workerType")
            val pos = req.long("positionId")
            val status = req.int("workerStatus")
            val bases = req.longs("baseIds").ifEmpty { OrgEndpoints.baseScope(req).toList() }
            req.pageOf(s.workers.filter { w ->
                w.baseId in bases && (text == null || w.name.contains(text) || w.phone.contains(text) || w.workerNo.contains(text)) &&
                    (dep == null || w.depId == dep) && (type == null || w.workerType == type) && (pos == null || w.positionId == pos) && (status == null || w.workerStatus == status)
            }.sortedBy { it.id }).map { w ->
                linkedMapOf(
                    "id" to w.id, "workerId" to w.workerId, "workerName" to w.name, "workerType" to w.workerType, "workerTypeName" to TYPE[w.workerType],
                    "workerStatus" to w.workerStatus, "workerStatusName" to STATUS[w.workerStatus], "appWorkerVO" to personnel(s, w),
                )
            }
        }

        r.get("$P/worker/statistic/typeNumber") { req ->
            val ws = statWorkers(req).filter { it.workerStatus != 2 }
            linkedMapOf("totalNum" to ws.size, "data" to TYPE.map { (k, v) -> linkedMapOf("employeeTypeName" to v, "num" to ws.count { it.workerType == k }) })
        }
        r.get("$P/worker/statistic/rateA") { req ->
            val ws = statWorkers(req).filter { it.workerStatus != 2 }
            rates(ws.groupBy { w ->
                when (ageOf(w) ?: -1) {
                    in 0..30 -> "30岁及以下"
                    in 31..40 -> "31-40岁"
                    in 41..50 -> "41-50岁"
                    in 51..60 -> "51-60岁"
                    -1 -> "未知"
                    else -> "60岁以上"
                }
            }, ws.size)
        }
        r.get("$P/worker/statistic/rateB") { req ->
            val ws = statWorkers(req).filter { it.workerStatus != 2 }
            rates(ws.groupBy { EDUCATION[it.education] ?: "未知" }, ws.size)
        }
        r.get("$P/worker/statistic/rateC") { req ->
            val left = statWorkers(req).filter { it.workerStatus == 2 }
            rates(left.groupBy { it.leaveReason ?: "其他" }, left.size)
        }
        r.get("$P/worker/statistic/rateD") { req ->
            val s = req.store
            val ws = statWorkers(req).filter { it.workerStatus != 2 }
            rates(ws.groupBy { s.position(it.positionId)?.name ?: "未分配" }, ws.size)
        }
        r.get("$P/worker/statistic/rateE") { req ->
            val ws = statWorkers(req).filter { it.workerStatus != 2 }
            rates(ws.groupBy { TYPE[it.workerType] ?: "未知" }, ws.size)
        }
        r.get("$P/worker/statistic/analysis") { req ->
            val s = req.store
            statWorkers(req).filter { it.workerStatus != 2 }.groupBy { it.depId }.map { (dep, ws) ->
                linkedMapOf("deptName" to s.department(dep)?.name, "data" to ws.groupBy { it.positionId }.map { (pos, list) ->
                    linkedMapOf("positionName" to (s.position(pos)?.name ?: "未分配"), "num" to list.size)
                })
            }
        }
    }

    private fun active(s: Store, day: String?): List<Worker> {
        val d = dateOf(day)
        return s.workers.filter { w -> w.workerStatus != 2 && (d == null || dateOf(w.joinDate)?.isAfter(d) != true) }
    }

    /** Base → department → group pickers (and the name search of CommonApi.searchWorker). */
    private fun pick(req: Req, name: String?, day: String?): List<Map<String, Any?>> {
        val s = req.store
        val baseId = req.long("baseId")
        val depId = req.long("depId")
        val groupId = req.long("groupId")
        val bases = if (baseId != null) setOf(baseId) else OrgEndpoints.baseScope(req)
        return active(s, day).filter { w ->
            w.baseId in bases && (depId == null || w.depId == depId) && (groupId == null || w.groupId == groupId) && (name == null || w.name.contains(name))
        }.map { filterInfo(s, it) }
    }

    fun filterInfo(s: Store, w: Worker) = linkedMapOf(
        "personnelFileId" to w.id, "workerUserName" to w.name, "baseId" to w.baseId, "baseName" to s.base(w.baseId)?.name,
        "depId" to w.depId, "depName" to s.department(w.depId)?.name, "groupId" to w.groupId, "groupName" to s.group(w.groupId)?.name,
    )

    fun ageOf(w: Worker): Int? = dateOf(w.birthday)?.let { Period.between(it, LocalDate.now()).years }

    /** WorkerInfoBean. */
    private fun personnel(s: Store, w: Worker) = linkedMapOf(
        "name" to w.name, "workerTypeName" to TYPE[w.workerType], "workerStatusName" to STATUS[w.workerStatus], "baseName" to s.base(w.baseId)?.name,
        "departmentName" to s.department(w.depId)?.name, "groupName" to s.group(w.groupId)?.name, "positionName" to s.position(w.positionId)?.name,
        "joinDate" to w.joinDate, "sexName" to SEX[w.sex], "age" to ageOf(w), "birthday" to w.birthday, "educationName" to EDUCATION[w.education],
        "idCard" to w.idCard, "phone" to w.phone, "provinceName" to w.provinceName, "cityName" to w.cityName, "areaName" to w.areaName,
        "workerAddress" to w.address,
    )

    /** Workers of the base (or of the company when no base); deptId -1 = all departments. */
    private fun statWorkers(req: Req): List<Worker> {
        val s = req.store
        val baseId = req.long("baseId")
        val companyId = req.long("companyId")
        val deptId = req.long("deptId")?.takeIf { it > 0 }
        return s.workers.filter { w ->
            (if (baseId != null) w.baseId == baseId else companyId == null || s.base(w.baseId)?.companyId == companyId) && (deptId == null || w.depId == deptId)
        }
    }

    private fun rates(groups: Map<String, List<Worker>>, total: Int) = groups.entries.sortedByDescending { it.value.size }.map { (name, ws) ->
        linkedMapOf("name" to name, "percentage" to if (total == 0) 0.0 else round2(ws.size * 100.0 / total), "num" to ws.size)
    }
}
