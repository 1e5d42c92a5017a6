/*
 * Loads a paged list of messages for the selected greenhouse, filtered by date range, message type
 * and read status. handleIntent acts as a gate: with no greenhouse chosen, it empties the list and
 * shows an error state instead of passing the action to the base list handling. loadList merges
 * the paging map with the filters and the greenhouse's company, base and greenhouse ids into a
 * JSON body, then takes the page's records from the response. The empty-list text depends on
 * messageStatus.
 */
package com.veldato.zhldl.vm

import api.QualityApi
import com.common.lib.util.JsonBodyUtil
import com.veldato.zhldl.base.bean.GreenHouseBean
import com.veldato.zhldl.base.viewmodel.GYBaseListViewModel
import com.veldato.zhldl.bean.MessageInfoBean
import com.veldato.zhldl.bean.MessageListDataBean
import action.ListAction
import network.ServiceLocator
import state.LoadState

class MessageListViewModel : GYBaseListViewModel<MessageInfoBean>() {


    var startDate: String? = null
    var endDate: String? = null
    var messageType: Int = 0
    var messageStatus: Int? = null
    var greenHouse: GreenHouseBean? = null

    var callback: Pair<Int, Long?>? = null
    private val messageService: QualityApi  by lazy {
        ServiceLocator.get(QualityApi::class.java)
    }


    override fun handleIntent(intent: ListAction) {

        // loadList dereferences greenHouse with !!, so this guard must run before any list action
        // reaches the base handling.
        if (greenHouse == null) {
            showToast("请选择温室");
            dataList.clear()
            setLoadState(LoadState.Error(getEmptyMessage()))
            return
        }
        super.handleIntent(intent)
    }

    override fun getEmptyMessage(): String {
        // Only a status of exactly 0 gets the all-read text; null or any other value gets the
        // generic empty text.
        return if (messageStatus == null || messageStatus != 0) {
            "什么都没有哦~"
        } else "您真高效，消息全部已读啦！！！"
    }


    override fun isPagingEnabled(): Boolean {
        return true
    }

    override fun loadList() {


        listRequest<MessageListDataBean>(false) {
            listApi = {
                val body = pageCurMap().apply {
                    put("startDate",startDate)
                    put("endDate",endDate)
                    put("messageType", messageType)
                    put("messageStatus", messageStatus)
                    put("pageType", 1)
                    // These assertions throw if greenHouse has been cleared after the guard in
                    // handleIntent passed.
                    put("companyId", greenHouse!!.companyId)
                    put("baseId", greenHouse!!.baseId)
                    put("greenhouseId", greenHouse!!.greenHouseId)
                }

                // 将Map转换为RequestBody
                val requestBody = JsonBodyUtil.toRequestBody(body)
                messageService.listMessages(requestBody)

            }
            // A null response yields a null list rather than an empty one.
            getList = { result ->
                result?.records
            }
        }
    }

}
