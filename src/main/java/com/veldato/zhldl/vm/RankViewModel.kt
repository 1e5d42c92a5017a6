/*
 * Loads the base list for the current greenhouse's company and exposes it to a rank screen. A Load
 * intent runs loadRanks, and any other intent is ignored. On success it stores the whole list,
 * clears nameStatus and publishes the first entry to both baseInfo and rankLiveData.
 */
package com.veldato.zhldl.vm

import androidx.lifecycle.MutableLiveData
import com.veldato.zhldl.base.manager.GreenHouseManager
import com.veldato.zhldl.base.viewmodel.GYBaseViewModel
import com.veldato.zhldl.bean.BaseInfoBean
import com.veldato.zhldl.bean.NameStatusBean
import network.ServiceLocator
import api.CommonApi
import intent.MenuIntent
import app.enums.RankTimeFilterType

class RankViewModel : GYBaseViewModel<MenuIntent>() {

    var ranks: List<BaseInfoBean>? = null
    var baseInfo: BaseInfoBean? = null
    var nameStatus: NameStatusBean? = null
    var timeRange = RankTimeFilterType.LAST_DAY
    val rankLiveData = MutableLiveData<BaseInfoBean?>()

    override fun handleIntent(intent: MenuIntent) {
        when (intent) {
            is MenuIntent.Load -> loadRanks()
            else -> {}
        }
    }

    fun loadRanks() {
        request(false) {
            setApi {
                val house = GreenHouseManager.getInstance().greenHouse
                ServiceLocator.instance.get(CommonApi::class.java)
                    .getBaseListByCompanyId(house?.companyId, 1, null)
            }
            setOnSuccess {
                nameStatus = null
                ranks = it
                // An empty or null list gives null here and in rankLiveData.
                baseInfo = it?.firstOrNull()
                rankLiveData.value = it?.firstOrNull()
            }
            // Only baseInfo is cleared, so ranks and rankLiveData keep their previous values.
            setOnError { _, _, _ ->
                baseInfo = null
            }
        }
    }
}
