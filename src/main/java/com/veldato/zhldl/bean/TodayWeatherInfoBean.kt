package com.veldato.zhldl.bean

/**
 * Today's weather line in the message header (CommonApi.getTodayWeather).
 */
data class TodayWeatherInfoBean(
    val textDay: String? = null,
    val tempMin: String? = null,
    val tempMax: String? = null
)
