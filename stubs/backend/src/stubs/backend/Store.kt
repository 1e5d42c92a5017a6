// Stand-in for the app's backend (the real server can't be had here): the in-memory state it keeps.
package stubs.backend

import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.atomic.AtomicLong

class Company(var id: Long = 0, var name: String = "")

class Base(var id: Long = 0, var companyId: Long = 0, var name: String = "", var cityName: String = "", var status: Int = 1)

class GreenhouseArea(var id: Long = 0, var name: String = "", var startRow: Int = 1, var endRow: Int = 1, var status: Int = 1)

class EnvArea(var id: Long = 0, var greenhouseAreaId: Long = 0, var name: String = "", var startRow: Int = 1, var endRow: Int = 1, var status: Int = 1)

/** Rows [from, to] are planted with categoryId. */
class RowRange(var from: Int = 0, var to: Int = 0, var categoryId: Long = 0)

class BayCount(var head: Int = 0, var plant: Int = 0)

class BayOverride(var rowSide: String = "", var bayNum: Int = 0, var headCount: Int = 0, var plantCount: Int = 0)

/** A greenhouse: rows 1..rowNum, each with sides A and B of bayNum bays; bays maps "3A-5" to its counts. */
class Greenhouse(
    var id: Long = 0,
    var baseId: Long = 0,
    var name: String = "",
    var status: Int = 1,
    var rowNum: Int = 0,
    var bayNum: Int = 0,
    var headPerBay: Int = 0,
    var plantPerBay: Int = 0,
    var seasonName: String = "",
    var areas: MutableList<GreenhouseArea> = mutableListOf(),
    var envAreas: MutableList<EnvArea> = mutableListOf(),
    var rowCategories: MutableList<RowRange> = mutableListOf(),
    var bayOverrides: MutableList<BayOverride> = mutableListOf(),
    var bays: MutableMap<String, BayCount> = linkedMapOf(),
) {
    fun categoryOfRow(row: Int): Long? = rowCategories.firstOrNull { row in it.from..it.to }?.categoryId
    fun sides(): List<String> = (1..rowNum).flatMap { listOf("${it}A", "${it}B") }
    fun bay(rowSide: String, bayNum: Int): BayCount = bays.getOrPut("$rowSide-$bayNum") { BayCount() }
}

class PlantCategory(var id: Long = 0, var name: String = "", var categoryNo: String = "", var status: Int = 1)

class Department(var id: Long = 0, var baseId: Long = 0, var name: String = "", var status: Int = 1)

class Group(var id: Long = 0, var baseId: Long = 0, var depId: Long = 0, var name: String = "", var status: Int = 1)

class Position(var id: Long = 0, var baseId: Long = 0, var name: String = "", var status: Int = 1)

/** A personnel file; its id is the app's personnelFileId. workerType 1 临时工 / 2 劳务工 / 3 本工, workerStatus 1 正式 / 2 离职 / 3 试用期. */
class Worker(
    var id: Long = 0,
    var workerId: Long = 0,
    var workerNo: String = "",
    var name: String = "",
    var phone: String = "",
    var baseId: Long = 0,
    var depId: Long = 0,
    var groupId: Long = 0,
    var positionId: Long = 0,
    var workerType: Int = 1,
    var workerStatus: Int = 1,
    var sex: Int = 0,
    var birthday: String = "",
    var education: Int = 0,
    var joinDate: String = "",
    var idCard: String = "",
    var provinceName: String = "",
    var cityName: String = "",
    var areaName: String = "",
    var address: String = "",
    var leaveReason: String? = null,
)

class User(
    var id: Long = 0,
    var userName: String = "",
    var password: String = "",
    var phone: String = "",
    var userFullName: String = "",
    var sex: Int = 0,
    var birthday: String = "",
    var avatar: String = "",
    var companyIds: MutableList<Long> = mutableListOf(),
    var workerId: Long? = null,
    var deviceToken: String? = null,
    var versionNumber: String? = null,
    var appHandled: Boolean = false,
)

class Menu(var id: Long = 0, var parentId: Long = 0, var menuName: String = "", var iconUrl: String = "", var menuUrl: String = "", var status: Int = 1, var color: String? = null)

class QualityItemDef(var id: Long = 0, var name: String = "", var status: Int = 1)

class QualityTemplate(var id: Long = 0, var name: String = "", var unitName: String = "", var items: MutableList<QualityItemDef> = mutableListOf())

/** Workflow tree node: category → sub-category → workflow (the leaf carries the work settings). whetherQuality 0 none / 1 farming / 2 graded. */
class WorkflowNode(
    var id: Long = 0,
    var label: String = "",
    var status: Int = 1,
    var whetherRelationPlant: Int = 0,
    var defaultChargeType: Int = 1,
    var whetherQuality: Int = 0,
    var unitName: String = "",
    var price: Double = 0.0,
    var template: QualityTemplate? = null,
    var children: MutableList<WorkflowNode> = mutableListOf(),
)

/** A round (轮次) of a plant-related workflow in a greenhouse. */
class Plan(var id: Long = 0, var greenhouseId: Long = 0, var workflowId: Long = 0, var roundNumber: Int = 1, var startDate: String = "", var endDate: String = "")

/** msgType 1/2 = technical notice first/second audit (businessId = advice id), 6 = rework, 7 = rework quality (businessId = rework id). */
class Message(
    var id: Long = 0,
    var companyId: Long = 0,
    var baseId: Long = 0,
    var greenhouseId: Long = 0,
    var msgType: Int = 0,
    var businessId: Long = 0,
    var msgTitle: String = "",
    var msgBody: String = "",
    var createTime: String = "",
    var readStatus: Int = 0,
)

/** A technical notice; status 2 待一级审核, 3 一级审核拒绝, 4 待二级审核, 5 二级审核拒绝, 6 审核通过. detail holds its display fields. */
class Advice(
    var id: Long = 0,
    var companyId: Long = 0,
    var baseId: Long = 0,
    var greenhouseId: Long = 0,
    var status: Int = 2,
    var relevancyProcess: Int = 0,
    var rejectReason: String? = null,
    var createTime: String = "",
    var audits: MutableList<String> = mutableListOf(),
    var detail: JsonObject = JsonObject(),
)

/** One quality item's result; the same shape as the app's SubmitTemplateItemBean. */
class QualityItem(var qualityItemId: Long? = null, var qualityItemName: String? = null, var qualityAmount: Int = 0, var imgUrls: MutableList<String> = mutableListOf())

/** An inspection result: bad and total amounts, per-item results, who and when. */
class Inspection(
    var badAmount: Int = 0,
    var qualityTotalAmount: Int = 0,
    var qualityItems: MutableList<QualityItem> = mutableListOf(),
    var remark: String? = null,
    var qualityUserName: String? = null,
    var qualityTime: String? = null,
) {
    fun passRate(): Double? = if (qualityTotalAmount <= 0) null else round2((qualityTotalAmount - badAmount) * 100.0 / qualityTotalAmount)
}

/** Rework job; reworkStatus 0 待返工, 1 待质检, 2 已完成, 3 无需返工. */
class Rework(
    var id: Long = 0,
    var personnelFileId: Long = 0,
    var workDate: String = "",
    var greenhouseId: Long = 0,
    var workflowId: Long = 0,
    var categoryId: Long? = null,
    var rowNo: String? = null,
    var qualityTemplateId: Long? = null,
    var reworkStatus: Int = 0,
    var instruction: String? = null,
    var createTime: String = "",
    var createUserName: String = "",
    var confirmUserName: String? = null,
    var confirmTime: String? = null,
    var inspection: Inspection = Inspection(),
    var reInspection: Inspection? = null,
)

class WorkRecord(
    var id: Long = 0,
    var personnelFileId: Long = 0,
    var greenhouseId: Long = 0,
    var workflowId: Long = 0,
    var workDate: String = "",
    var chargeType: Int = 1,
    var workingTime: MutableList<Int> = mutableListOf(),
    var workingHours: Double = 0.0,
    var workScopes: MutableList<String> = mutableListOf(),
    var planId: Long? = null,
    var completeAmount: Double? = null,
    var remark: String? = null,
    var recordStatus: Int = 1,
    var rejectReason: String? = null,
    var createTime: String = "",
    var createUserId: Long = 0,
)

class MaintainExtra(
    var rowSide: String = "",
    var bayNum: Int = 0,
    var headCount: Int = 0,
    var plantCount: Int = 0,
    var cleanReasonParentId: Long? = null,
    var cleanReasonId: Long? = null,
    var reasonSource: Int? = null,
    var reasonName: String? = null,
)

/** operateType 1 定植, 2 补苗, 3 增密, 4 降密, 5 增头, 6 清理, 7 拉秧, 8 单面增密, 9 单面降密. Extras carry the (positive) amounts per bay. */
class PlantMaintain(
    var id: Long = 0,
    var maintainNo: String = "",
    var operateType: Int = 0,
    var baseId: Long = 0,
    var greenhouseId: Long = 0,
    var operateDate: String = "",
    var extras: MutableList<MaintainExtra> = mutableListOf(),
    var createTime: String = "",
    var createUserName: String = "",
)

/** cleanSource 1 病害 / 2 虫害 / 3 人为 / 4 其他. */
class CleanReason(var id: Long = 0, var parentId: Long = 0, var option: String = "", var cleanSource: Int = 4, var children: MutableList<CleanReason> = mutableListOf())

/** Farming inspection of one worker's work; plant-related ones have a detail per row, others exactly one. */
class QualityDetail(var id: Long = 0, var rowNo: String? = null, var totalPlantsAmount: Int? = null, var inspected: Boolean = false, var result: Inspection = Inspection())

class FarmingQuality(
    var id: Long = 0,
    var personnelFileId: Long = 0,
    var workflowId: Long = 0,
    var workDate: String = "",
    var greenhouseId: Long = 0,
    var categoryId: Long? = null,
    var qualityTemplateId: Long? = null,
    var createTime: String = "",
    var details: MutableList<QualityDetail> = mutableListOf(),
)

class GradedQuality(
    var id: Long = 0,
    /** The grade screens' 编号: a number. */
    var workerNo: Int = 0,
    var personnelFileId: Long = 0,
    var workflowId: Long = 0,
    var workDate: String = "",
    var greenhouseId: Long = 0,
    var categoryId: Long? = null,
    var qualityTemplateId: Long? = null,
    var result: Inspection = Inspection(),
)

/** Weather of a base: today's conditions and 7 days starting yesterday (dates are given when answering). */
class Weather(var baseId: Long = 0, var cityName: String = "", var today: JsonObject = JsonObject(), var days: MutableList<JsonObject> = mutableListOf())

class Version(var versionNo: String = "", var versionNumber: String = "", var upgradeType: Int = 0, var upgradeStatement: String = "", var ossUrl: String = "", var createTime: String = "")

class SmsCode(val code: String, val issuedAt: LocalDateTime)

/** The whole state of the stand-in; public so tests can look at what the app stored. */
class Store {
    var companies = mutableListOf<Company>()
    var bases = mutableListOf<Base>()
    var greenhouses = mutableListOf<Greenhouse>()
    var plantCategories = mutableListOf<PlantCategory>()
    var departments = mutableListOf<Department>()
    var groups = mutableListOf<Group>()
    var positions = mutableListOf<Position>()
    var workers = mutableListOf<Worker>()
    var users = mutableListOf<User>()
    var menus = mutableListOf<Menu>()
    var workflows = mutableListOf<WorkflowNode>()
    var plans = mutableListOf<Plan>()
    var messages = mutableListOf<Message>()
    var advices = mutableListOf<Advice>()
    var reworks = mutableListOf<Rework>()
    var workRecords = mutableListOf<WorkRecord>()
    var plantMaintains = mutableListOf<PlantMaintain>()
    var cleanReasons = mutableListOf<CleanReason>()
    var farmingQualities = mutableListOf<FarmingQuality>()
    var gradedQualities = mutableListOf<GradedQuality>()
    var weathers = mutableListOf<Weather>()
    var versions = mutableListOf<Version>()
    var operatePeriodDays = 7
    var reworkPassRate = 90.0
    var hourlyWage = 20.0
    var ossBucket = "zhldl-stub"
    var ossAccessKeyId = "stub-access-key"
    var ossAccessKeySecret = "stub-access-secret"

    /** token → user id */
    @Transient val tokens = linkedMapOf<String, Long>()
    /** phone → last code issued */
    @Transient val smsCodes = linkedMapOf<String, SmsCode>()
    /** "bucket/objectKey" → bytes */
    @Transient val objects = linkedMapOf<String, ByteArray>()
    /** Kept to serve /files/... (the apk, icons) */
    @Transient val files = linkedMapOf<String, ByteArray>()

    @Transient private val seq = AtomicLong(100_000)
    fun nextId(): Long = seq.incrementAndGet()

    fun company(id: Long?) = companies.firstOrNull { it.id == id }
    fun base(id: Long?) = bases.firstOrNull { it.id == id }
    fun greenhouse(id: Long?) = greenhouses.firstOrNull { it.id == id }
    fun department(id: Long?) = departments.firstOrNull { it.id == id }
    fun group(id: Long?) = groups.firstOrNull { it.id == id }
    fun position(id: Long?) = positions.firstOrNull { it.id == id }
    fun worker(id: Long?) = workers.firstOrNull { it.id == id }
    fun category(id: Long?) = plantCategories.firstOrNull { it.id == id }
    fun plan(id: Long?) = plans.firstOrNull { it.id == id }
    fun advice(id: Long?) = advices.firstOrNull { it.id == id }
    fun rework(id: Long?) = reworks.firstOrNull { it.id == id }
    fun userByToken(token: String?) = tokens[token]?.let { id -> users.firstOrNull { it.id == id } }

    /** Every node of the workflow tree with its path from the root. */
    fun workflowPaths(): List<List<WorkflowNode>> {
        val out = mutableListOf<List<WorkflowNode>>()
        fun walk(node: WorkflowNode, path: List<WorkflowNode>) {
            val p = path + node
            out += p
            node.children.forEach { walk(it, p) }
        }
        workflows.forEach { walk(it, emptyList()) }
        return out
    }

    fun workflowPath(id: Long?): List<WorkflowNode>? = workflowPaths().firstOrNull { it.last().id == id }
    fun workflow(id: Long?): WorkflowNode? = workflowPath(id)?.last()
    fun leafWorkflows(): List<List<WorkflowNode>> = workflowPaths().filter { it.size == 3 }
}

val DATE: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
val DATE_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

fun today(): String = LocalDate.now().format(DATE)
fun now(): String = LocalDateTime.now().format(DATE_TIME)
fun round2(v: Double): Double = Math.round(v * 100.0) / 100.0

/** The date part of "yyyy-MM-dd[ HH:mm:ss]", or null. */
fun dateOf(s: String?): LocalDate? = s?.trim()?.takeIf { it.length >= 10 }?.let { runCatching { LocalDate.parse(it.substring(0, 10), DATE) }.getOrNull() }

fun inRange(date: String?, start: String?, end: String?): Boolean {
    val d = dateOf(date) ?: return false
    dateOf(start)?.let { if (d.isBefore(it)) return false }
    dateOf(end)?.let { if (d.isAfter(it)) return false }
    return true
}
