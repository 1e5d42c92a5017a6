/*
 * Shows a city's weather: it reads a city id from the launching intent, asks the view model to
 * load it, and draws each observed WeatherDetailBean into header text, a three-column grid of
 * today's details and a list of nearby days with rows that expand. The two adapters are created in
 * initView. bean() reaches them only through safe calls, so it skips a list whose adapter does not
 * exist yet. A scroll listener switches the toolbar and status-bar cover between transparent and
 * white once the page scrolls past a fixed offset. A pull-to-refresh sends a Refresh intent to the
 * same view model.
 */
package com.veldato.zhldl.ui.activity

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.lib.util.ViewUtils
import com.veldato.zhldl.R
import com.veldato.zhldl.base.ui.base.activity.GYBaseCommVMActivity
import com.veldato.zhldl.bean.NearDayWeatherBean
import com.veldato.zhldl.bean.TodayWeatherBean
import com.veldato.zhldl.bean.WeatherDetailBean
import com.veldato.zhldl.databinding.ActivityWeatherBinding
import com.veldato.zhldl.vm.WeatherViewModel
import intent.MenuIntent
import app.util.DateUtils
import java.util.Date

class WeatherActivity : GYBaseCommVMActivity<ActivityWeatherBinding, WeatherViewModel>() {

    /**
     * Stays null until setupNearDayRecycler runs; bean() calls it with ?. so data arriving earlier
     * is not shown in the list.
     */
    private var nearDayAdapter: BaseQuickAdapter<NearDayWeatherBean, BaseViewHolder>? = null
    private var todayAdapter: BaseQuickAdapter<WeatherItem, BaseViewHolder>? = null

    /**
     * Each subclass is an object singleton, so its mutable value belongs to the whole process and
     * keeps the last written text until updateTodayItems writes it again.
     */
    sealed class WeatherItem(
        val icon: Int,
        var value: String?,
        val title: String
    ) {
        object WindItem : WeatherItem(icon = R.drawable.weather_wind, value = null, title = "风向")
        object TemperatureItem :
            WeatherItem(icon = R.drawable.weather_temperature, value = null, title = "体感温度")

        object RainItem : WeatherItem(icon = R.drawable.weather_rain, value = null, title = "降雨量")
        object HumidityItem : WeatherItem(icon = R.drawable.weather_humidity, value = null, title = "相对湿度")
        object PressureItem : WeatherItem(icon = R.drawable.weather_pressure, value = null, title = "大气压")
        object VisibilityItem : WeatherItem(icon = R.drawable.weather_see, value = null, title = "可见度")
    }

    override fun isStatusBarTransparent() = true

    override fun useDefaultConfig() = true

    override fun isToolbarEnabled() = true

    override fun initView() {
        // 设置状态栏
        val statusBarHeight = ViewUtils.getStatusBarHeight(this)
        // Reassigning layoutParams, not only changing the height field, makes the view lay itself
        // out again with the new height.
        mBinding.viewStatusBarCover.layoutParams = mBinding.viewStatusBarCover.layoutParams.apply {
            height = statusBarHeight
        }
        // 设置toolbar切换
        val threshold = ViewUtils.intDpToPx(79) - statusBarHeight
        // Captured by the listener so colours and title change only when the page crosses the
        // threshold, not on every scroll event.
        var isWhiteToolBar = false
        mBinding.nestedScrollView.setOnScrollChangeListener { _: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            if (scrollY > threshold) {
                if (!isWhiteToolBar) {
                    mBinding.viewStatusBarCover.setBackgroundColor(Color.WHITE)
                    mBinding.toolbar.setBackgroundColor(Color.WHITE)
                    mBinding.toolbar.setToolbarTitle("天气")
                    isWhiteToolBar = true
                }
            } else {
                if (isWhiteToolBar) {
                    mBinding.viewStatusBarCover.setBackgroundColor(Color.TRANSPARENT)
                    mBinding.toolbar.setBackgroundColor(Color.TRANSPARENT)
                    mBinding.toolbar.setToolbarTitle("")
                    isWhiteToolBar = false
                }
            }
        }
        // 设置近7天的天气
        setupNearDayRecycler()
        // 设置今日详情
        setupTodayWeatherRecycler()
    }

    override fun initData() {
        // A missing extra gives 0, which is passed on to the view model unchanged.
        val cityCode = intent.getLongExtra("baseId", 0)
        mViewModel.cityCode = cityCode
        mViewModel.handleIntent(MenuIntent.Load)
    }

    override fun observeViewModel() {
        // Uses the activity as lifecycle owner, so updates are delivered only while it is active.
        mViewModel.weatherLiveData.observe(this) { bean(it) }
    }

    override fun onRefresh() {
        mViewModel.handleIntent(MenuIntent.Refresh)
    }

    /**
     * Only temp and cityName fall back to "--". The other templates print the word null when today
     * or one of its fields is null.
     */
    private fun bean(detailBean: WeatherDetailBean) {
        mBinding.tvTemperature.text = detailBean.today?.temp ?: "--"
        mBinding.tvWind.text =
            "${detailBean.today?.text} ${detailBean.today?.windDir}${detailBean.today?.windScale}级"
        mBinding.tvCity.text =
            detailBean.cityName ?: "--"
        mBinding.tvHumidity.text =
            "湿度 ${detailBean.today?.humidity}%"
        mBinding.tvPressure.text =
            "大气压 ${detailBean.today?.pressure}Pa"
        // When today is null the grid keeps whatever values the singleton items already hold.
        detailBean.today?.run {
            updateTodayItems(this)
        }
        // toMutableList hands the adapter a new list rather than the bean's own list.
        nearDayAdapter?.setNewInstance(detailBean.nearlySevenDays?.toMutableList())
    }

    fun setupTodayWeatherRecycler() {
        mBinding.recyclerTodayWeatherInfo.layoutManager = GridLayoutManager(this, 3)
        // The order here sets the meaning of each cell, because updateTodayItems fills values by
        // index (0 wind to 5 visibility).
        val items = mutableListOf<WeatherItem>(
            WeatherItem.WindItem,
            WeatherItem.TemperatureItem,
            WeatherItem.RainItem,
            WeatherItem.HumidityItem,
            WeatherItem.PressureItem,
            WeatherItem.VisibilityItem
        )
        todayAdapter = object :
            BaseQuickAdapter<WeatherItem, BaseViewHolder>(R.layout.item_today_weather, items) {
            override fun convert(holder: BaseViewHolder, item: WeatherItem) {
                holder.setImageResource(R.id.iv_icon, item.icon)
                holder.setText(R.id.tv_info, item.value)
                holder.setText(R.id.tv_desc, item.title)
            }
        }
        mBinding.recyclerTodayWeatherInfo.adapter = todayAdapter
    }

    /**
     * Writes display strings into the six items by position, then calls notifyDataSetChanged so
     * every cell binds again and reads its new value.
     */
    fun updateTodayItems(todayBean: TodayWeatherBean) {
        todayAdapter?.run {
            // Matching is by index, not by item type, so reordering the list in
            // setupTodayWeatherRecycler needs the same change here.
            data.forEachIndexed { index, item ->
                when (index) {
                    0 -> {
                        item.value = "${todayBean.windDir} ${todayBean.windScale}级"
                    }

                    1 -> item.value = todayBean.feelsLike + "°"
                    2 -> item.value = todayBean.precip + "mm"
                    3 -> item.value = todayBean.humidity + "%"
                    4 -> item.value = todayBean.pressure + "Pa"
                    5 -> item.value = todayBean.vis + "KM"
                }
            }
            notifyDataSetChanged()
        }
    }

    fun setupNearDayRecycler() {
        mBinding.recyclerDateWeather.layoutManager = LinearLayoutManager(this)
        nearDayAdapter =
            object : BaseQuickAdapter<NearDayWeatherBean, BaseViewHolder>(R.layout.item_date_weather) {
                override fun convert(holder: BaseViewHolder, bean: NearDayWeatherBean) {
                    // A recycled holder may still show a previous row's expanded state, so each
                    // bind starts with the arrow at -90 degrees and the detail hidden.
                    holder.getView<View>(R.id.iv_unfold).rotation = -90f
                    holder.setGone(R.id.ll_detail, true)
                    // The clicked view's isSelected flag records the expanded state. When it is
                    // not selected, the arrow turns to 90 degrees and the detail shows, then the
                    // flag flips.
                    fun toggleDetail(view: View) {
                        if (!view.isSelected) {
                            // 打开
                            holder.getView<View>(R.id.iv_unfold).rotation = 90f
                            holder.setGone(R.id.ll_detail, false)
                        } else {
                            holder.getView<View>(R.id.iv_unfold).rotation = -90f
                            holder.setGone(R.id.ll_detail, true)
                        }
                        view.isSelected = !view.isSelected
                    }
                    // Only the first row, by adapter position, is dimmed to 30% opacity.
                    if (holder.adapterPosition == 0) {
                        holder.getView<View>(R.id.ll_main).alpha = 0.3f
                    }
                    // The label is "今天" when the date string equals today's formatted date and
                    // "昨天" when it equals yesterday's. Otherwise it is the text after the first
                    // hyphen. With no hyphen, indexOf gives -1, +1 makes 0, and the whole string
                    // is kept. A null date gives "--".
                    holder.setText(
                        R.id.tv_date, if (bean.fxDateStr == DateUtils.formatDate(Date())) {
                            "今天"
                        } else if (bean.fxDateStr == DateUtils.formatDate(
                                DateUtils.daysAgo(
                                    1
                                )
                            )
                        ) {
                            "昨天"
                        } else try {
                            bean.fxDateStr?.subSequence(
                                bean.fxDateStr!!.indexOf("-") + 1,
                                bean.fxDateStr!!.length
                            ) ?: "--"
                        } catch (e: Exception) {
                            "--"
                        }
                    )
                    // The day icon is read from assets as iconDay plus ".png". If opening or
                    // decoding throws, the stack trace is printed and the ImageView keeps its
                    // current image.
                    try {
                        val ims = assets.open("${bean.iconDay}.png")
                        val drawable = Drawable.createFromStream(ims, null)
                        holder.getView<ImageView>(R.id.iv_icon).setImageDrawable(drawable)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    holder.setText(R.id.tv_temp, "${bean.tempMin}°C~${bean.tempMax}°C")
                    holder.setText(R.id.tv_wind, "${bean.windDirDay} ${bean.windScaleDay}级")
                    holder.setText(R.id.tv_humidity, "${bean.humidity}%")
                    holder.setText(R.id.tv_uv_index, "${bean.uvIndex}级")
                    holder.setText(R.id.tv_weather, "${bean.textDay}")
                    holder.setText(R.id.tv_sun_rise, "日出时间 ${bean.sunrise}")
                    holder.setText(R.id.tv_sun_set, "日落时间 ${bean.sunset}")
                    // Setting the listener on each bind replaces the one from the holder's
                    // previous row. The click passes ll_main itself, so its isSelected flag is
                    // what toggles.
                    holder.getView<View>(R.id.ll_main).setOnClickListener { view ->
                        toggleDetail(view)
                    }
                }
            }
        mBinding.recyclerDateWeather.adapter = nearDayAdapter
    }
}
