/*
 * Shows the plant bank screen: a six-cell summary grid, a category summary line and a five-column
 * grid of rows, each with a coloured progress bar. The user narrows the data with greenhouse,
 * greenhouse-area and environment-area pickers, plus a row/face mode switch. Each load result
 * arrives from the view model's graphLiveData as a Triple and feeds the grid, summary and row list
 * in turn. Selection changes go back to the view model through its setters, then reloadPlantBank.
 * The activity result launcher reloads the screen when any of the three add screens returns OK.
 */
package com.veldato.zhldl.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.PopupWindow
import android.widget.ProgressBar

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.lib.base.ui.dialog.SimpleDialog
import com.common.lib.util.floatToString
import com.common.lib.util.getScreenWidth
import com.common.lib.util.intDpToPx
import com.common.lib.util.setSafeClickListener
import com.common.lib.util.toPlainString2
import com.veldato.zhldl.R
import com.veldato.zhldl.base.ui.base.activity.GYBaseVMActivity
import com.veldato.zhldl.base.ui.dialog.DoublePickDialog
import com.veldato.zhldl.base.ui.dialog.SinglePickDialog
import com.veldato.zhldl.base.widget.GYCommonUIStateLayout
import com.veldato.zhldl.bean.EnvAreaBean
import com.veldato.zhldl.bean.GreenhouseAreaBean
import com.veldato.zhldl.bean.PlantBankGraphBean
import com.veldato.zhldl.bean.RowInfoBean
import com.veldato.zhldl.bean.ValueLabelTreeBean
import androidx.appcompat.app.AppCompatActivity
import com.veldato.zhldl.databinding.ActivityPlantBankBinding
import com.veldato.zhldl.vm.PlantBankViewModel
import com.google.android.material.appbar.AppBarLayout

import app.state.LoginState
import app.util.StringUtils
import app.util.showToast

/**
 * 植株库
 */
@Route(path = "/app/plantBank")
class PlantBankActivity : GYBaseVMActivity<ActivityPlantBankBinding, PlantBankViewModel>() {

    /**
     * Empty view of the row grid. It shows loading until the first result, then empty or error; it
     * stays null until setupRowRecycler runs.
     */
    private var stateLayout: GYCommonUIStateLayout? = null
    private var rowAdapter: BaseQuickAdapter<RowInfoBean, BaseViewHolder>? = null
    /**
     * Cell values are written by list index in updateInfoTable, so the order set in
     * setupInfoRecycler is part of the contract.
     */
    private var infoAdapter: BaseQuickAdapter<InfoItem, BaseViewHolder>? = null
    /**
     * Last vertical offset reported by the app bar; 0 means fully expanded.
     */
    private var appBarOffset: Int = 0


    /**
     * Registered as a property initializer because the Activity Result API needs registration
     * before the activity is started. Non-OK results are ignored. On OK this screen also reports
     * OK to its caller and sends the same LoginCancel intent that initData and refresh send.
     */
    private val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode != Activity.RESULT_OK) {
            return@registerForActivityResult
        }
        setResult(Activity.RESULT_OK)
        viewModel.handleIntent(LoginState.LoginCancel)
    }

    /**
     * Wires four LiveData streams to their handlers, with this activity as lifecycle owner, so
     * callbacks stop after destroy.
     */
    override fun observeViewModel() {
        viewModel.apply {
            graphLiveData.observe(this@PlantBankActivity, ::onPlantBankLoaded)

            greenhouseAreasLiveData.observe(this@PlantBankActivity, ::onGreenhouseAreasLoaded)

            envAreasLiveData.observe(this@PlantBankActivity, ::onEnvAreasLoaded)

            greenhouseNameLiveData.observe(this@PlantBankActivity, ::onGreenhouseSelectionChanged)
        }
    }

    override fun initData() {
        viewModel.handleIntent(LoginState.LoginCancel)
    }


    /**
     * Unpacks the Triple as (success, bean, error message). The spinner is stopped first, so it
     * also stops on failure.
     */
    private fun onPlantBankLoaded(ce: Triple<Boolean, PlantBankGraphBean?, String?>) {
        mViewBinding.swipeRefreshLayout.isRefreshing = false
        val success = ce.first
        val bean = ce.second
        updateInfoTable(success, bean)
        updateCategorySummary(success, bean)
        updateRowList(success, bean?.plantBankGraphRowDTOS, ce.third)
    }

    private fun onGreenhouseAreasLoaded(areas: List<GreenhouseAreaBean>) {
        showGreenhouseAreaPicker(areas)
    }

    private fun onEnvAreasLoaded(areas: List<EnvAreaBean>) {
        showEnvAreaPicker(areas)
    }

    /**
     * A new greenhouse name resets both area labels to their "all" text, matching the cleared area
     * selections; a null or empty name shows the prompt text.
     */
    private fun onGreenhouseSelectionChanged(name: String?) {
        mViewBinding.tvGreenhouse.text = if (name.isNullOrEmpty()) "请选择温室" else name
        mViewBinding.tvGreenhouseArea.text = "全部温室区"
        mViewBinding.tvEnvArea.text = "全部环控区"
    }


    /**
     * Sends LoginIdle; the resulting list comes back through envAreasLiveData and opens the
     * environment-area picker.
     */
    private fun requestEnvAreas() {
        viewModel.handleIntent(LoginState.LoginIdle)
    }

    /**
     * Sends LoginLoading; the result comes back through greenhouseAreasLiveData and opens the
     * greenhouse-area picker.
     */
    private fun requestGreenhouseAreas() {
        viewModel.handleIntent(LoginState.LoginLoading)
    }

    /**
     * Expanding the app bar returns its offset to 0, the only offset at which swipe refresh stays
     * enabled. The row grid is scrolled to the top so the new list starts at its first row.
     */
    private fun reloadPlantBank() {
        mViewBinding.swipeRefreshLayout.isRefreshing = true
        mViewBinding.appBarLayout.setExpanded(true)
        mViewBinding.recyclerView.scrollToPosition(0)
        viewModel.handleIntent(LoginState.LoginCancel)
    }

    /**
     * Does nothing before setupInfoRecycler has created the adapter. Index 0 is the row range, 1
     * and 2 are theoretical and actual plants, 3 and 4 are theoretical and actual heads, and 5 is
     * survival. If success is true but bean is null, fields 1 to 5 all fall back to "-".
     */
    private fun updateInfoTable(success: Boolean, bean: PlantBankGraphBean?) {
        infoAdapter?.apply {
            if (success || bean != null) {
                data[0].value = StringUtils.toDisplayText(bean?.rowScope).toString()
                data[1].value = bean?.theoreticalPlantCount?.toString() ?: "-"
                data[2].value = bean?.actualPlantCount?.toString() ?: "-"
                data[3].value = bean?.theoreticalHeadCount?.toString() ?: "-"
                data[4].value = bean?.actualHeadCount?.toString() ?: "-"
                data[5].value = bean?.survivePercentage?.toDouble()?.toPlainString2() ?: "-"
            } else {
                // Failure with no bean blanks every cell.
                for (i in data) {
                    i.value = "-"
                }
            }
            notifyDataSetChanged()
        }
    }

    private fun setupInfoRecycler() {
        // Three columns, so the six cells fill two rows.
        mViewBinding.infoRecyclerView.layoutManager = GridLayoutManager(this, 3)
        val itemLayout = R.layout.item_plant_bank_info
        // The order here must match the indices written in updateInfoTable.
        val data = mutableListOf<InfoItem>(
            RowNumberItem("-"),
            TheoreticalPlantItem("-"),
            ActualPlantItem("-"),
            TheoreticalHeadItem("-"),
            ActualHeadItem("-"),
            SurvivalRateItem("-"),
        )
        infoAdapter = object : BaseQuickAdapter<InfoItem, BaseViewHolder>(itemLayout, data) {
            override fun convert(holder: BaseViewHolder, item: InfoItem) {
                holder.setText(R.id.tv_name, item.name)
                holder.setText(R.id.tv_value, item.value)
            }
        }
        mViewBinding.infoRecyclerView.adapter = infoAdapter
    }

    private fun setupRowRecycler() {
        mViewBinding.recyclerView.apply {
            // Five rows per grid line.
            layoutManager = GridLayoutManager(this@PlantBankActivity, 5)
            val itemLayout = R.layout.item_plant_bank_row
            rowAdapter = object : BaseQuickAdapter<RowInfoBean, BaseViewHolder>(itemLayout) {
                override fun convert(holder: BaseViewHolder, item: RowInfoBean) {
                    holder.setText(R.id.tv_name, item.rowName ?: "-")
                    val pb = holder.getView(R.id.progress_bar) as ProgressBar
                    // A missing percentage counts as 0, which picks the empty drawable and zero
                    // progress.
                    val per = item.survivePercentage?.toFloat() ?: 0f
                    // Bands are checked from the top down. For example, 120 gives the 100plus
                    // drawable, exactly 100 gives the 100 drawable, 99.5 gives the 98–100
                    // drawable, 40 gives the 0–98 drawable, and 0 or a negative value gives the 0
                    // drawable.
                    when {
                        per > 100f -> pb.progressDrawable = ContextCompat.getDrawable(this@PlantBankActivity, R.drawable.layer_list_plant_bank_row_100plus_bg)
                        per == 100f -> pb.progressDrawable = ContextCompat.getDrawable(this@PlantBankActivity, R.drawable.layer_list_plant_bank_row_100_bg)
                        per >= 98f -> pb.progressDrawable = ContextCompat.getDrawable(this@PlantBankActivity, R.drawable.layer_list_plant_bank_row_98_100_bg)
                        per > 0f -> pb.progressDrawable = ContextCompat.getDrawable(this@PlantBankActivity, R.drawable.layer_list_plant_bank_row_0_98_bg)
                        else -> pb.progressDrawable = ContextCompat.getDrawable(this@PlantBankActivity, R.drawable.layer_list_plant_bank_row_0_bg)
                    }
                    // Truncates the value, so 99.5 shows as progress 99.
                    pb.progress = per.toInt()
                }
            }
            stateLayout = GYCommonUIStateLayout(this@PlantBankActivity)
            // 100dp of bottom padding keeps the state content clear of the bottom of the list
            // area.
            stateLayout!!.setPadding(0, 0, 0, 100.intDpToPx())
            stateLayout!!.showLoading()
            rowAdapter?.setEmptyView(stateLayout!!)
            // Reads the clicked bean from the adapter's current list by position.
            rowAdapter?.setOnItemClickListener { _, _, position -> showRowDetail(rowAdapter!!.data[position]) }
            adapter = rowAdapter
        }
    }

    /**
     * On success the list is replaced, and an empty or null list switches the empty view to its
     * empty state. On failure the list is cleared so the empty view shows, then it shows the error
     * message.
     */
    private fun updateRowList(success: Boolean, rows: List<RowInfoBean>?, errMsg: String?) {
        if (success) {
            rowAdapter?.setList(rows)
            if (rows.isNullOrEmpty()) {
                stateLayout?.showEmpty()
            }
        } else {
            rowAdapter?.setList(null)
            stateLayout?.showError(errMsg)
        }
    }

    /**
     * Builds one line from all categories. For example, categories A with rowCount 3 and B with
     * rowCount 2 in showType 1 give "A：3行，B：2行"; any other showType uses "面". The line is hidden
     * on failure or when there are no categories.
     */
    private fun updateCategorySummary(success: Boolean, bean: PlantBankGraphBean?) {
        val data = bean?.plantBankStatisticCategoryDTOS
        if (success && !data.isNullOrEmpty()) {
            mViewBinding.tvSortInfo.visibility = View.VISIBLE
            val sb = StringBuilder()
            data.forEachIndexed { index, item ->
                if (index > 0) {
                    sb.append("，")
                }
                sb.append(item.categoryName)
                sb.append("：${item.rowCount}")
                sb.append(if (viewModel.showType == 1) "行" else "面")
            }
            mViewBinding.tvSortInfo.text = sb.toString()
        } else {
            mViewBinding.tvSortInfo.visibility = View.GONE
        }
    }

    override fun initView() {

        // Every offset change decides whether swipe refresh is allowed.
        mViewBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { i, i2 -> onAppBarOffsetChanged(i, i2) })

        mViewBinding.tvAdd.setOnClickListener { onOptionsClick(it) }

        mViewBinding.swipeRefreshLayout.setOnRefreshListener { onRefreshRequested() }
        // 温室区、环控区平分扣除边距后的屏幕宽度
        val limitSpace = 62.intDpToPx() + 15.intDpToPx() + 15.intDpToPx() + 30.intDpToPx() + 10.intDpToPx()
        // Half of what remains, plus 0.5 so that toInt rounds. For example, a 1080px screen where
        // 132dp is 396px gives (1080−396)/2 + 0.5 = 342.5, so the max width is 342.
        val screenWidth = (getScreenWidth() - limitSpace) / 2.0f + 0.5
        mViewBinding.tvGreenhouseArea.maxWidth = screenWidth.toInt()
        mViewBinding.tvEnvArea.maxWidth = screenWidth.toInt()

        mViewBinding.tvGreenhouseArea.setSafeClickListener { requestGreenhouseAreas() }

        mViewBinding.tvEnvArea.setSafeClickListener { requestEnvAreas() }

        mViewBinding.rgSwitch.setOnCheckedChangeListener { _, checkedId -> onModeChanged(checkedId) }

        // Both adapters are created here. Load results that arrive earlier find null adapters and
        // are skipped.
        setupInfoRecycler()

        setupRowRecycler()

        mViewBinding.tvGreenhouse.setSafeClickListener {
            // Opens the picker only when the view model has a base list; otherwise it shows a
            // toast.
            if (viewModel.baseList.isNullOrEmpty()) {
                showToast("无可用基地/温室")
            } else {
                showGreenhousePicker()
            }
        }
    }


    /**
     * Turning refresh off also stops any running spinner. isEnabled is written only when it
     * actually changes.
     */
    private fun setRefreshEnabled(enabled: Boolean) {
        val layout = mViewBinding.swipeRefreshLayout
        if (!enabled) layout.isRefreshing = false
        if (layout.isEnabled != enabled) {
            layout.isEnabled = enabled
        }
    }


    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        // Pull-to-refresh is allowed only while the app bar is fully expanded (offset 0).
        setRefreshEnabled(offset == 0)
        appBarOffset = offset
    }

    private fun onOptionsClick(view: View) {
        showOptionsPopup()
    }

    private fun onRefreshRequested() {
        viewModel.handleIntent(LoginState.LoginCancel)
    }

    /**
     * Only rb_row selects type 1; every other id selects type 2. The type also drives the summary
     * suffix and the detail label.
     */
    private fun onModeChanged(checkedId: Int) {
        when (checkedId) {
            R.id.rb_row -> viewModel.setShowType(1)
            else -> viewModel.setShowType(2)
        }
        reloadPlantBank()
    }


    /**
     * The dialog opens with the view model's current environment area preselected. Picking stores
     * it, updates the label and reloads.
     */
    private fun showEnvAreaPicker(envAreas: List<EnvAreaBean>) {
        (SinglePickDialog.newInstance() as SinglePickDialog<EnvAreaBean>)
            .setItems(envAreas.toMutableList())
            .setSelected(viewModel.selectedEnvArea)
            .setOnPicked {
                viewModel.setSelectedEnvArea(it)
                mViewBinding.tvEnvArea.text = it.envControlAreaName
                reloadPlantBank()
            }
            .setTitle("请选择环控区")
            .showWhenResumed(this)
    }


    /**
     * Picking a greenhouse area also clears the environment-area choice and resets its label
     * before reloading.
     */
    private fun showGreenhouseAreaPicker(areas: List<GreenhouseAreaBean>) {
        (SinglePickDialog.newInstance() as SinglePickDialog<GreenhouseAreaBean>)
            .setItems(areas.toMutableList())
            .setSelected(viewModel.selectedGreenhouseArea)
            .setOnPicked {
                viewModel.setSelectedGreenhouseArea(it)
                mViewBinding.tvGreenhouseArea.text = it.greenhouseAreaName
                viewModel.setSelectedEnvArea(null)
                mViewBinding.tvEnvArea.text = "全部环控区"
                reloadPlantBank()
            }
            .setTitle("请选择温室区")
            .showWhenResumed(this)
    }

    /**
     * Two-level pick of base and greenhouse. Both area selections are cleared, and all three
     * labels are updated before the reload.
     */
    private fun showGreenhousePicker() {
        (DoublePickDialog.newInstance() as DoublePickDialog<ValueLabelTreeBean>)
            .setTitle("请选择温室")
            .setItems(viewModel.baseList.orEmpty())
            .setSelection(viewModel.selectedBase, viewModel.selectedGreenhouse)
            .setOnPicked { base, gh ->
                viewModel.setSelectedBase(base)
                viewModel.setSelectedGreenhouse(gh)
                viewModel.setSelectedGreenhouseArea(null)
                viewModel.setSelectedEnvArea(null)
                mViewBinding.apply {
                    tvGreenhouse.text = gh?.label
                    tvGreenhouseArea.text = "全部温室区"
                    tvEnvArea.text = "全部环控区"
                }
                reloadPlantBank()
            }
            .showWhenResumed(this)
    }

    private fun showOptionsPopup() {
        val window = PopupWindow(this)
        // A background drawable is set so that outside touches can dismiss the popup together with
        // isOutsideTouchable.
        window.setBackgroundDrawable(ColorDrawable())
        window.isOutsideTouchable = true
        window.isFocusable = true
        val view = layoutInflater.inflate(R.layout.popwindow_pant_bank_add_option, null)
        view.findViewById<View>(R.id.tv_record).setOnClickListener { onRecordClick(window, it) }
        view.findViewById<View>(R.id.tv_add_head).setOnClickListener { onAddHeadClick(window, it) }
        view.findViewById<View>(R.id.tv_clean).setOnClickListener { onCleanClick(window, it) }
        window.contentView = view
        window.width = 100.intDpToPx()
        window.height = 140.intDpToPx()
        // Drops below the add button, shifted 45dp left and 8dp down, at a fixed size of
        // 100×140dp.
        window.showAsDropDown(mViewBinding.tvAdd, (-45).intDpToPx(), 8.intDpToPx())
    }

    private fun onRecordClick(window: PopupWindow, view: View) {
        // Each option starts its screen through activityLauncher, so an OK result reloads this
        // screen, and then closes the popup.
        activityLauncher.launch(Intent(this, FillSeedlingActivityNew::class.java))
        window.dismiss()
    }

    private fun onAddHeadClick(window: PopupWindow, view: View) {
        activityLauncher.launch(Intent(this, AddHeadActivity::class.java))
        window.dismiss()
    }

    private fun onCleanClick(window: PopupWindow, view: View) {
        activityLauncher.launch(Intent(this, CleanActivityNew::class.java))
        window.dismiss()
    }

    override fun getToolbarTitle(): String = "植株库"

    override fun isToolbarEnabled(): Boolean = true

    @SuppressLint("SetTextI18n")
    private fun showRowDetail(bean: RowInfoBean) {

        // The row label depends on showType. The survival value is formatted through floatToString
        // with a "%" suffix, and missing values show "-". Tapping the root view closes the dialog.
        SimpleDialog()
            .setLayoutId(R.layout.dialog_row_detail)
            .setConvertView { holder, dialog ->
                holder.setText(R.id.tv_row_num, "${if (viewModel.showType == 1) "行号" else "行号/面"}：${StringUtils.toDisplayText(bean.rowName)}")
                holder.setText(R.id.tv_theoretical_head_amount, "理论总头数：${bean.theoreticalHeadCount ?: "-"}")
                holder.setText(R.id.tv_real_head_amount, "实际总头数：${bean.actualHeadCount ?: "-"}")
                holder.setText(
                    R.id.tv_survive_percentage,
                    "植株存量：${bean.survivePercentage?.run { "${this.toFloat().floatToString()}%" } ?: "-"}"
                )
                holder.setText(R.id.tv_sort, "品种：${StringUtils.toDisplayText(bean.categoryName)}")
                holder.setOnClick(R.id.fl_root) { v -> dialog.dismiss() }
            }
            .showDialog(this)
    }

    /**
     * 信息表数据
     */
    sealed class InfoItem(val name: String, open var value: String = "-")

    /**
     * 行号区间
     */
    class RowNumberItem(override var value: String) : InfoItem("行号区间")

    /**
     * 现有总株数
     */
    class ActualPlantItem(override var value: String) : InfoItem("现有总株数")

    /**
     * 现有总头数
     */
    class ActualHeadItem(override var value: String) : InfoItem("现有总头数")

    /**
     * 植株存量（%）
     */
    class SurvivalRateItem(override var value: String) : InfoItem("植株存量（%）")

    /**
     * 理论总株数
     */
    class TheoreticalPlantItem(override var value: String) : InfoItem("理论总株数")

    /**
     * 理论总头数
     */
    class TheoreticalHeadItem(override var value: String) : InfoItem("理论总头数")
}

/**
 * Wraps the library's top-level floatToString as an extension, for use in showRowDetail.
 */
private fun Float.floatToString() = com.common.lib.util.floatToString(this)

/**
 * Shows the dialog through showWhenResumed, the same call the pickers use.
 */
private fun SimpleDialog.showDialog(activity: AppCompatActivity) = showWhenResumed(activity)
