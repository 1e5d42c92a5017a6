/*
 * Holds the state of a farm work entry form (date, greenhouse, a three-level workflow choice, an
 * optional round and a list of per-worker entries) and turns it into server requests. Loaders go
 * through the base request builder and hand their results to helper objects built with this view
 * model; the results land in private LiveData fields exposed through the *Live getters. Validation
 * helpers show a toast for the first missing value and return false. submitWork validates, groups
 * entries by worker, checks every record's scopes on the server concurrently, keeps only the
 * records that pass, then posts the batch and sets savedLive on success.
 */
package com.veldato.zhldl.vm.work

import com.common.lib.util.JsonBodyUtil
import com.veldato.zhldl.base.bean.ResponseBean
import com.veldato.zhldl.base.viewmodel.GYBaseViewModel
import com.veldato.zhldl.bean.work.CategoryCheckDataBean
import com.veldato.zhldl.bean.work.WorkEntryRequestDataRecord
import java.io.Serializable
import java.util.Collections
import androidx.lifecycle.MutableLiveData
import api.CommonApi
import api.FilterWorkerApi
import api.QualityApi
import app.enums.PayType
import app.enums.SideType
import app.state.SceneState
import com.veldato.zhldl.base.viewmodel.GYBaseCommViewModel
import com.veldato.zhldl.bean.BaseInfoBean
import com.veldato.zhldl.bean.FilterWorkerInfoBean
import com.veldato.zhldl.bean.NameStatusBean
import com.veldato.zhldl.bean.ValueLabelTreeBean
import com.veldato.zhldl.bean.WorkFlowTreeBean
import com.veldato.zhldl.bean.work.FarmWorkEntryBean
import com.veldato.zhldl.bean.work.WorkEntryRequestData
import com.veldato.zhldl.bean.work.WorkEntryRequestDataWorkContent
import com.veldato.zhldl.bean.work.WorkRoundBean
import com.veldato.zhldl.bean.work.WorkScopeSideItemBean
import com.veldato.zhldl.bean.work.WorkScopeItemBean
import com.veldato.zhldl.bean.work.WorkItemBean
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.WorkingTimeFormat as WorkHourParser
import converter.WorkScopeConverter

class FarmWorkEntryViewModel : GYBaseCommViewModel<SceneState>() {
    /**
     * Backing LiveData fields; most are private and reached through the matching *Live getters
     * below, while filterWorkersVal and roundSwitchVal are also public.
     */
    private val farmWorkLoadingVal = MutableLiveData<List<ValueLabelTreeBean>>()
    val filterWorkersVal = MutableLiveData<List<ValueLabelTreeBean>>()
    /**
     * Whether a round must be chosen: true makes isRoundSelected require workRound, while false or
     * an unset value lets the form pass without one.
     */
    val roundSwitchVal = MutableLiveData<Boolean>()
    private val greenhouseVal = MutableLiveData<List<WorkFlowTreeBean>>()
    private val workflowsVal = MutableLiveData<FilterWorkerInfoBean?>()
    private val farmRecordVal = MutableLiveData<WorkItemBean?>()
    private val farmEntryVal = MutableLiveData<Long?>()
    private val farmSuccessVal = MutableLiveData<Boolean>()
    private val scopesVal = MutableLiveData<List<WorkRoundBean>>()
    private val worksVal = MutableLiveData<List<WorkScopeItemBean>>()
    private val workRoundsVal = MutableLiveData<List<WorkFlowTreeBean>>()

    private val workApi: CommonApi by lazy(WorkRepositoryInit)
    internal val farmWorkApi: QualityApi by lazy(FarmWorkApiInit)
    internal val workRoundApi: FilterWorkerApi by lazy(WorkRoundApiInit)

    /**
     * Entries appended by addEntry and edited by removeScopes; submitWork turns each one into a
     * request record. setFarmWorkEntries replaces the whole list.
     */
    var farmWorkEntries: MutableList<FarmWorkEntryBean> = mutableListOf()

    /**
     * Both greenhouse fields are set together by setGreenhouses; only greenhouse is checked by
     * validation and sent on submit.
     */
    var initialGreenhouse: ValueLabelTreeBean? = null
    var greenhouse: ValueLabelTreeBean? = null

    /**
     * Of the three workflow levels, only workflow is validated, and its value is sent as
     * workflowId.
     */
    var parentWorkflow: WorkFlowTreeBean? = null
    var subWorkflow: WorkFlowTreeBean? = null
    var workflow: WorkFlowTreeBean? = null

    var workRound: WorkRoundBean? = null

    /**
     * A null or empty date fails isDateSelected; otherwise the string is sent to the server as
     * given.
     */
    var workDate: String? = null

    val loadingLive: MutableLiveData<List<ValueLabelTreeBean>>
        get() = farmWorkLoadingVal

    val workersLive: MutableLiveData<List<ValueLabelTreeBean>>
        get() = filterWorkersVal

    val roundSwitchLive: MutableLiveData<Boolean>
        get() = roundSwitchVal

    val greenhouseLive: MutableLiveData<List<WorkFlowTreeBean>>
        get() = greenhouseVal

    val workflowsLive: MutableLiveData<FilterWorkerInfoBean?>
        get() = workflowsVal

    val recordLive: MutableLiveData<WorkItemBean?>
        get() = farmRecordVal

    val entryLive: MutableLiveData<Long?>
        get() = farmEntryVal

    val savedLive: MutableLiveData<Boolean>
        get() = farmSuccessVal

    val scopesLive: MutableLiveData<List<WorkRoundBean>>
        get() = scopesVal

    val worksLive: MutableLiveData<List<WorkScopeItemBean>>
        get() = worksVal

    val workRoundsLive: MutableLiveData<List<WorkFlowTreeBean>>
        get() = workRoundsVal

    val workRepository: CommonApi get() = workApi

    /**
     * A public var already generates a JVM setWorkDate, so these explicit setters get other JVM
     * names to avoid a signature clash; Java callers see changeWorkDate and the like.
     */
    @JvmName("changeWorkDate")
    fun setWorkDate(date: String?) {
        workDate = date
    }

    @JvmName("changeWorkRound")
    fun setWorkRound(round: WorkRoundBean?) {
        workRound = round
    }

    @JvmName("changeParentWorkflow")
    fun setParentWorkflow(node: WorkFlowTreeBean?) {
        parentWorkflow = node
    }

    @JvmName("changeSubWorkflow")
    fun setSubWorkflow(node: WorkFlowTreeBean?) {
        subWorkflow = node
    }

    @JvmName("changeWorkflow")
    fun setWorkflow(node: WorkFlowTreeBean?) {
        workflow = node
    }

    @JvmName("replaceFarmWorkEntries")
    fun setFarmWorkEntries(entries: List<FarmWorkEntryBean>) {
        // toMutableList builds a new list, so later add and clear calls on farmWorkEntries leave
        // the caller's list untouched.
        farmWorkEntries = entries.toMutableList()
    }

    /** Reloads the row grid of the chosen greenhouse, workflow and round. */
    fun reloadWorkRecords() = deleteRecord()

    /**
     * Delegates to isScopeInRange; see that method for the range format.
     */
    fun checkScopeInRange(current: String, allowedRanges: List<String>): Boolean = isScopeInRange(current, allowedRanges)

    fun loadWorkersByScope(scope: String) {
        request {
            setApi { LoadFilterWorkersRequest(this@FarmWorkEntryViewModel, scope)() }
            setOnSuccess(FilterWorkersObserver(this@FarmWorkEntryViewModel))
            setOnComplete(HideLoadingOnFilterError(this@FarmWorkEntryViewModel))
        }
    }

    fun loadWorkEntry(workId: Long) {
        showLoading(true)

        request {
            setApi { LoadWorkItemRequest(this@FarmWorkEntryViewModel, workId)() }
            setOnSuccess(WorkItemObserver(this@FarmWorkEntryViewModel))
            setOnComplete(HideLoadingOnWorkItemError(this@FarmWorkEntryViewModel))
        }
    }

    /**
     * isInit is passed through to WorkRecordsObserver; handleIntent uses true for SceneIdle and
     * false for SceneLoading.
     */
    fun loadWorkRecords(isInit: Boolean) {
        showLoading(true)

        request(false) {
            setApi(LoadWorkRecordsRequest(this@FarmWorkEntryViewModel))
            setOnSuccess(WorkRecordsObserver(isInit, this@FarmWorkEntryViewModel))
            setOnComplete(HideLoadingOnRecordsError(this@FarmWorkEntryViewModel))
        }
    }

    fun setLoading(show: Boolean) {
        showLoading(show)
    }

    fun isEntriesValid(): Boolean {
        return validateEntries(farmWorkEntries)
    }

    /**
     * The checks run in order and && stops at the first failure, so the user sees one toast, for
     * the earliest missing value.
     */
    fun isFormValid(): Boolean {
        return isDateSelected() && isGreenhouseSelected() && isWorkflowSelected() && isRoundSelected()
    }

    fun isBasicValid(): Boolean {
        return isDateSelected() && isGreenhouseSelected() && isWorkflowSelected()
    }

    fun isDateSelected(): Boolean {
        if (workDate.isNullOrEmpty()) {
            showToast("请先选择工作日期")
            return false
        }
        return true
    }

    fun isGreenhouseSelected(): Boolean {
        if (greenhouse == null) {
            showToast("请先选择工作温室")
            return false
        }
        return true
    }

    fun isWorkflowSelected(): Boolean {
        if (workflow == null) {
            showToast("请先选择工序")
            return false
        }
        return true
    }

    fun isRoundSelected(): Boolean {
        // Trace: switch false returns true without looking at the round; switch true with
        // workRound null shows the toast and returns false; a null switch falls through to true.
        if (roundSwitchVal.value == false) return true
        else if (roundSwitchVal.value == true && workRound == null) {
            showToast("请先选择轮次")
            return false
        }
        return true
    }

    fun validateEntries(farmWorkEntryListData: List<FarmWorkEntryBean>): Boolean {
        // The form checks run first and may show their own toast, but their result is returned
        // only after every entry check passes; an entry failure returns false at once. A null
        // switch takes the same path as true.
        val basicValid = if (roundSwitchVal.value == true) {
            isFormValid()
        } else if (roundSwitchVal.value == false) {
            isBasicValid()
        } else {
            isFormValid()
        }

        if (farmWorkEntryListData.isEmpty()) {
            showToast("请完善工作内容")
            return false
        }

        // Stops at the first incomplete entry, checking its worker, then its hours, then its
        // scopes.
        for (item in farmWorkEntryListData) {
            if (item.worker == null) {
                showToast("请选择劳工")
                return false
            }

            if (item.workHour.isNullOrEmpty()) {
                showToast("请完善工时")
                return false
            }

            if (item.workScopeSideList.isEmpty()) {
                showToast("请完善工作内容")
                return false
            }
        }
        return basicValid
    }

    /**
     * Each allowed range is either one code such as "3A" (same row and side) or "start-end" such
     * as "3A-5B". For a two-part range, the current code matches on the start row with a side code
     * at or above the start side, on the end row with a side code at or below the end side, or on
     * any row strictly between. With "3A-5B", "4A" matches by row alone. A range with an
     * unparsable part is skipped, and ranges with more than two parts are ignored.
     */
    fun isScopeInRange(current: String, allowedRanges: List<String>): Boolean {
        try {
            val currentCodePair = parseScopeCode(current) ?: return false
            val currentRow = currentCodePair.first
            val currentSideVal = currentCodePair.second
            // An unknown current side rejects the code whatever the ranges hold.
            val currentSide = SideType.fromValue(currentSideVal) ?: return false

            for (range in allowedRanges) {
                val parts = range.split("-")

                if (parts.size == 1) {
                    val (row, sideVal) = parseScopeCode(parts[0]) ?: continue
                    val side = SideType.fromValue(sideVal) ?: continue
                    if (currentRow == row && currentSide == side) {
                        return true
                    }
                } else if (parts.size == 2) {
                    val (startRow, startSideVal) = parseScopeCode(parts[0]) ?: continue
                    val startSide = SideType.fromValue(startSideVal) ?: continue
                    val (endRow, endSideVal) = parseScopeCode(parts[1]) ?: continue
                    val endSide = SideType.fromValue(endSideVal) ?: continue

                    if (currentRow == startRow && currentSide.code >= startSide.code) {
                        return true
                    }

                    if (currentRow == endRow && currentSide.code <= endSide.code) {
                        return true
                    }

                    if (currentRow > startRow && currentRow < endRow) {
                        return true
                    }
                }
            }
            return false
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Matches the whole string as digits followed by exactly one letter: "12A" gives (12, "A"),
     * while "A12" and "12AB" give null. A digit run beyond Int range throws from toInt.
     */
    fun parseScopeCode(code: String): Pair<Int, String>? {
        val regex = "(\\d+)([A-Za-z])".toRegex()

        return regex.matchEntire(code)?.let { matchResult ->
            val (numStr, letterStr) = matchResult.destructured
            numStr.toInt() to letterStr
        }
    }

    /**
     * Hands the given values to SubmitEntriesRequest rather than building records from
     * farmWorkEntries as submitWork does.
     */
    fun submitEntries(commit: Boolean, workRoundId: Long?, workHour: String, chargeType: PayType, remark: String?, workScopes: Array<String>) {
        showLoading(true)

        request {
            setApi(SubmitEntriesRequest(this@FarmWorkEntryViewModel, workScopes, commit, chargeType, workHour, workRoundId, remark))
            setOnSuccess(SubmitEntriesObserver(this@FarmWorkEntryViewModel))
            setOnComplete(HideLoadingOnSubmitError(this@FarmWorkEntryViewModel))
        }
    }

    fun setGreenhouses(byRound: ValueLabelTreeBean?, simple: ValueLabelTreeBean?) {
        initialGreenhouse = byRound
        greenhouse = simple
    }

    /**
     * Removes the given sides from one entry, then rebuilds its list so each rowNum and side code
     * pair appears once. It then regenerates workScopeStrList from that list, so the two lists
     * stay in step.
     */
    fun removeScopes(targetEntryIndex: Int, workScopeSideList: List<WorkScopeSideItemBean>) {
        // 直接通过索引访问，如果索引无效 (targetEntryIndex 越界) 会抛出 IndexOutOfBoundsException
        val entryToUpdate = farmWorkEntries[targetEntryIndex]

        // 移除指定的 WorkScopeSideItemBean 对象，依赖其 equals() 的实现
        entryToUpdate.workScopeSideList = entryToUpdate.workScopeSideList - workScopeSideList.toSet()

        // 排序后按 rowNum 和 side.code 去重
        val deduplicatedList = entryToUpdate.workScopeSideList.sortedWith(WorkScopeOrder())

        val seenIdentifiers = mutableSetOf<String>() // 使用 String 来存储唯一标识
        val trulyUniqueFinalList = mutableListOf<WorkScopeSideItemBean>()

        // Keeps the first item for each key in the sorted order; with two items for row 3 side A,
        // only the one WorkScopeOrder puts first survives.
        for (item in deduplicatedList) {
            val identifier = "${item.rowNum}-${item.side.code}" // 使用 rowNum 和 side.code
            if (seenIdentifiers.add(identifier)) { // add 方法返回 true 如果集合中没有这个元素
                trulyUniqueFinalList.add(item)
            }
        }

        entryToUpdate.workScopeSideList = trulyUniqueFinalList.toMutableList()

        entryToUpdate.workScopeStrList = WorkScopeConverter.convertToStringList(entryToUpdate.workScopeSideList)
    }

    /**
     * Rejects the entry with a toast when an existing one has the same worker personnelFileId,
     * charge type code and round. These are compared with ==, so two null rounds count as equal.
     * Otherwise the entry is appended, with Piecework stored when no charge type is given.
     */
    fun addEntry(
        work: BaseInfoBean?, workCat: NameStatusBean?, machine: NameStatusBean?, worker: FilterWorkerInfoBean?,
        workHour: String?, selectedChargeType: PayType?, remark: String?, selectedWorkScopeStrList: List<String>,
        selectedWorkScopeSideList: List<WorkScopeSideItemBean>
    ): Boolean {
        farmWorkEntries.forEach { item ->
            if (item.worker?.personnelFileId == worker?.personnelFileId && item.chargeType?.code == selectedChargeType?.code && item.workRound == workRound) {
                showToast("同一劳工同一工序计费类型不允许重复")
                return false
            }
        }

        farmWorkEntries.add(
            FarmWorkEntryBean(
                workRound, work, workCat, machine, worker, workHour, selectedChargeType ?: PayType.Piecework, remark, selectedWorkScopeStrList, selectedWorkScopeSideList
            )
        )
        return true
    }

    /**
     * With the default null recordId, this is what reloadWorkRecords runs. Errors go to setOnError
     * rather than a completion handler, and the toast value is turned into a string before
     * HideLoadingOnError gets it.
     */
    fun deleteRecord(recordId: Long? = null) {
        showLoading(true)

        request {
            setApi { LoadWorkScopeRequest(this@FarmWorkEntryViewModel, recordId)() }
            setOnSuccess(BuildWorkScopeItems(this@FarmWorkEntryViewModel))
            setOnError { code, toast, msg -> HideLoadingOnError(this@FarmWorkEntryViewModel)(code, toast.toString(), msg) }
        }
    }

    fun loadGreenhouses() {
        showLoading(true)

        request {
            setApi { LoadWorkFlowsRequest(this@FarmWorkEntryViewModel)() }
            // A null result list is passed on as empty.
            setOnSuccess { WorkFlowsObserver(this@FarmWorkEntryViewModel)(it.orEmpty()) }
            setOnComplete(HideLoadingOnCancel(this@FarmWorkEntryViewModel))
        }
    }

    fun loadFarmWorkInfo() {
        // Does nothing, not even show loading, until the greenhouse value, date and workflow are
        // all set.
        if (greenhouse?.value != null && workDate != null && workflow != null) {
            showLoading(true)

            request(false) {
                setApi { FetchWorkDateStatus(this@FarmWorkEntryViewModel)() }
                // A null response and a false one both count as false.
                setOnSuccess { WorkDateStatusObserver(this@FarmWorkEntryViewModel)(it == true) }
                setOnComplete(DismissLoadingAction(this@FarmWorkEntryViewModel))
            }
        }
    }

    fun loadWorkRounds() {
        showLoading(true)

        request {
            setApi(LoadWorkRoundsRequest(this@FarmWorkEntryViewModel))
            setOnSuccess(WorkRoundsObserver(this@FarmWorkEntryViewModel))
            setOnComplete(HideLoadingOnRoundsError(this@FarmWorkEntryViewModel))
        }
    }

    fun loadScopes() {
        showLoading(true)

        request {
            setApi(LoadScopesRequest(this@FarmWorkEntryViewModel))
            setOnSuccess(ScopesObserver(this@FarmWorkEntryViewModel))
            setOnComplete(HideLoadingOnScopesError(this@FarmWorkEntryViewModel))
        }
    }

    /**
     * Leaves workDate and both greenhouse fields as they are; only the workflow chain, round and
     * entries must be chosen again.
     */
    fun clearForm() {
        parentWorkflow = null
        subWorkflow = null
        workflow = null
        workRound = null
        farmWorkEntries.clear()
    }

    /**
     * Maps each scene state to one action. Idle and Loading reload the records with isInit true
     * and false, Empty loads the rounds, and Error and Content run submitWork with commit false
     * and true. Other states do nothing.
     */
    override fun handleIntent(intent: SceneState) {
        when (intent) {
            SceneState.SceneIdle -> {
                loadWorkRecords(true)
            }

            SceneState.SceneLoading -> {
                loadWorkRecords(false)
            }

            is SceneState.SceneEmpty -> {
                loadWorkRounds()
            }

            SceneState.SceneError -> {
                submitWork(false)
            }

            SceneState.SceneContent -> {
                submitWork(true)
            }

            else -> {
            }
        }
    }

    fun submitWork(commit: Boolean) {
        // Validation shows its own toast, so a failure returns before the loading indicator
        // appears.
        if (!isEntriesValid()) {
            return
        }

        showLoading(true)

        // 后台线程：构造 data for API
        MainScope().launch(Dispatchers.IO + CoroutineExceptionHandler { _, e ->
            e.printStackTrace()
            // Exceptions in the block land here, such as a failed !! or a work hour that toFloat
            // cannot parse. Loading is hidden from a new main-scope coroutine, since the handler
            // can run on an IO thread.
            MainScope().launch { showLoading(false) }
        }) {
            val workContents = mutableListOf<WorkEntryRequestDataWorkContent>()

            // greenhouse, workDate and workflow were checked by isEntriesValid; a null value
            // inside greenhouse or workflow still throws to the handler above.
            val data = WorkEntryRequestData(greenhouse!!.value!!, workDate!!, commit, workContents)

            // Maps personnelFileId to its position in workContents, so each worker gets one
            // content holding all of their records.
            val workersIndex = mutableMapOf<Long, Int>()

            // 构造 data
            for (entry in farmWorkEntries) {
                val id = entry.worker!!.personnelFileId!!
                val idx = workersIndex[id]

                // One record per entry. workingHours is the hour string as a float ("1.5" gives
                // 1.5), and planId is the entry's round key or null.
                val newRecord = WorkEntryRequestDataRecord(
                    workflow!!.value!!,
                    entry.chargeType!!.code,
                    WorkHourParser.split(entry.workHour!!),
                    entry.workHour!!.toFloat(),
                    //将list<string>转为array<string>
                    entry.workScopeStrList.toTypedArray(),
                    entry.workRound?.key,
                    greenhouse!!.value!!,
                    entry.remark
                )

                // A worker's first entry opens a new content and stores its index. Later entries
                // join that content unless one already carries the same charge type code, which
                // stops the whole submission with a toast.
                if (idx == null) {
                    workContents.add(WorkEntryRequestDataWorkContent(id, arrayListOf(newRecord)))
                    workersIndex[id] = workContents.size - 1
                } else {
                    val recs = workContents[idx].records

                    val existingRecord = recs.find { it.chargeType == entry.chargeType!!.code }

                    if (existingRecord != null) {
                        withContext(Dispatchers.Main) {
                            showToast("当前计费类型已存在")
                            showLoading(false)
                        }
                        return@launch
                    }

                    // recs + newRecord builds a new list that replaces records.
                    workContents[idx].records = recs + newRecord
                }
            }

            // 并发校验所有 record 并过滤掉失败的项
            val jobs = mutableListOf<Deferred<Unit>>()
            for (content in data.workerContents) {
                // The async checks run concurrently on the IO pool, so the records that pass are
                // collected in a synchronized list. The list is assigned to content.records now
                // and filled as the checks finish; awaitAll below waits for them.
                val filtered = Collections.synchronizedList(mutableListOf<WorkEntryRequestDataRecord>())
                for (rec in content.records) {
                    val extraParams = hashMapOf<String, Any?>(
                        "greenhouseId" to greenhouse?.value,
                        "workDate" to workDate,
                        "workflowId" to workflow?.value,
                        "workScopes" to rec.workScopes
                    )
                    // planId is sent only when a round is chosen.
                    if (workRound != null) {
                        extraParams["planId"] = workRound?.key
                    }
                    jobs.add(async<Unit> {
                        val resp = farmWorkApi.checkBatchWorkScope(JsonBodyUtil.toRequestBody(extraParams))
                        // A record whose check returns anything but 200 is left out of its
                        // worker's content, and a toast names its scopes; the rest of the batch
                        // still goes on.
                        if (resp.code == 200) filtered.add(rec)
                        else {
                            withContext(Dispatchers.Main) {
                                showToast("同一轮次作业范围存在重叠，如需提交，请将作业范围 ${rec.workScopes.joinToString(",")} 和 其他工序或工时数据合并后再提交")
                                showLoading(false)
                            }
                        }
                    })
                }
                content.records = filtered
            }

            // Submission waits for every check, so content.records holds only the records that
            // passed.
            jobs.awaitAll()

            // 最终提交
            val apiResp = farmWorkApi.batchEntryWorkRecord(JsonBodyUtil.createJsonBody(data))
            // On success, markSaved runs on the main thread; in either case the loading indicator
            // is hidden afterwards.
            if (apiResp.code == 200) {
                withContext(Dispatchers.Main) {
                    markSaved()
                }
            } else {
                showToast(apiResp.toast)
            }
            withContext(Dispatchers.Main) {
                showLoading(false)
            }
        }
    }


    private fun showDuplicateError() {
        hideLoading()
        showToast("同一劳工同一工序计费类型不允许重复")
    }

    /**
     * LiveData.value may only be set on the main thread, which is why submitWork calls this inside
     * withContext(Dispatchers.Main).
     */
    private fun markSaved() {
        savedLive.value = true
    }

    private fun hideLoading() {
        showLoading(false)
    }

    // Adds one copy of the record per work-scope set returned by the category check.
    private suspend fun loadCategoryRecords(
        params: HashMap<String, Serializable>,
        newRecords: ArrayList<WorkEntryRequestDataRecord>,
        record: WorkEntryRequestDataRecord
    ): ResponseBean<List<CategoryCheckDataBean>?> {
        // Every field except the scopes is copied from record unchanged; workScopes!! throws if a
        // returned item has no scopes.
        val bean = farmWorkApi.checkWorkCategory(JsonBodyUtil.toRequestBody(params))
        bean.data?.forEach { classifyDataBean ->
            newRecords.add(
                WorkEntryRequestDataRecord(
                    record.workflowId,
                    record.chargeType,
                    record.workingTime,
                    record.workingHours,
                    classifyDataBean.workScopes!!,
                    record.planId,
                    record.greenhouseId,
                    record.remark
                )
            )
        }
        return bean
    }
}
