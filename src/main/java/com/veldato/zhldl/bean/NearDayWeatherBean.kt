package com.veldato.zhldl.bean

/**
 * One day of WeatherDetailBean.nearlySevenDays; fxDateStr is yyyy-MM-dd.
 */
data class NearDayWeatherBean(
    val fxDateStr: String? = null,
    val iconDay: String? = null,
    val textDay: String? = null,
    val tempMin: String? = null,
    val tempMax: String? = null,
    val windDirDay: String? = null,
    val windScaleDay: String? = null,
    val humidity: String? = null,
    val uvIndex: String? = null,
    val sunrise: String? = null,
    val sunset: String? = null
)
