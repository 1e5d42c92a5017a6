package com.veldato.zhldl.bean

/**
 * Line-chart statistic: xAxis holds the x labels (dates), data one series per type with a value
 * per label, dataCount the total per type and totalCount their sum.
 */
data class StatisticDataBean(
    val totalCount: Int? = null,
    val dataCount: List<DataCountBean>? = null,
    val xAxis: List<String>? = null,
    val data: List<DataInfoBean>? = null
)
