/*
 * Turns Load and Refresh intents into a loading or refreshing state, then fetches weather details
 * for cityCode through CommonApi, publishing the bean to weatherLiveData and hiding the state on
 * success, or passing the error message on to an error state.
 */
package com.veldato.zhldl.vm

import androidx.lifecycle.MutableLiveData

import api.CommonApi

import com.veldato.zhldl.base.viewmodel.GYBaseCommViewModel
import com.veldato.zhldl.bean.WeatherDetailBean

import network.ServiceLocator

import intent.MenuIntent

import state.LoadingState

class WeatherViewModel : GYBaseCommViewModel<MenuIntent>() {
    val weatherLiveData = MutableLiveData<WeatherDetailBean>()
    /**
     * Defaults to 0 and is read when the api lambda runs, so set it before sending an intent.
     */
    var cityCode: Long = 0
    override fun handleIntent(intent: MenuIntent) {
        when (intent) {
            MenuIntent.Load -> {
                handleState(LoadingState.ShowLoading())
                loadWeather()
            }
            MenuIntent.Refresh -> {
                // Both branches share loadWeather; only the state shown first differs.
                handleState(LoadingState.Refreshing(true))
                loadWeather()
            }
        }
    }

    fun loadWeather() {
        request<WeatherDetailBean> {
            api = {
                val commonApi = ServiceLocator.get(CommonApi::class.java)
                commonApi.getWeatherDetail(cityCode)
            }
            onSuccess = { bean ->
                weatherLiveData.value = bean
                handleState(LoadingState.Hide)
            }
            // The error state shows the third callback argument
            onError = { _, _, em ->
                handleState(LoadingState.Error(em))
            }
        }
    }
}
