/*
 * Holds city and base names and a page index for a screen, and fetches today's weather for a base
 * id into weatherLiveData.
 */
package com.veldato.zhldl.vm

import androidx.lifecycle.MutableLiveData
import api.CommonApi
import com.veldato.zhldl.base.viewmodel.GYBaseViewModel
import com.veldato.zhldl.bean.TodayWeatherInfoBean
import intent.MenuIntent
import network.ServiceLocator

class MessageViewModel : GYBaseViewModel<MenuIntent>() {


    var cityName: String? = null
    var baseName: String? = null

    var pageIndex = 0
    val weatherLiveData = MutableLiveData<TodayWeatherInfoBean>()


    fun loadWeather(baseId: Long) {

        request {

            api = { ServiceLocator.get(CommonApi::class.java).getTodayWeather(baseId) }

            onSuccess = {
                weatherLiveData.value = it
            }
            // On failure the value is set to null, so observers get an explicit empty result
            // instead of keeping earlier weather.
            onError = { code, type, msg ->
                weatherLiveData.value = null
            }

        }

    }

}
