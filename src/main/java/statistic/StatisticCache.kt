/*
 * Process-wide fields set by the chart and read by the full-screen activity. clear puts every
 * field back to its default and drops the callback. Until clear runs, the callback keeps a
 * reference to whatever code the chart passed in.
 */
package statistic

import com.veldato.zhldl.bean.StatisticDataBean

/**
 * What a line chart hands to FullScreenStatisticActivity: its data, the shown series ([dataSets], one
 * flag per series), its drawing options, and where the selection goes back when the full screen closes.
 */
object StatisticCache {
    var statisticData: StatisticDataBean? = null
    var dataSets: List<Boolean>? = null
    var drawRightYAxisValueCircle: Boolean = false
    var dialogDatePrefix: String? = null
    var selectedStatusCallback: ((List<Boolean>) -> Unit)? = null

    fun clear() {
        statisticData = null
        dataSets = null
        drawRightYAxisValueCircle = false
        dialogDatePrefix = null
        selectedStatusCallback = null
    }
}
