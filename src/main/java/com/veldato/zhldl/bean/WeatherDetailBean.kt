/*
 * Groups a city name, today's weather and a seven-day list, all nullable.
 */
package com.veldato.zhldl.bean

data class WeatherDetailBean(
    //城市名称
    val cityName: String? = null,
    //当日天气
    val today: TodayWeatherBean? = null,
    //近7天的天气
    val nearlySevenDays: List<NearDayWeatherBean>? = null,
)
