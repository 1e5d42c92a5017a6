/*
 * Loads the plan list for one advice from QualityApi, filtered by the current greenhouse and by
 * adviceId and messageId. loadData reads the greenhouse from GreenHouseManager each time it runs,
 * builds a JSON body and hands the request to the base list request. That request takes
 * advicePlanList out of the TechnicalNoticeDataBean response.
 */
package com.veldato.zhldl.vm

import api.QualityApi
import com.common.lib.util.JsonBodyUtil
import com.veldato.zhldl.base.manager.GreenHouseManager
import com.veldato.zhldl.base.viewmodel.GYBaseListViewModel
import com.veldato.zhldl.bean.AdvicePlanInfoBean
import com.veldato.zhldl.bean.TechnicalNoticeDataBean
import network.ServiceLocator

//植保农事
class ProductionProcessesViewModel() : GYBaseListViewModel<AdvicePlanInfoBean>() {

    var adviceId: Long? = null
    var messageId: Long? = null

    /**
     * Created on the first load and reused afterwards.
     */
    private val service by lazy { ServiceLocator.get(QualityApi::class.java) }

    override fun loadData() {
        val greenHouseManager = GreenHouseManager.instance
        val bean = greenHouseManager.greenHouse
        listRequest<TechnicalNoticeDataBean> {
            setListApi {
                // With no greenhouse selected, the three location keys are sent with null values;
                // the ids go as currently set, null if unset.
                val map = hashMapOf<String, Any?>(
                    "companyId" to bean?.companyId,
                    "baseId" to bean?.baseId,
                    "greenhouseId" to bean?.greenHouseId,
                    "adviceId" to adviceId,
                    "messageId" to messageId
                )
                val requestBody = JsonBodyUtil.toRequestBody(map)
                service.getAdviceDetail(requestBody)
            }
            // A null response yields a null list.
            setGetList { it?.advicePlanList }
        }
    }
}
