/*
 * Loads one work record by id and publishes it to detailLiveData, reloading whenever the idle or
 * refresh-done state arrives.
 */
package com.veldato.zhldl.vm.work

import androidx.lifecycle.MutableLiveData
import api.QualityApi
import com.veldato.zhldl.base.viewmodel.GYBaseCommViewModel
import com.veldato.zhldl.bean.work.WorkItemBean
import network.ServiceLocator
import app.state.RefreshState

class WorkDetailViewModel : GYBaseCommViewModel<RefreshState>() {

    private val service by lazy { ServiceLocator.get(QualityApi::class.java) }

    /**
     * Must be set before requestDetail runs, because it is read with !!.
     */
    var workItemId: Long? = null

    val detailLiveData = MutableLiveData<WorkItemBean>()

    override fun handleIntent(intent: RefreshState) {
        when (intent) {
            is RefreshState.RefreshIdle -> {
                requestDetail()
            }

            is RefreshState.RefreshDone -> {
                requestDetail()
            }

            else -> Unit
        }
    }

    fun requestDetail() {
        showLoading(true)
        request {
            setApi {
                service.findWorkRecordById(workItemId!!)
            }
            setOnSuccess {
                detailLiveData.value = it
            }
            // The completion handler hides the loading indicator shown at the start.
            setOnComplete {
                showLoading(false)
            }

        }

    }


}
