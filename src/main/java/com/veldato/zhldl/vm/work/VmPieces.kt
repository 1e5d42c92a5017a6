package com.veldato.zhldl.vm.work

import api.CommonApi
import api.FilterWorkerApi
import api.QualityApi
import app.enums.PayType
import com.veldato.zhldl.bean.ValueLabelTreeBean
import com.veldato.zhldl.bean.WorkFlowTreeBean
import com.veldato.zhldl.bean.work.WorkRoundBean
import com.veldato.zhldl.bean.work.WorkScopeSideItemBean

/** The lazy initializers of the farm work view model's services. */
internal val WorkRepositoryInit: () -> CommonApi = commonApiProvider
internal val FarmWorkApiInit: () -> QualityApi = qualityApiProvider
internal val WorkRoundApiInit: () -> FilterWorkerApi = filterWorkerApiProvider

/** Greenhouses (base → greenhouse) for the first load ([isInit]) or for the picker. */
internal fun LoadWorkRecordsRequest(model: FarmWorkEntryViewModel) = model.orgTreeRequest()
internal fun WorkRecordsObserver(isInit: Boolean, model: FarmWorkEntryViewModel): (List<ValueLabelTreeBean>?) -> Unit =
    { model.orgTreeResultHandler(isInit)(it.orEmpty()) }
internal fun HideLoadingOnRecordsError(model: FarmWorkEntryViewModel) = model.orgTreeFailureHandler()

/** The plant-related workflow tree of the chosen base. */
internal fun LoadWorkRoundsRequest(model: FarmWorkEntryViewModel) = model.workflowTreeRequest()
internal fun WorkRoundsObserver(model: FarmWorkEntryViewModel): (List<WorkFlowTreeBean>?) -> Unit =
    { model.workflowTreeResultHandler()(it.orEmpty()) }
internal fun HideLoadingOnRoundsError(model: FarmWorkEntryViewModel) = model.workflowTreeFailureHandler()

/** The rounds of the chosen greenhouse and workflow. */
internal fun LoadScopesRequest(model: FarmWorkEntryViewModel) = model.workRoundRequest()
internal fun ScopesObserver(model: FarmWorkEntryViewModel): (List<WorkRoundBean>?) -> Unit =
    { model.workRoundResultHandler()(it.orEmpty()) }
internal fun HideLoadingOnScopesError(model: FarmWorkEntryViewModel) = model.workRoundFailureHandler()

/** Saves one modified farm work record, one record per category of its scope. */
internal fun SubmitEntriesRequest(
    model: FarmWorkEntryViewModel, workScopes: Array<String>, commit: Boolean, chargeType: PayType,
    workHour: String, workRoundId: Long?, remark: String?
) = model.workRecordSubmitRequest(workScopes, commit, chargeType, workHour, workRoundId, remark)
internal fun SubmitEntriesObserver(model: FarmWorkEntryViewModel) = model.workRecordResultHandler()
internal fun HideLoadingOnSubmitError(model: FarmWorkEntryViewModel) = model.workRecordFailureHandler()

/** Side items by row, then side A before B. */
internal fun WorkScopeOrder(): Comparator<WorkScopeSideItemBean> = sideComparator(rowNumComparator)
