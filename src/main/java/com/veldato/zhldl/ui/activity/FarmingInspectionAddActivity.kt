/*
 * Drives a form for recording one quality inspection, collecting worker, work date, greenhouse,
 * process, row, counts, per-item defect counts, photos and a remark into the view model before
 * submitting. User taps open selector dialogs whose picks are written straight into view model
 * fields, while list-type choices (greenhouses, processes) arrive through LiveData observed in
 * observeViewModel and then open their dialog. Greenhouse choice requires a work date, and process
 * choice requires both, so selections follow date, greenhouse, process, row. The total and bad
 * counts are two edit fields whose watchers keep viewModel.qualityTotalAmount, viewModel.badAmount
 * and the pass-rate label in step. Photo uploads start from a row's add button and come back as an
 * (item index, url) pair that is appended to that row's image list.
 */
package com.veldato.zhldl.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.lib.util.KeyboardHelper
import com.common.lib.util.setSafeClickListener as clickWithDebounce
import com.common.lib.util.divideBy
import com.common.lib.util.dp2px
import com.common.lib.util.toPlainString2
import com.common.lib.widget.OffsetItemDeco
import com.veldato.zhldl.R
import com.veldato.zhldl.base.ui.base.activity.GYBaseVMActivity
import com.veldato.zhldl.base.ui.dialog.DatePickDialog
import com.veldato.zhldl.base.ui.dialog.DoublePickDialog
import com.veldato.zhldl.bean.SubmitTemplateItemBean
import com.veldato.zhldl.bean.ValueLabelTreeBean
import com.veldato.zhldl.bean.WorkFlowTreeBean
import com.veldato.zhldl.databinding.ActivityAddFarmingInspectionBinding
import com.veldato.zhldl.ui.dialog.PhotoPickDialog
import com.veldato.zhldl.ui.dialog.RowSelectDialog
import com.veldato.zhldl.ui.dialog.WorkFlowSelectDialog
import com.veldato.zhldl.ui.dialog.WorkerSelectDialog
import com.veldato.zhldl.vm.FarmingInspectionAddViewModel
import com.veldato.zhldl.widget.InspectCountOperateView
import contract.FarmingInspectionAddIntent
import app.util.formatDate
import app.util.StringUtils.orDash
import app.util.parseDate
import app.util.showToast

/**
 * Activity whose view model holds all form state; the views here only mirror it, so any new field
 * must be written to the view model as well as shown.
 */
class FarmingInspectionAddActivity : GYBaseVMActivity<ActivityAddFarmingInspectionBinding, FarmingInspectionAddViewModel>() {

    /**
     * Stays null until setupDetailRecycler runs in initData, which is why every observer reaches
     * it with a safe call.
     */
    private var detailAdapter: BaseQuickAdapter<SubmitTemplateItemBean, BaseViewHolder>? = null

    override fun getToolbarTitle(): String
        = "新增质检"

    /**
     * The subtitle text is the toolbar action; tapping it goes to onToolbarActionClick, which asks
     * the view model to submit.
     */
    override fun getToolbarSubtitle(): String
        = "完成"

    override fun isToolbarEnabled(): Boolean
        = true

    /**
     * Each observer reacts to one view model result; the list-bearing ones open a selector only
     * when the list has entries and otherwise show a toast.
     */
    override fun observeViewModel() {
        viewModel.uploadResultLiveData.observe(this) {
            if (it.isNullOrEmpty()) {
                showToast("无可用温室")
            } else {
                showGreenhouseSelector(list = it)
            }
        }
        viewModel.workflowListLiveData.observe(this) {
            if (it.isNullOrEmpty()) {
                showToast("无可用工序")
            } else {
                showWorkFlowSelector(list = it)
            }
        }
        viewModel.greenhouseLiveData.observe(this) {
            // Row views in detailAdapter sit one position after their data index because the
            // adapter has a header view, so data index it.first maps to adapter position it.first
            // + 1. If that row is not currently laid out, getViewByPosition returns null and the
            // url is added to the item's list directly, to be shown when the row is bound again.
            val recyclerView = detailAdapter?.getViewByPosition(it.first + 1, R.id.recycler_view) as? RecyclerView
            // Either way the url ends up in the item's imgUrls, because the inner image adapter is
            // built over that same list when the row is bound.
            if (recyclerView == null) {
                viewModel.qualityItems[it.first].imgUrls.add(it.second)
                detailAdapter?.notifyItemChanged(it.first + 1)
                return@observe
            }
            val targetAdapter = recyclerView.adapter as BaseQuickAdapter<String, BaseViewHolder>
            targetAdapter.data.add(it.second)
            targetAdapter.notifyItemInserted(targetAdapter.data.lastIndex)
            recyclerView.scrollToPosition(targetAdapter.data.lastIndex)
            // 图片数量达到10张，隐藏添加按钮
            if (targetAdapter.data.size == 10) {
                detailAdapter?.getViewByPosition(it.first + 1, R.id.iv_add_image)?.visibility = View.GONE
            }
        }
        // Rebinds every quality item row, so counts, add buttons and image lists are all redrawn
        // from viewModel.qualityItems.
        viewModel.qualityEnabledLiveData.observe(this) {
            detailAdapter?.notifyDataSetChanged()
        }
        viewModel.plantBankHistoryLiveData.observe(this) {
            if (viewModel.whetherRelationPlant == 1) {
                // Uses the old side count only when the new one is 0 or missing and the history
                // entry is dated the selected work day; for example new 0, old 120, same date
                // gives 120, while new 0 on another date gives 0.
                val amount = if ((it?.newActualSideHeadCount ?: 0) == 0 && viewModel.workDate == it?.operateDate) it?.oldActualSideHeadCount else it?.newActualSideHeadCount
                mViewBinding.plantAmountText.text = amount?.toString() ?: "-"
                // Filling the total field fires its watcher, which stores qualityTotalAmount and
                // refreshes the pass rate; the field is disabled in this mode by
                // applyWorkFlowSelection.
                mViewBinding.etTotalCount.setText(amount?.toString() ?: "0")
            }
        }
        viewModel.unitNameLiveData.observe(this) {
            mViewBinding.totalCountText.text = "质检总数量/${it.orDash()}"
        }
        // A submit success returns RESULT_OK to the caller and closes the form.
        viewModel.submitSuccessLiveData.observe(this) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun initData2() {
    }

    /**
     * Wires every selector row; greenhouse needs a work date first, and process needs a date and a
     * greenhouse, while worker and row pick have no such guard here.
     */
    override fun initData() {
        mViewBinding.clWorkerName.clickWithDebounce {
            KeyboardHelper.hideKeyboard(this, mViewBinding.clWorkerName)
            showWorkerSelector()
        }
        mViewBinding.clWorkDate.clickWithDebounce {
            KeyboardHelper.hideKeyboard(this, mViewBinding.clWorkDate)
            showDatePicker()
        }
        mViewBinding.clGreenhouse.clickWithDebounce {
            KeyboardHelper.hideKeyboard(this, mViewBinding.clGreenhouse)
            if (!validateWorkDate()) return@clickWithDebounce
            viewModel.dispatchIntent(FarmingInspectionAddIntent.SelectGreenhouse)
        }
        mViewBinding.clWorkFlow.clickWithDebounce {
            KeyboardHelper.hideKeyboard(this, mViewBinding.clWorkFlow)
            if (!validateWorkDate()) return@clickWithDebounce
            if (!validateGreenhouse()) return@clickWithDebounce
            viewModel.dispatchIntent(FarmingInspectionAddIntent.SelectWorkFlow)
        }
        mViewBinding.clRowSide.clickWithDebounce {
            KeyboardHelper.hideKeyboard(this, mViewBinding.clRowSide)
            showRowSelector()
        }
        bindCountTextWatchers()
        setupDetailRecycler()
        // Copies the remark into the view model on every edit, so the view model always holds the
        // current text at submit time.
        mViewBinding.etRemark.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.remark = mViewBinding.etRemark.text?.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    override fun onToolbarActionClick(v: View) {
        KeyboardHelper.hideKeyboard(this, v)
        viewModel.dispatchIntent(FarmingInspectionAddIntent.Submit)
    }

    /** 弹出温室选择框*/
    private fun showGreenhouseSelector(list: List<ValueLabelTreeBean>) {
        // Preselects the current base and work greenhouses so reopening the dialog shows the
        // previous choice.
        DoublePickDialog
            .newInstance()
            .setTitle("请选择温室")
            .setItems(list)
            .setSelection(viewModel.baseGreenhouse, viewModel.workGreenhouse)
            .setOnPicked { first, second ->
                applyGreenhouseSelection(first as ValueLabelTreeBean?, second as ValueLabelTreeBean?)
            }
            .showWhenResumed(this@FarmingInspectionAddActivity)
    }

    /** 点击图片添加按钮，弹出图片选择框*/
    private fun showPhotoPicker(position: Int) {
        // The row position is handed to beginImageUpload and comes back with the url through
        // greenhouseLiveData, where it is used as the index into qualityItems.
        PhotoPickDialog
            .newInstance()
            .setOnPhotoPicked { uri ->
                viewModel.beginImageUpload(position, uri)
            }.showWhenResumed(this@FarmingInspectionAddActivity)
    }

    /** 点击工作日期，弹出日期选择框*/
    private fun showDatePicker() {
        DatePickDialog
            .newInstance()
            .setTitle("请选择日期")
            .setOnDatePicked {
                viewModel.workDate = it.formatDate()
                mViewBinding.workDateText.text = viewModel.workDate
            }.also {
                // An existing non-empty work date is parsed back so the picker opens on it; with
                // no date the picker keeps its own default.
                viewModel.workDate?.takeIf(String::isNotEmpty)?.let { date ->
                    it.setSelectedDate(date.parseDate())
                }
            }.showWhenResumed(this@FarmingInspectionAddActivity)
    }

    /** 点击人员，弹出人员选择框*/
    private fun showWorkerSelector() {
        // Passes the four current selections in so the dialog can show them, and writes all four
        // back together when the user confirms.
        WorkerSelectDialog.create(viewModel.baseInfo, viewModel.nameStatus, viewModel.nameStatusAlt, viewModel.workerInfo).setOnSelected { baseInfo, first, second, workerInfo ->
            viewModel.baseInfo = baseInfo
            viewModel.nameStatus = first
            viewModel.nameStatusAlt = second
            viewModel.workerInfo = workerInfo
            mViewBinding.workerNameText.text = workerInfo?.workerUserName
        }.showWhenResumed(this@FarmingInspectionAddActivity)
    }

    /** 弹出工序选择框*/
    private fun showWorkFlowSelector(list: List<WorkFlowTreeBean>) {
        WorkFlowSelectDialog
            .newInstance()
            .withTitle("请选择工序")
            .withItems(list)
            .withSelected(viewModel.firstWorkFlow, viewModel.secondWorkFlow, viewModel.workFlow)
            .withOptions(viewModel.baseGreenhouse?.value, 1, 1, 1, false)
            .withOnPicked { first, second, third ->
                viewModel.firstWorkFlow = first
                viewModel.secondWorkFlow = second
                viewModel.workFlow = third
                applyWorkFlowSelection(first, second, third)
            }.showWhenResumed(this@FarmingInspectionAddActivity)
    }

    /** 弹出行/面选择框*/
    private fun showRowSelector() {
        // Picking a row clears the plant count, both counts and the pass rate before the new row
        // is stored; clearing the count fields also nulls the stored amounts through their
        // watchers.
        RowSelectDialog.newInstance(viewModel.workGreenhouse?.value, viewModel.rowNo) {
            mViewBinding.inspectRowText.text = it
            mViewBinding.plantAmountText.text = "-"
            mViewBinding.etTotalCount.setText("")
            mViewBinding.etBadCount.setText("")
            mViewBinding.passRateText.text = "-"
            viewModel.setRowNo(it)
        }
            .setTitle("请选择质检行/面")
            .showWhenResumed(this)
    }

    /** 验证是否选择了工作日期*/
    private fun validateWorkDate(): Boolean {
        if (viewModel.workDate.isNullOrEmpty()) {
            showToast("请先选择工作日期")
            return false
        }
        return true
    }

    /** 验证是否选择了温室*/
    private fun validateGreenhouse(): Boolean {
        if (viewModel.workGreenhouse == null) {
            showToast("请先选择工作温室")
            return false
        }
        return true
    }

    /** 根据质检总数量和坏果数量计算合格率*/
    private fun calcPassRate(): String {
        // Both amounts must be non-null here; the two callers reach it only after checking that.
        // Example: total 200 and bad 15 give 18500 divided by 200, shown with a percent sign; a
        // total of 0 gives "0%".
        val percent = if (viewModel.qualityTotalAmount == 0) 0 else ((viewModel.qualityTotalAmount!! - viewModel.badAmount!!) * 100).divideBy(viewModel.qualityTotalAmount!!).toPlainString2()
        return "$percent%"
    }

    /** 跳转至图片预览页面*/
    private fun startPhotoPreview(view: View, adapter: BaseQuickAdapter<*, *>, position: Int) {
        // The shared element name "photo" pairs the tapped thumbnail with the preview screen's
        // view for the transition.
        val activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(this@FarmingInspectionAddActivity, view, "photo")
        val intent = Intent(this, PhotoViewActivity::class.java).apply {
            //传递图片地址数组字段
            putStringArrayListExtra("imageUriList", adapter.data as ArrayList<String>)
            //传递图片数组索引字段
            putExtra("imageIndex", position)
        }
        ContextCompat.startActivity(this, intent, activityOptionsCompat.toBundle())
    }

    /** 汇总各质检项数量，刷新不合格数量*/
    private fun refreshQualityTotal() {
        // Sums every item's defect count; for example items of 3, 0 and 2 give 5, which is written
        // to the bad count field, whose watcher then updates the pass rate.
        var total = 0
        viewModel.qualityItems.forEach {
            total += it.qualityAmount
        }
        mViewBinding.etBadCount.setText(total.toString())
        viewModel.badAmount = total
    }

    private fun applyGreenhouseSelection(first: ValueLabelTreeBean?, second: ValueLabelTreeBean?) {
        // Only a non-null work greenhouse clears the process, row, counts and pass rate and hides
        // the detail area, since those depend on the greenhouse; the view model is updated in both
        // cases.
        if (second != null) {
            mViewBinding.workGreenhouseText.text = second.label
            mViewBinding.inspectProcessText.text = ""
            mViewBinding.linkContainer.visibility = View.GONE
            mViewBinding.detailLayout.visibility = View.GONE
            mViewBinding.inspectRowText.text = ""
            mViewBinding.plantAmountText.text = ""
            mViewBinding.etBadCount.setText("")
            mViewBinding.etTotalCount.setText("")
            mViewBinding.passRateText.text = ""
        }
        viewModel.setGreenhouses(first, second)
    }

    private fun applyWorkFlowSelection(first: WorkFlowTreeBean?, second: WorkFlowTreeBean?, third: WorkFlowTreeBean?) {
        if (third != null) {
            mViewBinding.inspectProcessText.text = third.label
            // When the process is tied to plants, the total comes from plant history in the
            // plantBankHistoryLiveData observer, so manual entry is turned off; otherwise the user
            // types the total.
            if (third.whetherRelationPlant == 1) {
                mViewBinding.linkContainer.visibility = View.VISIBLE
                mViewBinding.etTotalCount.isEnabled = false
                mViewBinding.etTotalCount.hint = "-"
            } else {
                mViewBinding.linkContainer.visibility = View.GONE
                mViewBinding.etTotalCount.isEnabled = true
                mViewBinding.etTotalCount.hint = "请输入"
            }
            mViewBinding.inspectRowText.text = ""
            mViewBinding.plantAmountText.text = "-"
            mViewBinding.etTotalCount.setText("")
            mViewBinding.etBadCount.setText("")
            mViewBinding.passRateText.text = "-"
        }
        viewModel.setWorkFlows(first, second, third)
        // The detail list is shown after any process pick, even when the third level is null.
        mViewBinding.detailLayout.visibility = View.VISIBLE
    }

    private fun setupDetailRecycler() {
        val recyclerView = mViewBinding.recyclerView
        // Adds 10dp below each quality item row.
        recyclerView.addItemDecoration(OffsetItemDeco(bottom = dp2px(10)))
        recyclerView.layoutManager = LinearLayoutManager(this)
        // Built directly over viewModel.qualityItems, so changes made to that list by the
        // observers are what the rows display.
        val itemAdapter = object : BaseQuickAdapter<SubmitTemplateItemBean, BaseViewHolder>(R.layout.item_inspection_info, viewModel.qualityItems) {
            override fun convert(holder: BaseViewHolder, item: SubmitTemplateItemBean) {
                // A row holds at most 10 images; the add button is hidden whenever the list is
                // full, matching the check made when an upload lands.
                holder.setGone(R.id.iv_add_image, item.imgUrls.size == 10)
                holder.setText(R.id.tv_title, item.qualityItemName)
                holder.getView<InspectCountOperateView>(R.id.inspectCountView).apply {
                    setCount(item.qualityAmount)

                    // Reassigned on each bind so a recycled row updates the item it now shows,
                    // then the defect total is recomputed.
                    onCountChange = {
                        item.qualityAmount = it
                        refreshQualityTotal()
                    }
                }
                holder.getView<RecyclerView>(R.id.recycler_view).apply {
                    // A fresh layout manager and image adapter are set on every bind, so the inner
                    // list always reflects the bound item's imgUrls.
                    layoutManager = LinearLayoutManager(this@FarmingInspectionAddActivity, RecyclerView.HORIZONTAL, false)
                    adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_inspect_image, item.imgUrls) {
                        override fun convert(holder: BaseViewHolder, item: String) {
                            val imageView = holder.getView<ImageView>(R.id.iv_image)
                            Glide.with(this@FarmingInspectionAddActivity)
                                .load(item)
                                .placeholder(R.color.color_E7E7E7)
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .into(imageView)
                        }
                    }.apply {
                        addChildClickViewIds(R.id.view_delete, R.id.iv_image)
                        setOnItemChildClickListener { adapter, view, position ->
                            if (view.id == R.id.view_delete) {
                                // Removing from adapter.data also removes from the item's imgUrls,
                                // the list the inner adapter was built on.
                                adapter.data.removeAt(position)
                                notifyItemRemoved(position)
                                // This holder is the outer row's, so after a deletion the row is
                                // below 10 images and the add button returns.
                                holder.setGone(R.id.iv_add_image, false)
                            } else if (view.id == R.id.iv_image) {
                                startPhotoPreview(view, adapter, position)
                            }
                        }
                    }
                    // Each rebind starts the horizontal image strip at its first image.
                    scrollToPosition(0)
                }
            }
        }
        // This header takes adapter position 0, which is why row views for data index n are looked
        // up at position n + 1 in the upload observer.
        val headerView = TextView(this).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(37))
            setPadding(dp2px(15), 0, 0, 0)
            gravity = Gravity.CENTER_VERTICAL
            setTextColor(Color.parseColor("#999999"))
            textSize = 12.0f
            text = "质检项目"
        }
        itemAdapter.addHeaderView(headerView)
        itemAdapter.addChildClickViewIds(R.id.iv_add_image)
        // Only the add button is a child click target on the outer rows; image and delete taps are
        // handled by each inner adapter.
        itemAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.iv_add_image) {
                showPhotoPicker(position)
            }
        }
        detailAdapter = itemAdapter
        recyclerView.adapter = itemAdapter
    }

    private fun bindCountTextWatchers() {
        // Empty text clears badAmount and the pass rate; otherwise the value is capped, stored,
        // and the pass rate recomputed when a total exists.
        mViewBinding.etBadCount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val sText = s?.toString()
                if (sText.isNullOrEmpty()) {
                    viewModel.badAmount = null
                    mViewBinding.passRateText.text = "-"
                } else {
                    // The field accepts digits only; a number beyond Int range reads as
                    // Int.MAX_VALUE.
                    val v = sText.toIntOrNull() ?: Int.MAX_VALUE
                    // Replacing the text re-enters this watcher with 10000, which then takes the
                    // store branch; the selection puts the cursor after the five digits.
                    if (v > 10000) {
                        mViewBinding.etBadCount.setText("10000")
                        mViewBinding.etBadCount.setSelection(5)
                        showToast("不能输入大于10,000的数字")
                    } else {
                        viewModel.badAmount = v
                        if (viewModel.qualityTotalAmount != null) {
                            // More defects than the total would give a negative rate, so "0%" is
                            // shown instead.
                            if (v > viewModel.qualityTotalAmount!!) {
                                mViewBinding.passRateText.text = "0%"
                            } else {
                                mViewBinding.passRateText.text = calcPassRate()
                            }
                        } else {
                            mViewBinding.passRateText.text = "-"
                        }
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Mirrors the bad count watcher for the total, with a cap of 100000000 and the same "0%"
        // rule when defects exceed it.
        mViewBinding.etTotalCount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val sText = s?.toString()
                if (sText.isNullOrEmpty()) {
                    viewModel.qualityTotalAmount = null
                    mViewBinding.passRateText.text = "-"
                } else {
                    val v = sText.toIntOrNull() ?: Int.MAX_VALUE
                    // Writing the cap back re-runs this watcher with 100000000, which stores it;
                    // the selection puts the cursor after the nine digits.
                    if (v > 100000000) {
                        mViewBinding.etTotalCount.setText("100000000")
                        mViewBinding.etTotalCount.setSelection(9)
                        showToast("不能输入大于100,000,000的数字")
                    } else {
                        viewModel.qualityTotalAmount = v
                        if (viewModel.badAmount != null) {
                            // Defects above the new total show "0%"; equal or fewer go through
                            // calcPassRate, which both amounts now satisfy.
                            if (viewModel.badAmount!! > v) {
                                mViewBinding.passRateText.text = "0%"
                            } else {
                                mViewBinding.passRateText.text = calcPassRate()
                            }
                        } else {
                            mViewBinding.passRateText.text = "-"
                        }
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }
}
