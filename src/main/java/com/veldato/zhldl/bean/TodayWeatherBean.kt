package com.veldato.zhldl.bean

/**
 * Current conditions of WeatherDetailBean.today.
 */
data class TodayWeatherBean(
    val temp: String? = null,
    val feelsLike: String? = null,
    val text: String? = null,
    val windDir: String? = null,
    val windScale: String? = null,
    val humidity: String? = null,
    val precip: String? = null,
    val pressure: String? = null,
    val vis: String? = null
)
