/*
 * Lets the user pick a date from three snapping vertical lists for year, month and day, bounded by
 * startDate and endDate. Chained setters fill in the range, the starting value, the title and the
 * result callback before showing. initView builds the lists, then, once started, clamps
 * selectedDate and fills the year, month and day lists in that order. When one list settles on a
 * new item, selectedDate is rebuilt, clamped to the range, and the lists below it are refilled,
 * since their bounds depend on the chosen year and month. Confirm hands selectedDate to the
 * callback and closes the dialog.
 */
package com.veldato.zhldl.base.ui.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.util.DateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.lib.base.ui.dialog.BaseDialog
import com.common.lib.util.ViewUtils
import com.veldato.zhldl.base.R
import com.veldato.zhldl.base.databinding.DialogDatePickBinding
import kotlinx.coroutines.delay
import java.util.Date

class DatePickDialog : BaseDialog<DialogDatePickBinding>() {

    // 日期范围
    private var startDate: Date = DateUtils.parseDateTime("1900-01-01 00:00:00")
    /**
     * Evaluated when the instance is created, so the default upper bound is the creation time, not
     * the time of display.
     */
    private var endDate: Date = Date(System.currentTimeMillis())

    /**
     * Stays null until setSelectedDate or the initial refresh sets it; every updateXAdapter
     * dereferences it with !!, so they must run only after launchInitialRefresh has set it.
     */
    private var selectedDate: Date? = null

    private var title: String = ""

    private var onDatePicked: ((Date) -> Unit)? = null

    companion object {

        fun newInstance(): DatePickDialog {
            val dialog = DatePickDialog()
            dialog.setWidth(ViewUtils.intDpToPx(284))
            dialog.setShowBottom(true)
            dialog.setOutCancel(true)
            return dialog
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * The callback fires only when a date exists, but the dialog closes either way.
     */
    private fun onConfirmClick(view: View) {
        selectedDate?.let {
            onDatePicked?.invoke(it)
        }
        dismiss()
    }

    // Adapter
    private var yearAdapter: BaseQuickAdapter<Int, BaseViewHolder>? = null
    private var monthAdapter: BaseQuickAdapter<Int, BaseViewHolder>? = null
    private var dayAdapter: BaseQuickAdapter<Int, BaseViewHolder>? = null


    // 设置日期范围
    fun setDateRange(startDate: Date, endDate: Date):DatePickDialog {
        this.startDate = startDate
        this.endDate = endDate
        return this
    }

    // 设置选中回调
    fun setOnDatePicked(onDatePicked: (Date) -> Unit):DatePickDialog {
        this.onDatePicked = onDatePicked
        return this
    }

    // 设置选中日期
    fun setSelectedDate(date: Date):DatePickDialog {
        selectedDate = date
        return this
    }

    fun setTitle(title: String):DatePickDialog{
        this.title = title
        return this
    }


    /**
     * 初始化刷新
     */
    private fun launchInitialRefresh() {
        // Runs after the view lifecycle reaches STARTED and a 100 ms pause; setupRecyclers has
        // already attached the adapters by then, so the setList calls below reach them.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            delay(100)

            // A date after endDate, a date before startDate or a missing date all become endDate;
            // a date inside the range is kept.
            selectedDate?.let {
                // 先解决日期不在范围的问题
                if (it >= startDate) {
                    if (it > endDate) {
                        selectedDate = endDate
                    }
                } else {
                    selectedDate = endDate
                }
            } ?: run {
                selectedDate = endDate
            }

            // Year first, then month, then day: the month and day lists take their bounds from
            // where selectedDate sits relative to the range ends.
            updateYearAdapter()
            updateMonthAdapter()
            updateDayAdapter()
        }
    }


    //--------------------------------------init func--------------------------------

    // 滚动停止后，回调吸附项的位置
    private fun RecyclerView.doAfterPositionSelected(
        snapHelper: LinearSnapHelper,
        callback: (Int) -> Unit
    ) {
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only the idle state counts, so the callback sees the item the snap helper
                // settled on, not every item passed while flinging; NO_POSITION, for a view no
                // longer bound, is skipped.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val view = snapHelper.findSnapView(layoutManager)
                    view?.let {
                        val position = getChildAdapterPosition(it)
                        if (position != RecyclerView.NO_POSITION) {
                            callback(position)

                        }
                    }
                }
            }
        })
    }

    /**
     * 刷新天RecyclerView
     */
    private fun updateDayAdapter() {
        val (sY, sM, sD) = DateUtils.toYearMonthDay(startDate)
        val (eY, eM, eD) = DateUtils.toYearMonthDay(endDate)
        val (cY, cM, cD) = DateUtils.toYearMonthDay(selectedDate!!)

        // Example: range 2020-03-15 to 2024-06-10. Selected 2020-03-20 gives days 15 up to the
        // month length and scrolls to index 20 - 15 = 5. Selected 2024-06-05 gives 1..10 and index
        // 4. Any month in between uses 1 up to that month's length.
        val days = when {
            sY == eY && sM == eM -> (sD..eD).toList()
            cY == sY && cM == sM -> (sD..DateUtils.daysInMonth(selectedDate!!)).toList()
            cY == eY && cM == eM -> (1..eD).toList()
            else -> (1..DateUtils.daysInMonth(selectedDate!!)).toList()
        }

        dayAdapter?.setList(days)
        // The index equals the day minus the first listed day because the list is a run of
        // consecutive numbers; this needs selectedDate to lie inside the range.
        binding.dayRecycler.scrollToPosition(cD - days[0])

    }

    /**
     * 指定年份范围、月份范围，月份列表RecyclerView滚到指定月份
     */
    private fun updateMonthAdapter() {
        val (sY, sM, _) = DateUtils.toYearMonthDay(startDate)
        val (eY, eM, _) = DateUtils.toYearMonthDay(endDate)
        val (cY, cM, _) = DateUtils.toYearMonthDay(selectedDate!!)
        // Example: range 2020-03 to 2024-06 gives 3..12 in 2020, 1..6 in 2024 and 1..12 in
        // between; selecting 2024-02 scrolls to 2 - 1 = 1.
        val months = when {
            sY == eY -> (sM..eM).toList()
            cY == sY -> (sM..12).toList()
            cY == eY -> (1..eM).toList()
            else -> (1..12).toList()
        }
        monthAdapter?.setList(months)
        binding.monthRecycler.scrollToPosition(cM - months[0])

    }

    /**
     * 指定年份范围，年份列表精确到RecyclerView滚到指定年份
     */
    private fun updateYearAdapter() {
        val startYear = DateUtils.getYear(startDate)
        val endYear = DateUtils.getYear(endDate)
        val selectYear = DateUtils.getYear(selectedDate!!)
        yearAdapter?.setList((startYear..endYear).toList())
        // Example: years 1900..2024 with 2000 selected scrolls to index 100.
        binding.yearRecycler.scrollToPosition(selectYear - startYear)
    }


    private fun setupRecyclers() {

        binding.apply {
            yearRecycler.apply {
                val layoutManager = LinearLayoutManager(requireContext())
                setLayoutManager(layoutManager)

                val helper = LinearSnapHelper().also {
                    it.attachToRecyclerView(this)
                }


                yearAdapter = DateAdapter("年").also { ad: BaseQuickAdapter<Int, BaseViewHolder> ->
                    setAdapter(ad)
                }
                doAfterPositionSelected(helper) {
                    val years = yearAdapter!!.data
                    val year = years[it]
                    val (y, m, d) = DateUtils.toYearMonthDay(selectedDate!!)
                    // Snapping back onto the current year changes nothing, so the refresh is
                    // skipped.
                    if (year == y) {
                        return@doAfterPositionSelected
                    }

                    // Month and day are kept, but the day is cut to the new month's length; for
                    // example, day 29 of February moved to a year where February has 28 days
                    // becomes day 28.
                    val daysOfMonth = DateUtils.daysInMonth(DateUtils.parseYearMonth("$year-$m"))
                    if (daysOfMonth < d) {
                        selectedDate = DateUtils.parseDate("$year-$m-$daysOfMonth")
                    } else {
                        selectedDate = DateUtils.parseDate("$year-$m-$d")
                    }

                    // Clamp before refilling, since the month and day lists and their scroll
                    // indices assume the date lies in range.
                    if (selectedDate!! < startDate) {
                        selectedDate = startDate
                    } else if (selectedDate!! > endDate) {
                        selectedDate = endDate
                    }
                    updateMonthAdapter()
                    updateDayAdapter()
                }
            }

            monthRecycler.apply {
                layoutManager = LinearLayoutManager(requireContext())
                val helper = LinearSnapHelper().also {
                    it.attachToRecyclerView(this)
                }
                monthAdapter = DateAdapter("月").also { ad ->
                    setAdapter(ad)
                }
                doAfterPositionSelected(helper) {
                    val months = monthAdapter!!.data
                    val month = months[it]
                    val (y, m, d) = DateUtils.toYearMonthDay(selectedDate!!)
                    if (month == m) return@doAfterPositionSelected
                    // The same day cut as for the year list applies; for example, day 31 moved to
                    // a 30-day month becomes 30. Only the day list is then refilled.
                    val daysOfMonth = DateUtils.daysInMonth(DateUtils.parseYearMonth("$y-$month"))
                    if (daysOfMonth < d) {
                        selectedDate = DateUtils.parseDate("$y-$month-$daysOfMonth")
                    } else {
                        selectedDate = DateUtils.parseDate("$y-$month-$d")
                    }
                    if (selectedDate!! < startDate) {
                        selectedDate = startDate
                    } else if (selectedDate!! > endDate) {
                        selectedDate = endDate
                    }
                    updateDayAdapter()
                }
            }

            dayRecycler.apply {
                layoutManager = LinearLayoutManager(requireContext())
                val helper = LinearSnapHelper().also {
                    it.attachToRecyclerView(this)
                }

                dayAdapter = DateAdapter("日").also { ad ->
                    setAdapter(ad)
                }
                doAfterPositionSelected(helper) {
                    val days = dayAdapter!!.data
                    val day = days[it]
                    val (y, m, d) = DateUtils.toYearMonthDay(selectedDate!!)
                    if (day == d) return@doAfterPositionSelected
                    // No clamping here: the day list already holds only the days allowed for this
                    // year and month.
                    selectedDate = DateUtils.parseDate("$y-$m-$day")

                }
            }
        }
    }


    override fun initView() {
        // Must come before launchInitialRefresh so the adapters exist when the lists are first
        // filled.
        setupRecyclers()

        // An empty title leaves whatever text the layout gives tvTitle.
        if (title.isNotEmpty()){
            binding.tvTitle.text = title
        }

        binding.apply {
            tvCancel.setOnClickListener { onCancelClick(it) }
            tvConfirm.setOnClickListener { onConfirmClick(it) }
        }


        launchInitialRefresh()
    }

    /**
     * Passes layout id 0 and builds each row as a TextView in onCreateDefViewHolder, so no layout
     * is inflated; each row is 42 dp high and shows the number followed by suffix.
     */
    class DateAdapter(private val suffix: String) : BaseQuickAdapter<Int, BaseViewHolder>(0) {

        private val itemHeight: Int = ViewUtils.intDpToPx(42)

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return BaseViewHolder(TextView(context).apply {
                val lp = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    itemHeight
                )
                gravity = Gravity.CENTER
                textSize = 16f
                setTextColor(ContextCompat.getColor(context, R.color.color_333333))
                layoutParams=lp
            })
        }

        override fun convert(holder: BaseViewHolder, item: Int) {
            (holder.itemView as TextView).text = "${item}${suffix}"
        }

    }
}
