/*
 * Fetches two check counts for the greenhouse held by GreenHouseManager and publishes them through
 * checkCounts. Load and Refresh intents send the greenhouse's company, base and greenhouse ids as
 * a request body, and the response items are mapped into a two-slot list; a missing greenhouse or
 * a failed request publishes zeros instead.
 */
package com.veldato.zhldl.vm

import androidx.lifecycle.MutableLiveData
import api.WorkbenchApi
import com.common.lib.util.toRequestBody
import com.veldato.zhldl.base.manager.GreenHouseManager
import com.veldato.zhldl.base.viewmodel.GYBaseViewModel
import intent.MenuIntent as ViewIntent
import network.ServiceLocator as RetrofitClient

class StagingViewModel : GYBaseViewModel<ViewIntent>() {

    private val service by lazy { RetrofitClient.create(WorkbenchApi::class.java) }

    /**
     * Every path writes a list of exactly two counts, so observers can index 0 and 1 without size
     * checks.
     */
    val checkCounts = MutableLiveData<List<Int>>()

    override fun handleIntent(intent: ViewIntent) {
        when (intent) {
            // All other intents are ignored.
            ViewIntent.Load, ViewIntent.Refresh -> getWorkbenchInfo()
            else -> {}
        }
    }

    fun getWorkbenchInfo() {
        val greenHouseBean = GreenHouseManager.getInstance().getGreenHouse()
        // Without a greenhouse there are no ids to send, so zeros are published and no request is
        // made.
        if (greenHouseBean == null) {
            checkCounts.value = mutableListOf(0, 0)
            return
        }

        request(false) {
            val params = hashMapOf(
                "companyId" to greenHouseBean.companyId,
                "baseId" to greenHouseBean.baseId,
                "greenhouseId" to greenHouseBean.greenHouseId
            )
            call { service.fetchWorkbench(params.toRequestBody()) }
            onSuccess {
                // Index 0 holds the count for check type 1, index 1 for check type 2
                val counts = mutableListOf(0, 0)
                // A null response leaves both counts at zero, and items with other check types are
                // skipped. A repeated type overwrites the earlier value, so type 1 counts of 3 and
                // then 5 give [5, 0].
                it?.forEach { item ->
                    when (item.checkType) {
                        1 -> counts[0] = item.checkCount ?: 0
                        2 -> counts[1] = item.checkCount ?: 0
                    }
                }
                checkCounts.value = counts
            }
            onError { _, _, _ ->
                checkCounts.value = mutableListOf(0, 0)
            }
        }
    }
}
