/*
 * Maps a worker rate onto IPieData: getValue returns percentage, getCount returns num and
 * getLabelName returns name.
 */
package com.veldato.zhldl.bean

class WorkerRateBean(
    val name: String? = null,
    private val percentage: Number,
    val num: Int
): IPieData {
    override fun getCount(): Number {
        return num
    }

    override fun getLabelName(): String? {
        return name
    }

    override fun getValue(): Number {
        return percentage
    }
}
