/*
 * Pages through advice messages for the current greenhouse's company, filtered by date range,
 * message type, page type and an optional base, and keeps a separate list of base records for
 * choosing that base. Callers set the public filter fields before a list action, because loadList
 * reads them only when the request body is built. A Refresh action goes through the base list
 * handling first and then also reloads the base records.
 */
package com.veldato.zhldl.vm

import api.CommonApi
import api.QualityApi
import com.common.lib.util.toRequestBody
import com.veldato.zhldl.base.manager.GreenHouseManager
import com.veldato.zhldl.base.viewmodel.GYBaseListViewModel
import com.veldato.zhldl.bean.BaseInfoBean
import com.veldato.zhldl.bean.MessageInfoBean
import com.veldato.zhldl.bean.MessageListDataBean
import network.ServiceLocator
import action.ListAction

class AuditRecordListViewModel : GYBaseListViewModel<MessageInfoBean>() {
    var startDate: String? = null
    var endDate: String? = null
    var messageType: Int? = null
    var pageType: Int? = null
    /**
     * Filled by loadRecords; after a non-empty response it holds an extra first entry built with
     * only a baseName.
     */
    var records: List<BaseInfoBean>? = null
    /**
     * When this or its id is null, no baseIdList is sent and the list is not narrowed by base.
     */
    var baseInfo: BaseInfoBean? = null

    override fun loadList() {
       val greenHouse =  GreenHouseManager.getInstance().getGreenHouse()
        requestList<MessageListDataBean>(false){
            listApi={
                val paramsMap = paramMap()
                paramsMap["startDate"] = startDate
                paramsMap["endDate"] = endDate
                paramsMap["messageType"] = messageType
                paramsMap["messageStatus"] = 2
                paramsMap["pageType"] = pageType
                paramsMap["companyId"] = greenHouse?.companyId
                if(baseInfo?.id != null){
                    // Wraps the single id in a one-element list, so id 7 is sent as [7].
                    paramsMap["baseIdList"] = arrayOf(baseInfo?.id).toList()
                }
                api.listAdvice(paramsMap.toRequestBody())
            }
            // Page rows come from the response's records; a null response yields null.
            getList={ it?.records}
        }

    }

    fun loadRecords() {
        request<List<BaseInfoBean>>(false){
            api={
                val greenHouse =  GreenHouseManager.getInstance().getGreenHouse()
                val isBase = if (messageType != null && messageType == 1) 0 else 1
                ServiceLocator.get(CommonApi::class.java).getBaseListByCompanyId(greenHouse?.companyId,isBase, null)
            }
            onSuccess={
                records = it
                // Prepend an "all" entry when the list has items
                if(!records.isNullOrEmpty()){
                    (records!! as MutableList).add(
                        0, BaseInfoBean(
                            baseName = "全部"
                        )
                    )
                }
            }
        }
    }

    /**
     * Base list handling runs first, then a Refresh also reloads base records for the current
     * messageType.
     */
    override fun handleIntent(intent: ListAction) {
        super.handleIntent(intent)
        if(intent is ListAction.Refresh){
           loadRecords()
        }
    }
    private val api by lazy { ServiceLocator.get(QualityApi::class.java) }
}
