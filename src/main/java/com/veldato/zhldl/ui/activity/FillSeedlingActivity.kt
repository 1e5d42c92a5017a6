/*
 * Screen for filling seedlings: the user picks a date and a row side, then edits a list of rows,
 * each with a bay number, head count and plant count. Each row's EditTexts carry a watcher that
 * writes the typed value straight into its FillPlantItemBean in viewModel.plantList. User actions
 * go to the view model through handleIntent with PayState values. Results come back only through
 * LiveData: the valid date range opens the picker, a bay count rebinds every row, and a submit
 * result closes the screen. Row fields can take focus only after the view model's bayNum is
 * non-null.
 */
package com.veldato.zhldl.ui.activity

import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import androidx.recyclerview.widget.LinearLayoutManager
import app.state.PayState
import app.util.DateUtils
import app.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.lib.util.KeyboardHelper
import com.common.lib.util.ViewUtils
import com.veldato.zhldl.R
import com.veldato.zhldl.base.manager.GreenHouseManager
import com.veldato.zhldl.base.ui.base.activity.GYBaseVMActivity
import com.veldato.zhldl.base.ui.dialog.DatePickDialog
import com.veldato.zhldl.bean.FillPlantItemBean
import com.veldato.zhldl.bean.PlantValidDateBean
import com.veldato.zhldl.databinding.ActivityFillSeedlingBinding
import com.veldato.zhldl.ui.dialog.RowSelectDialog
import com.veldato.zhldl.vm.FillSeedlingViewModel

class FillSeedlingActivity : GYBaseVMActivity<ActivityFillSeedlingBinding, FillSeedlingViewModel>() {

    override fun getToolbarTitle(): String = "补苗"

    override fun getToolbarSubtitle(): String = "提交"

    override fun isToolbarEnabled(): Boolean = true

    override fun initView() {
        mViewBinding.tvBottomExplain.text = "补苗完成后：\n1、所选择行面的开间就会增加所填写的数值；\n2、该行面的每面实际头数&株数就会增加所有开间头数&株数之和。"

        ViewUtils.setSafeClickListener(mViewBinding.clDate) {
            KeyboardHelper.hideKeyboard(this,mViewBinding.clDate)
            selectDate()
        }
        ViewUtils.setSafeClickListener(mViewBinding.clRow) {
            KeyboardHelper.hideKeyboard(this,mViewBinding.clRow)
            selectRow()
        }

        setupRecycler()
    }

    override fun observeViewModel() {
        // Each observer is tied to this activity's lifecycle, so emissions arrive only while it is
        // active.
        viewModel.validDateLiveData.observe(this, ::onValidDateLoaded)
        viewModel.bayNumLiveData.observe(this, ::onDataChanged)
        viewModel.submitResult.observe(this, ::onSaveSuccess)
    }

    override fun onToolbarActionClick(view: View) {
        KeyboardHelper.hideKeyboard(this,view)
        submit()
    }

    /**
     * At start the view model gets PaySuccess. isGreenHouseSelected sends the same intent again
     * whenever the bay count is still missing.
     */
    override fun initData() {
        viewModel.handleIntent(PayState.PaySuccess)
    }

    /**
     * Any emission, whatever its Boolean, ends the screen with RESULT_OK.
     */
    private fun onSaveSuccess(b: Boolean) {
        setResult(RESULT_OK)
        finish()
    }

    private fun onValidDateLoaded(bean: PlantValidDateBean) {
        showDatePicker(bean)
    }

    /**
     * Full rebind, so each row's convert re-evaluates focusability against the newly received bay
     * count.
     */
    private fun onDataChanged(integer: Int?) {
        adapter?.notifyDataSetChanged()
    }

    /**
     * Guard for the row fields' click listeners. While the bay count is null the fields cannot
     * take focus, so a tap shows a toast and asks the view model again. Returns whether the count
     * is known.
     */
    fun isGreenHouseSelected(): Boolean {
        if (viewModel.bayNum == null) {
            ToastUtils.showToast(this, "开间信息获取失败，请稍后再试")
            viewModel.handleIntent(PayState.PaySuccess)
            return false
        }
        return true
    }


    /**
     * Set by setupRecycler and null before that, hence the safe calls in onDataChanged and in the
     * row dialog callback.
     */
    var adapter:BaseQuickAdapter<FillPlantItemBean,BaseViewHolder>?=null

    fun setupRecycler() {
        //设置Adapter
        val recyclerView = mViewBinding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(this@FillSeedlingActivity)
        // Rows are backed by viewModel.plantList. A header view sits above them, so adapter
        // positions are data indices plus one.
        val plantAdapter = object : BaseQuickAdapter<FillPlantItemBean, BaseViewHolder>(R.layout.item_fill_seeding, viewModel.plantList) {
            override fun convert(holder: BaseViewHolder, item: FillPlantItemBean) {
                val bayNumText = holder.getView<EditText>(R.id.et_bay)
                // Until the bay count is known the field cannot take focus, but a tap still
                // reaches the click listener below.
                bayNumText.isFocusable = viewModel.bayNum != null
                bayNumText.isFocusableInTouchMode = viewModel.bayNum != null
                bayNumText.setOnClickListener {
                    isGreenHouseSelected()
                }
                // A recycled holder still carries the previous item's watcher in its tag. Removing
                // it before setText keeps the new text from being written into that old item's
                // bean and stops watchers piling up on one EditText.
                val bayWatcher = bayNumText.tag as? TextWatcher
                if (bayWatcher != null) {
                    bayNumText.removeTextChangedListener(bayWatcher)
                }
                bayNumText.setText(item.bayNum?.toString() ?: "")
                val bayNumWatcher = BayNumWatcher(item, this@FillSeedlingActivity, bayNumText)
                bayNumText.addTextChangedListener(bayNumWatcher)
                bayNumText.tag = bayNumWatcher

                //延迟检查项目（焦点丢失时检查）
                bayNumText.onFocusChangeListener =
                    View.OnFocusChangeListener { _, hasFocus ->
                        if (!hasFocus) {
                            // Minus one for the header, giving this item's index in plantList.
                            val index = holder.adapterPosition - 1
                            val currentBayNum = bayNumText.text?.toString()
                            // An empty field only warns; the duplicate scan is skipped.
                            if (currentBayNum.isNullOrEmpty()) {
                                ToastUtils.showToast(this@FillSeedlingActivity, "请输入开间")
                                return@OnFocusChangeListener
                            }
                            // The field holds only digits; a number beyond Int range reads as
                            // Int.MAX_VALUE.
                            val inputBayNum = currentBayNum.toIntOrNull() ?: Int.MAX_VALUE

                            // 重复校验逻辑
                            viewModel.plantList.forEachIndexed { i, itemBean ->
                                if (i != index && itemBean.bayNum != null && inputBayNum == itemBean.bayNum) {
                                    // If another row already holds 3, typing 3 here and leaving
                                    // the field shows this toast and clears it. The cleared text
                                    // passes through BayNumWatcher, which sets this item's bayNum
                                    // to null.
                                    ToastUtils.showToast(
                                        this@FillSeedlingActivity,
                                        "开间号不能相同"
                                    )
                                    bayNumText.setText("") // 清空当前项
                                    return@OnFocusChangeListener
                                }
                            }
                        }
                    }

                val headCountText = holder.getView<EditText>(R.id.et_head_count)
                val plantCountText = holder.getView<EditText>(R.id.et_plant_count)
                headCountText.isFocusable = viewModel.bayNum != null
                headCountText.isFocusableInTouchMode = viewModel.bayNum != null
                headCountText.setOnClickListener {
                    isGreenHouseSelected()
                }
                val headCountTextWatcher = headCountText.tag as? TextWatcher
                if (headCountTextWatcher != null) {
                    headCountText.removeTextChangedListener(headCountTextWatcher)
                }
                headCountText.setText(item.headCount?.toString() ?: "")
                val headCountWatcher = HeadCountWatcher(item, headCountText, this@FillSeedlingActivity)
                headCountText.addTextChangedListener(headCountWatcher)
                headCountText.tag = headCountWatcher

                plantCountText.isFocusable = viewModel.bayNum != null
                plantCountText.isFocusableInTouchMode = viewModel.bayNum != null
                plantCountText.setOnClickListener {
                    isGreenHouseSelected()
                }
                val plantCountTextWatcher = plantCountText.tag as? TextWatcher
                if (plantCountTextWatcher != null) {
                    plantCountText.removeTextChangedListener(plantCountTextWatcher)
                }
                plantCountText.setText(item.plantCount?.toString() ?: "")
                // Gets this row's head count field so the plant count is checked against whatever
                // head count text is currently shown.
                val plantCountWatcher = PlantCountWatcher(headCountText, item, this@FillSeedlingActivity, plantCountText)
                plantCountText.addTextChangedListener(plantCountWatcher)
                plantCountText.tag = plantCountWatcher
            }
        }

        val view = layoutInflater.inflate(R.layout.header_fill_seedling, null)
        view.findViewById<ImageButton>(R.id.btn_add).setOnClickListener {
            // At most 10 rows, counted from the adapter data.
            if (plantAdapter.data.size == 10) {
                ToastUtils.showToast(this@FillSeedlingActivity, "最多添加10个")
            } else {
                viewModel.plantList.add(FillPlantItemBean())
                // After the add, lastIndex is the new item's data index; plus one skips the
                // header.
                plantAdapter.notifyItemInserted(plantAdapter.data.lastIndex + 1)
            }
        }
        plantAdapter.addHeaderView(view)


        plantAdapter.addChildClickViewIds(R.id.btn_delete)
        // At least one row must remain. Position is used as a plantList index, and the removal is
        // notified one row further down because of the header.
        plantAdapter.setOnItemChildClickListener { _, _, position ->
            if (viewModel.plantList.size == 1) {
                ToastUtils.showToast(this@FillSeedlingActivity, "至少要有一条数据")
            } else {
                viewModel.plantList.removeAt(position)
                plantAdapter.notifyItemRemoved(position + 1)
            }
        }
        adapter = plantAdapter


        recyclerView.adapter = plantAdapter

    }

    fun selectDate() {
        // Sends PayCancel. The picker itself opens only from onValidDateLoaded.
        viewModel.handleIntent(PayState.PayCancel)
    }

    private fun showDatePicker(bean: PlantValidDateBean) {
        val datePicker = DatePickDialog.newInstance()
            .setTitle("请选择补苗日期")

        // A range is applied only when both bounds are non-empty; otherwise no range is set.
        if (!bean.operateDateStart.isNullOrEmpty() && !bean.operateDateEnd.isNullOrEmpty()) {
            datePicker.setDateRange(
                DateUtils.parseDate(bean.operateDateStart),
                DateUtils.parseDate(bean.operateDateEnd)
            )
        }

        // Reopening the picker preselects the date already chosen.
        if (viewModel.operateDate != null) {
            datePicker.setSelectedDate(DateUtils.parseDate(viewModel.operateDate!!))
        }

        // The picked date is stored in the view model as formatted by DateUtils and shown
        // unchanged. The same string is parsed back when the picker reopens.
        datePicker.setOnDatePicked { selectedDate ->
            viewModel.operateDate = DateUtils.formatDate(selectedDate)
            mViewBinding.tvDate.text = viewModel.operateDate
        }
            .showWhenResumed(this)
    }

    private fun selectRow() {
        showRowSelectDialog()
    }

    fun showRowSelectDialog() {
        //选择行面
        val greenHouseBean = GreenHouseManager.getInstance().greenHouse
        // The greenhouse id may be null when GreenHouseManager holds no greenhouse; the current
        // row side is passed along with it.
        RowSelectDialog.newInstance(greenHouseBean?.greenHouseId, viewModel.rowSide) { rowSide ->
            viewModel.rowSide = rowSide
            mViewBinding.tvRow.text = viewModel.rowSide
            // Choosing a row side discards every filled row and starts over with one empty item.
            viewModel.plantList.clear()
            viewModel.plantList.add(FillPlantItemBean())
            adapter?.notifyDataSetChanged()
        }
            .setTitle("请选择补苗行/面")
            .showWhenResumed(this)
    }

    fun submit() {
        // Runs from the toolbar action after the keyboard is hidden.
        viewModel.handleIntent(PayState.PayFailed)
    }
}
