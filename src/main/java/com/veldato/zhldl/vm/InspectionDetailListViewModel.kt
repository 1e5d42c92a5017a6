/*
 * Drives a paged list of inspection item details for one quality record, and a request that clears
 * that record. fetchList builds each page request from the shared qualityId, and clearQuality
 * reports success through successState.
 */
package com.veldato.zhldl.vm

import androidx.lifecycle.MutableLiveData
import api.QualityApi
import com.common.lib.util.JsonBodyUtil
import com.veldato.zhldl.base.viewmodel.GYBaseListViewModel
import com.veldato.zhldl.bean.InspectionItemDetailBean
import network.ServiceLocator

class InspectionDetailListViewModel: GYBaseListViewModel<InspectionItemDetailBean>() {
    /**
     * Set this before pages load, since each fetchList call sends it as the qualityId filter.
     */
    var qualityId: Long? = null

    private val api: QualityApi by lazy {
        ServiceLocator.instance.get(QualityApi::class.java)
    }
    val successState = MutableLiveData<Boolean>()

    fun clearQuality(id:Long?){
        showLoading(true)
        request<Boolean?> {
            setApi {
                this@InspectionDetailListViewModel.api.checkFarmingEmpty(JsonBodyUtil.toRequestBody(hashMapOf("id" to id, "type" to 2L)))
            }
            setOnSuccess {
                successState.value = true
            }
            // Runs after the request ends, so the loading indicator shown above is hidden.
            setOnComplete {
                showLoading(false)
            }
        }
    }

    override fun pageSize(): Int {
        return 20
    }

    override fun fetchList() {
        requestList {
            listApi {
                val params = paramMap()
                params["qualityId"] = qualityId
                params["notInspected"] = false
                api.pageFarmingQualityDetail(JsonBodyUtil.toRequestBody(params))
            }
            getList {

                // Each page's items come from the response's records, and a null response yields
                // null.
                it?.records
            }
        }
    }

}
