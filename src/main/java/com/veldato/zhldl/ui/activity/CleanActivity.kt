/*
 * Runs the cleaning form: the user picks a date and a row/side, then fills up to 10 list entries
 * (bay number, cleaning reason, head count, plant count) and submits them through CleanViewModel.
 * Every edit is written straight into the ViewModel's two parallel lists, plantItems and
 * selectedReasons, which must stay the same length and in the same order. The list has one header
 * view, so data index i shows at adapter position i + 1. LiveData from the ViewModel opens the
 * date picker, rebinds rows once the bay count arrives, and closes the screen after submit.
 */
package com.veldato.zhldl.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.View.OnFocusChangeListener
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.lib.util.KeyboardHelper
import com.veldato.zhldl.R
import com.veldato.zhldl.base.manager.GreenHouseManager
import com.veldato.zhldl.base.ui.base.activity.GYBaseVMActivity
import com.veldato.zhldl.base.ui.dialog.ConfirmDialog
import com.veldato.zhldl.base.ui.dialog.DatePickDialog
import com.veldato.zhldl.base.ui.dialog.DoublePickDialog
import com.veldato.zhldl.bean.CleanPlantItemBean
import com.veldato.zhldl.bean.CleanPlantReasonBean
import com.veldato.zhldl.bean.PlantValidDateBean
import com.veldato.zhldl.bean.SelectedCleanReasonBean
import com.veldato.zhldl.databinding.ActivityCleanBinding
import com.veldato.zhldl.ui.dialog.RowSelectDialog
import com.veldato.zhldl.vm.CleanViewModel
import intent.CleanIntent
import app.util.DateUtils
import app.util.ToastUtils
import androidx.appcompat.app.AppCompatActivity
import com.common.lib.base.ui.dialog.BaseDialog

/**
 * 功能介绍：清理
 */
class CleanActivity : GYBaseVMActivity<ActivityCleanBinding, CleanViewModel>() {

    /**
     * Built in setupRecycler over viewModel.plantItems. Observers and dialogs reach it through
     * safe calls, so they do nothing if it has not been built yet.
     */
    var adapter: BaseQuickAdapter<CleanPlantItemBean, BaseViewHolder>? = null

    override fun getToolbarTitle() = "清理"
    override fun getToolbarSubtitle() = "提交"
    override fun isToolbarEnabled() = true
    /**
     * Submission takes two steps: the ViewModel validates first, and only a successful validation
     * opens the confirm dialog, which is where Submit is actually sent.
     */
    override fun onToolbarActionClick(v: View) {

        KeyboardHelper.hideKeyboard(this@CleanActivity, v)
        viewModel.validate { success ->
            if (success) {
                showConfirmDialog()
            }
        }
    }

    override fun initView() {

        viewModel.validDateLiveData.observe(this) { validDate ->
            showDatePicker(validDate)
        }
        // Rebinding every row is needed because convert decides whether the inputs can take focus
        // from whether bayNum is null, so rows bound before the bay count arrived stay locked
        // until this refresh.
        viewModel.bayNumLiveData.observe(this) { bayNum ->
            adapter?.notifyDataSetChanged()
        }
        // Any emission sets RESULT_OK and finishes; the emitted value is not checked.
        viewModel.submitSuccess.observe(this) { success ->
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun initData() {

        binding.bottomExplainText.text = " 清理完成后：\n1、所选择行面的开间就会减少所填写的数值；\n2、该行面的每面实际头数&株数就会减少所有开间头数&株数之和。"

        binding.dateLayout.setOnClickListener { v ->
            KeyboardHelper.hideKeyboard(this@CleanActivity, v)
            // Only requests the valid date range; the picker opens later, when validDateLiveData
            // emits into showDatePicker.
            viewModel.handleIntent(CleanIntent.GetValidDate)
        }

        binding.rowLayout.setOnClickListener { v ->
            KeyboardHelper.hideKeyboard(this@CleanActivity, v)
            showRowSelectDialog()
        }

        setupRecycler()
    }

    override fun initData2() {

        // Both loads are retried on demand if they are still missing: the bay count through
        // checkBayInfo when an input is tapped, and the reasons when the reason field is tapped.
        viewModel.handleIntent(CleanIntent.GetBayNum)
        viewModel.handleIntent(CleanIntent.GetCleanReasons)
    }

    /**
     * Shows a toast and requests the bay count again when it is still null. The callers in this
     * file ignore the returned Boolean and use it only for that side effect.
     */
    private fun checkBayInfo(): Boolean {
        if (viewModel.bayNum == null) {
            ToastUtils.showToast(this@CleanActivity, "开间信息获取失败，请稍后再试")
            viewModel.handleIntent(CleanIntent.GetBayNum)
            return false
        }
        return true
    }

    private fun setupRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this@CleanActivity)
        adapter = object : BaseQuickAdapter<CleanPlantItemBean, BaseViewHolder>(
            R.layout.item_clean,
            viewModel.plantItems
        ) {
            override fun convert(holder: BaseViewHolder, item: CleanPlantItemBean) {
                // Position 0 is the header, so an adapter position of 3 maps to index 2 in
                // selectedReasons and plantItems.
                val position = holder.adapterPosition
                // 列表有一个头部，数据下标为位置减一
                val selectedReason = viewModel.selectedReasons[position - 1]
                holder.setText(R.id.tv_clean_reason, selectedReason.child?.option)

                //开间
                val etBay = holder.getView<EditText>(R.id.et_bay)
                // While bayNum is null the fields cannot take focus, so a tap reaches the click
                // listener, which runs checkBayInfo instead of opening the keyboard.
                etBay.isFocusable = viewModel.bayNum != null
                etBay.isFocusableInTouchMode = viewModel.bayNum != null
                etBay.setOnClickListener { v ->
                    checkBayInfo()
                }
                // Row views are recycled, so the previous binding's watcher is kept in the tag. It
                // is removed before setText; otherwise filling in this item's text would fire the
                // old watcher and write into another item.
                val oldWatcher0 = etBay.tag as? TextWatcher
                oldWatcher0?.let { etBay.removeTextChangedListener(it) }
                etBay.setText(item.bayNum?.toString() ?: "")
                val bayWatcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        val input = s?.toString()
                        // Text that does not parse, such as "99999999999", is stored as
                        // Int.MAX_VALUE. It then fails the range check below, the field is
                        // cleared, and the cleared text re-enters this watcher, which sets bayNum
                        // back to null.
                        item.bayNum = if (input.isNullOrEmpty()) null else input.toIntOrNull() ?: Int.MAX_VALUE
                        if (viewModel.bayNum != null && !input.isNullOrEmpty()) {
                            val inputValue = input.toIntOrNull() ?: Int.MAX_VALUE
                            // Valid bays are 1 to the ViewModel's bayNum. For example, with bayNum
                            // 20, typing "25" shows a toast and clears the field. The check is
                            // skipped while bayNum is unknown.
                            if (inputValue < 1 || inputValue > viewModel.bayNum!!) {
                                ToastUtils.showToast(
                                    this@CleanActivity,
                                    "请输入1-${viewModel.bayNum}以内正整数的开间"
                                )
                                etBay.setText("")
                            }
                        }
                    }
                }
                etBay.addTextChangedListener(bayWatcher)
                etBay.tag = bayWatcher
                // Runs when the bay field loses focus. It only warns, about an empty value or
                // about another entry that has the same bay number, reason source and reason id;
                // it does not clear or block the input.
                etBay.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
                    if (!hasFocus) {
                        val position1 = holder.adapterPosition
                        val positionIndex = position1 - 1
                        val inputStr = etBay.text?.toString()
                        if (inputStr.isNullOrEmpty()) {
                            ToastUtils.showToast(this@CleanActivity, "请输入开间")
                            return@OnFocusChangeListener
                        }
                        val inputValue = inputStr.toIntOrNull() ?: Int.MAX_VALUE
                        // The duplicate check only runs when this entry already has a reason, and
                        // it skips the entry's own index (adapter position minus the header).
                        item.cleanReasonId?.let {
                            for (i in viewModel.plantItems.indices) { //判断开间和清理原因同时相同则弹出提示
                                if (i == positionIndex) continue
                                if (inputValue == viewModel.plantItems[i].bayNum && item.reasonSource == viewModel.plantItems[i].reasonSource && item.cleanReasonId == viewModel.plantItems[i].cleanReasonId) {
                                    ToastUtils.showToast(this@CleanActivity, "同开间号不能选择相同清理原因")
                                    return@OnFocusChangeListener
                                }
                            }
                        }
                    }
                }
                val etHeadCount = holder.getView<EditText>(R.id.et_head_count)
                val etPlantCount = holder.getView<EditText>(R.id.et_plant_count)
                etHeadCount.isFocusable = viewModel.bayNum != null
                etHeadCount.isFocusableInTouchMode = viewModel.bayNum != null
                etHeadCount.setOnClickListener {
                    checkBayInfo()

                }
                val oldWatcher = etHeadCount.tag as? TextWatcher
                oldWatcher?.let { etHeadCount.removeTextChangedListener(it) }
                etHeadCount.setText(item.headCount?.toString() ?: "")

                val headWatcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        val input = s?.toString()
                        // Parsing works as in the bay watcher. Zero clears the field. Anything
                        // above 10000 is replaced by "10000" with the cursor at its end (5
                        // characters). That replacement re-enters the watcher, passes the check,
                        // and stops there.
                        item.headCount = if (input.isNullOrEmpty()) null else input.toIntOrNull() ?: Int.MAX_VALUE
                        if (item.headCount != null) {
                            if (item.headCount == 0) {
                                etHeadCount.setText("")
                                ToastUtils.showToast(this@CleanActivity, "请输入大于0的整数")
                            } else if (item.headCount!! > 10000) {
                                etHeadCount.setText("10000")
                                etHeadCount.setSelection(5)
                                ToastUtils.showToast(this@CleanActivity, "不能输入大于10,000的数字")
                            }
                        }
                    }
                }
                etHeadCount.addTextChangedListener(headWatcher)
                etHeadCount.tag = headWatcher

                etPlantCount.isFocusable = viewModel.bayNum != null
                etPlantCount.isFocusableInTouchMode = viewModel.bayNum != null
                etPlantCount.setOnClickListener {
                    checkBayInfo()
                }
                val oldWatcher3 = etPlantCount.tag as? TextWatcher
                oldWatcher3?.let { etPlantCount.removeTextChangedListener(it) }
                etPlantCount.setText(item.plantCount?.toString() ?: "")
                val plantWatcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        val input = s?.toString()
                        // Same rules as head count: empty becomes null, 0 is cleared, and values
                        // over 10000 are clamped to 10000.
                        item.plantCount = if (input.isNullOrEmpty()) null else input.toIntOrNull() ?: Int.MAX_VALUE
                        if (item.plantCount != null) {
                            if (item.plantCount == 0) {
                                etPlantCount.setText("")
                                ToastUtils.showToast(this@CleanActivity, "请输入大于0的整数")
                            } else if (item.plantCount!! > 10000) {
                                etPlantCount.setText("10000")
                                etPlantCount.setSelection(5)
                                ToastUtils.showToast(this@CleanActivity, "不能输入大于10,000的数字")
                            }
                        }
                    }
                }
                etPlantCount.addTextChangedListener(plantWatcher)
                etPlantCount.tag = plantWatcher

            }
        }
        adapter?.let { quickAdapter ->
            val header = layoutInflater.inflate(R.layout.header_clean, null)
            val btnAdd = header.findViewById<ImageButton>(R.id.btn_add)
            btnAdd.setOnClickListener { v: View ->
                if (quickAdapter.data.size == 10) {
                    ToastUtils.showToast(this@CleanActivity, "最多添加10个")
                    return@setOnClickListener
                }

                // Both lists grow together to keep their indexes matched.
                viewModel.plantItems.add(CleanPlantItemBean())
                viewModel.selectedReasons.add(SelectedCleanReasonBean())
                // After the add, the new last entry has index size - 1 and therefore adapter
                // position size. With 3 entries, for example, it is inserted at position 3.
                quickAdapter.notifyItemInserted(quickAdapter.data.size)
            }
            quickAdapter.addHeaderView(header)
            quickAdapter.addChildClickViewIds(R.id.btn_delete, R.id.tv_clean_reason)
            // The position here is used as the data index, and its adapter position is taken as
            // position + 1.
            quickAdapter.setOnItemChildClickListener { _, view: View, position: Int ->
                if (view.id == R.id.btn_delete) {
                    // At least one entry must remain.
                    if (viewModel.plantItems.size == 1) {
                        ToastUtils.showToast(this@CleanActivity, "至少要有一条数据")
                        return@setOnItemChildClickListener
                    }
                    // Removing from both lists keeps plantItems and selectedReasons aligned.
                    viewModel.plantItems.removeAt(position)
                    viewModel.selectedReasons.removeAt(position)
                    quickAdapter.notifyItemRemoved(position + 1)
                } else if (view.id == R.id.tv_clean_reason) {
                    // Without loaded reasons the picker would be empty, so it shows a toast and
                    // requests the reasons again.
                    if (viewModel.reasonList.isNullOrEmpty()) {
                        ToastUtils.showToast(this@CleanActivity, "植株清理原因获取失败，请稍后再试");
                        viewModel.handleIntent(CleanIntent.GetCleanReasons)
                        return@setOnItemChildClickListener
                    }
                    KeyboardHelper.hideKeyboard(this@CleanActivity, view);
                    showReasonDialog(view, position);
                }
            }
            binding.recyclerView.adapter = quickAdapter
        }
    }

    /**
     * Opens a two-level reason picker preset to the entry's current parent and child. A pick is
     * rejected when another entry has the same non-null bay number and the same reason source and
     * id. Otherwise the reason id and source go into the plant item, and parent and child go into
     * selectedReasons at the same index.
     */
    private fun showReasonDialog(v: View, position: Int) {

        (DoublePickDialog.newInstance() as DoublePickDialog<CleanPlantReasonBean>)
            .setTitle("请选择清理原因")
            .setItems(viewModel.reasonList.orEmpty())
            .setSelection(
                viewModel.selectedReasons[position].parent,
                viewModel.selectedReasons[position].child
            )
            .setOnPicked { parent, child: CleanPlantReasonBean? ->
                for (i in viewModel.plantItems.indices) { //判断开间和清理原因同时相同则弹出提示
                    if (position != i
                        && viewModel.plantItems[i].bayNum != null
                        && viewModel.plantItems[i].bayNum == viewModel.plantItems[position].bayNum
                        && viewModel.plantItems[i].reasonSource == child?.cleanSource
                        && viewModel.plantItems[i].cleanReasonId == child?.id

                    ) {
                        ToastUtils.showToast(this@CleanActivity, "同开间号不能选择相同清理原因")
                        return@setOnPicked
                    }
                }
                (v as TextView).text = child?.option
                viewModel.plantItems[position].cleanReasonId = child?.id
                viewModel.plantItems[position].reasonSource = child?.cleanSource
                viewModel.selectedReasons[position].parent = parent
                viewModel.selectedReasons[position].child = child
                // 同步刷新列表中对应条目的清理原因显示
                val reasonView = adapter?.getViewByPosition(
                    position + 1,
                    R.id.tv_clean_reason
                )
                (reasonView as? EditText)?.setText(child?.option)
            }
            .show(this)
    }

    /**
     * Submit is sent only from the right button. The result arrives later through submitSuccess.
     */
    private fun showConfirmDialog() {
        ConfirmDialog.newInstance()
            .setMessage("点击确定后所填写开间的对应头数将会减少，确定进行操作吗？")
            .setRightButton { dialog ->
                viewModel.handleIntent(CleanIntent.Submit)
                dialog.dismiss()
            }
            .show(this)
    }

    private fun showDatePicker(validDate: PlantValidDateBean) {
        val dialog = DatePickDialog.newInstance().setTitle("请选择清理日期")
        val start = validDate.operateDateStart
        val end = validDate.operateDateEnd
        // The range is limited only when both bounds are present; if either is missing, the picker
        // uses its own default range.
        if (!start.isNullOrEmpty() && !end.isNullOrEmpty()) {
            dialog.setDateRange(DateUtils.parseDate(start), DateUtils.parseDate(end))
        }
        // Reopens the picker on the date already chosen. operateDate is kept in the same string
        // format that DateUtils.formatDate produces below.
        if (viewModel.operateDate != null) {
            dialog.setSelectedDate(DateUtils.parseDate(viewModel.operateDate!!))
        }
        dialog.setOnDatePicked { date ->
            val dateStr = DateUtils.formatDate(date)
            viewModel.operateDate = dateStr
            binding.dateText.text = dateStr
        }.show(this)
    }

    /**
     * Passes the current greenhouse id and row/side so the dialog can preselect. A new pick
     * discards every entry and reason, because they belonged to the previous row, and leaves one
     * blank pair so the list is never empty.
     */
    private fun showRowSelectDialog() {
        val greenHouse = GreenHouseManager.instance.greenHouse
        RowSelectDialog.newInstance(greenHouse?.greenHouseId, viewModel.rowSide) { rowSide ->
            viewModel.rowSide = rowSide
            binding.rowText.text = rowSide
            viewModel.plantItems.clear()
            viewModel.plantItems.add(CleanPlantItemBean())
            viewModel.selectedReasons.clear()
            viewModel.selectedReasons.add(SelectedCleanReasonBean())
            adapter?.notifyDataSetChanged()
        }.setTitle("请选择清理行/面").show(this)
    }

}

/**
 * Private aliases that give the generated binding fields readable names inside this file.
 */
private val ActivityCleanBinding.bottomExplainText get() = tvBottomExplain
private val ActivityCleanBinding.dateLayout get() = clDate
private val ActivityCleanBinding.rowLayout get() = clRow
private val ActivityCleanBinding.dateText get() = tvDate
private val ActivityCleanBinding.rowText get() = tvRow

/**
 * Every dialog in this file is shown through showWhenResumed.
 */
private fun BaseDialog<*>.show(activity: AppCompatActivity) = showWhenResumed(activity)
