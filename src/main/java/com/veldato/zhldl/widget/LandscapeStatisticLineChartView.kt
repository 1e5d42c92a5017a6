package com.veldato.zhldl.widget

import android.content.Context
import android.util.AttributeSet
import com.veldato.zhldl.R

/** The line chart of the full-screen (landscape) statistic: no unit line and no full-screen button. */
class LandscapeStatisticLineChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : StatisticLineChartView(context, attrs, defStyleAttr, R.layout.view_landscape_statistic_chart)
