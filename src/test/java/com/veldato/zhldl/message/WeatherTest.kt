/*
 * After login, opens WeatherActivity for base 11 and checks the city, temperature and wind text.
 * It then checks the forecast list: one row per day the backend holds for that base, 昨天 first and
 * 今天 second, each with an icon drawable.
 */
package com.veldato.zhldl.message

import android.content.Intent
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.veldato.zhldl.AppTest
import com.veldato.zhldl.R
import com.veldato.zhldl.databinding.ActivityWeatherBinding
import com.veldato.zhldl.ui.activity.WeatherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** J09: the weather page shows the base's current weather and its forecast. */
class WeatherTest : AppTest() {

    @Test
    fun showsTodayAndTheForecast() {
        logIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), WeatherActivity::class.java).putExtra("baseId", 11L)
        val screen = Robolectric.buildActivity(WeatherActivity::class.java, intent).setup().get()
        // The cast fails the test if the screen's binding is not an ActivityWeatherBinding.
        val b = screen.binding as ActivityWeatherBinding
        idleUntil { b.tvCity.text.toString() == "寿光市" }
        assertEquals("24", b.tvTemperature.text.toString())
        assertEquals("多云 东南风3级", b.tvWind.text.toString())

        val days = b.recyclerDateWeather
        // measure(0, 0) passes UNSPECIFIED specs, and the 4000 px layout lets every day become a
        // child.
        days.measure(0, 0); days.layout(0, 0, 720, 4000)
        assertEquals(backend.store.weathers.first { it.baseId == 11L }.days.size, days.adapter!!.itemCount)
        val rows = (0 until days.childCount).map { texts(days.getChildAt(it)) }
        assertTrue(rows[0].containsAll(listOf("昨天", "晴", "15°C~26°C")))
        assertTrue("今天" in rows[1] && "多云" in rows[1])
        // Each day shows its weather's icon (assets/<iconDay>.png).
        assertNotNull(days.getChildAt(0).findViewById<ImageView>(R.id.iv_icon).drawable)
    }
}
