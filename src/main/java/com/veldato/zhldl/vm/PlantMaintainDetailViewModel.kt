/*
 * Loads one plant maintenance record by id into observable state when a Load intent arrives. The
 * caller sets the id with setId or setDetailId before sending MenuIntent.Load. loadDetail then
 * turns the loading indicator on, fetches the record and puts the result into detail. The
 * indicator is turned off when the request completes. Every getter below returns the same detail
 * LiveData object.
 */
package com.veldato.zhldl.vm

import androidx.lifecycle.MutableLiveData
import api.PlantMaintainApi
import com.veldato.zhldl.base.viewmodel.GYBaseViewModel
import com.veldato.zhldl.bean.PlantMaintainDetailBean
import network.ServiceLocator
import intent.MenuIntent

/**
 *植物养护详情
 */
class PlantMaintainDetailViewModel : GYBaseViewModel<MenuIntent>() {
    /**
     * Passed to the api as it stands, including null if never set.
     */
    var detailId: Long? = null

    override fun handleIntent(intent: MenuIntent) {
        if (intent == MenuIntent.Load) loadDetail()
    }

    val detail = MutableLiveData<PlantMaintainDetailBean?>()

    fun loadDetail() {
        showLoading(true)
        request<PlantMaintainDetailBean?> {
            setApi { ServiceLocator.get(PlantMaintainApi::class.java).getPlantMaintainDetail(detailId) }
            setOnSuccess { detail.value = it }
            // An error sets detail to null, so observers drop any earlier record.
            setOnError { _, _, _ -> detail.value = null }
            setOnComplete { showLoading(false) }
        }
    }

    /** The names the detail screens use for the members above. */
    @get:JvmName("detailDataValue")
    val detailData get() = detail
    val detailLiveData get() = detail

    @JvmName("detailLive")
    fun getDetail() = detail

    fun getDetailData() = detail

    fun setId(id: Long) {
        detailId = id
    }

    @JvmName("assignDetailId")
    fun setDetailId(id: Long) = setId(id)
}
