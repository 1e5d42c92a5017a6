package com.veldato.zhldl.bean

data class PlantCleanStatisticPieDetailBean(
    val name: String? = null,
    // Renamed JVM getter so it does not clash with IPieData.getCount()
    @get:JvmName("getCount_2")
    val count: Int = 0,
    val percentage: Number = 0
) : IPieData {
    /**
     * Reports the raw count, while getValue reports the percentage; both default to 0 when absent.
     */
    override fun getCount(): Number {
        return count
    }

    override fun getLabelName(): String? {
        return name
    }

    override fun getValue(): Number {
        return percentage
    }
}
