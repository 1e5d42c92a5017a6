// Stand-in for the app's backend (the real server can't be had here): messages, technical notices and their audit.
package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

object MessageEndpoints {
    val ADVICE_STATUS = mapOf(2 to "待一级审核", 3 to "一级审核拒绝", 4 to "待二级审核", 5 to "二级审核拒绝", 6 to "审核通过")
    val REWORK_STATUS = mapOf(0 to "已质检，待返工", 1 to "已返工，待质检", 2 to "已质检，已完成", 3 to "已确认，无需返工")

    fun register(r: Router) {
        r.post("$P/message/list") { req ->
            val companyId = req.ctx("companyId")
            val baseId = req.ctx("baseId")
            val ghId = req.ctx("greenhouseId")
            val type = req.int("messageType") ?: 0
            val status = req.int("messageStatus") ?: 2
            val start = req.str("startDate")
            val end = req.str("endDate")
            val list = req.store.messages.filter { m ->
                inScope(m, companyId, baseId, ghId) && (type == 0 || m.msgType == type) &&
                    (status == 2 || m.readStatus == status) && (start == null && end == null || inRange(m.createTime, start, end))
            }.sortedWith(compareByDescending<Message> { it.createTime }.thenByDescending { it.id })
            req.pageMap(list.map { info(req, it) })
        }

        r.post("$P/message/unread/number") { req ->
            val companyId = req.ctx("companyId")
            val baseId = req.ctx("baseId")
            val ghId = req.ctx("greenhouseId")
            req.store.messages.count { it.readStatus == 0 && inScope(it, companyId, baseId, ghId) }
        }

        r.post("$P/advice/v2/list") { req ->
            val companyId = req.ctx("companyId")
            val bases = req.longs("baseIdList")
            val type = req.int("messageType")
            val start = req.str("startDate")
            val end = req.str("endDate")
            val list = req.store.messages.filter { m ->
                (m.msgType == 1 || m.msgType == 2) && (type == null || type == 0 || m.msgType == type) &&
                    (companyId == null || m.companyId == companyId) && (bases.isEmpty() || m.baseId in bases) &&
                    (start == null && end == null || inRange(m.createTime, start, end))
            }.sortedWith(compareByDescending<Message> { it.createTime }.thenByDescending { it.id })
            req.pageMap(list.map { info(req, it) })
        }

        r.post("$P/advice/detail") { req ->
            val advice = req.store.advice(req.long("adviceId") ?: req.long("id")) ?: fail("通知单不存在")
            markRead(req)
            adviceDetail(req.store, advice)
        }

        r.post("$P/advice/check/first") { req -> audit(req, 2, 4, 3, "一级审核") }
        r.post("$P/advice/check/second") { req -> audit(req, 4, 6, 5, "二级审核") }

        r.post("$P/workbench/info") { req ->
            val companyId = req.ctx("companyId")
            val baseId = req.ctx("baseId")
            val ghId = req.ctx("greenhouseId")
            val advices = req.store.advices.filter { a -> (ghId == null || a.greenhouseId == ghId) && (baseId == null || a.baseId == baseId) && (companyId == null || a.companyId == companyId) }
            listOf(
                linkedMapOf("checkName" to "一级审核", "checkCount" to advices.count { it.status == 2 }, "checkType" to 1, "display" to true),
                linkedMapOf("checkName" to "二级审核", "checkCount" to advices.count { it.status == 4 }, "checkType" to 2, "display" to true),
            )
        }
    }

    private fun inScope(m: Message, companyId: Long?, baseId: Long?, ghId: Long?) =
        (companyId == null || m.companyId == companyId) && (baseId == null || m.baseId == baseId) && (ghId == null || m.greenhouseId == ghId)

    /** The business status a message shows: the notice's audit status or the rework status. */
    fun statusOf(s: Store, m: Message): Pair<Int?, String?> = when (m.msgType) {
        1, 2 -> s.advice(m.businessId)?.status.let { it to ADVICE_STATUS[it] }
        6, 7 -> s.rework(m.businessId)?.reworkStatus.let { it to REWORK_STATUS[it] }
        else -> null to null
    }

    fun info(req: Req, m: Message): Map<String, Any?> {
        val (status, label) = statusOf(req.store, m)
        return linkedMapOf(
            "id" to m.id, "businessId" to m.businessId, "msgBody" to m.msgBody, "msgTitle" to m.msgTitle, "createTime" to m.createTime,
            "status" to status, "statusLabel" to label, "readStatus" to m.readStatus,
            "relevancyProcess" to if (m.msgType == 1 || m.msgType == 2) req.store.advice(m.businessId)?.relevancyProcess else null,
            "msgType" to m.msgType, "iconUrl" to req.url("/files/icons/message_${m.msgType}.png"),
        )
    }

    /** A detail request carrying messageId marks that message read. */
    fun markRead(req: Req) {
        req.long("messageId")?.let { id -> req.store.messages.firstOrNull { it.id == id }?.readStatus = 1 }
    }

    fun addMessage(s: Store, companyId: Long, baseId: Long, greenhouseId: Long, type: Int, businessId: Long, title: String, body: String) {
        s.messages += Message(s.nextId(), companyId, baseId, greenhouseId, type, businessId, title, body, now(), 0)
    }

    private fun audit(req: Req, from: Int, pass: Int, reject: Int, stage: String): Any? {
        val s = req.store
        val advice = s.advice(req.long("id") ?: req.long("adviceId")) ?: fail("通知单不存在")
        if (advice.status != from) fail("该通知单当前不可${stage}")
        when (req.str("type")) {
            "pass" -> {
                advice.status = pass
                advice.audits += "${now()} ${req.me.userFullName} ${stage}通过"
                if (pass == 4) {
                    val title = advice.detail.get("adviceName")?.asString ?: "技术通知单"
                    addMessage(s, advice.companyId, advice.baseId, advice.greenhouseId, 2, advice.id, "技术通知单待二级审核", "$title 已通过一级审核，请进行二级审核")
                }
            }
            "reject" -> {
                val reason = req.str("rejectReason") ?: fail("请填写拒绝原因")
                advice.status = reject
                advice.rejectReason = reason
                advice.audits += "${now()} ${req.me.userFullName} ${stage}拒绝：$reason"
            }
            else -> fail("审核类型错误")
        }
        return null
    }

    fun adviceDetail(s: Store, a: Advice): JsonElement {
        val out: JsonObject = a.detail.deepCopy()
        out.addProperty("adviceId", a.id)
        out.addProperty("relevancyProcess", a.relevancyProcess)
        out.addProperty("relevancyProcessLabel", if (a.relevancyProcess == 1) "关联工序" else "不关联工序")
        out.addProperty("createTime", a.createTime)
        out.addProperty("companyName", s.company(a.companyId)?.name)
        out.addProperty("receiveBaseId", a.baseId)
        out.addProperty("receiveBaseName", s.base(a.baseId)?.name)
        out.addProperty("status", a.status)
        out.addProperty("statusLabel", ADVICE_STATUS[a.status])
        out.addProperty("rejectReason", a.rejectReason)
        out.add("auditRecords", JsonArray().also { arr -> a.audits.forEach { arr.add(it) } })
        out.get("advicePlanList")?.takeIf { it.isJsonArray }?.asJsonArray?.forEach { p ->
            val plan = p.asJsonObject
            plan.get("workflowId")?.asLong?.let { plan.addProperty("workflowName", s.workflow(it)?.label) }
            plan.get("greenHouseId")?.asLong?.let { plan.addProperty("greenHouseName", s.greenhouse(it)?.name) }
        }
        return out
    }

    /** The red badge of a menu item: what waits for the user on that screen. */
    fun menuBadge(req: Req, menuUrl: String): Int {
        val s = req.store
        val companyId = req.ctx("companyId")
        val bases = s.bases.filter { companyId == null || it.companyId == companyId }.map { it.id }.toSet()
        fun ghInScope(id: Long) = s.greenhouse(id)?.baseId in bases
        return when (menuUrl) {
            "/app/rework" -> s.reworks.count { it.reworkStatus == 0 && ghInScope(it.greenhouseId) }
            "/app/reworkQuality" -> s.reworks.count { it.reworkStatus == 1 && ghInScope(it.greenhouseId) }
            "/app/auditRecord" -> s.advices.count { (it.status == 2 || it.status == 4) && it.baseId in bases }
            "/app/farmingInspectionList" -> s.farmingQualities.count { q -> q.details.any { !it.inspected } && ghInScope(q.greenhouseId) }
            else -> 0
        }
    }
}
