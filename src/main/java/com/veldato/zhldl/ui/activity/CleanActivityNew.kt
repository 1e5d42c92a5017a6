/*
 * Drives a form for recording plant clean-up in a greenhouse: the user picks a greenhouse, a date,
 * rows or sides, and for each row a list of entries with a bay number, head count, plant count and
 * clean reason. All form state lives in viewModel.plantItems. That is a mutable list of rows, each
 * holding a mutable list of entries, and the adapters, text watchers and dialogs edit these lists
 * in place. The outer adapter shows the rows between an inflated header and footer and binds a
 * nested adapter for each row's entries. View-model LiveData opens the date and greenhouse
 * pickers, refreshes the list and finishes the screen. A greenhouse must be chosen before the date
 * or rows can be picked, and the entry fields only take focus once viewModel.bayNum is known.
 */
package com.veldato.zhldl.ui.activity

import androidx.appcompat.app.AppCompatActivity
import com.common.lib.base.ui.dialog.BaseDialog
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.state.PayState
import app.util.DateUtils
import app.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.lib.util.KeyboardHelper
import com.common.lib.util.setSafeClickListener
import com.veldato.zhldl.R
import com.veldato.zhldl.base.ui.base.activity.GYBaseVMActivity
import com.veldato.zhldl.base.ui.dialog.ConfirmDialog
import com.veldato.zhldl.base.ui.dialog.DatePickDialog
import com.veldato.zhldl.base.ui.dialog.DoublePickDialog
import com.veldato.zhldl.bean.CleanPlantItemBean
import com.veldato.zhldl.bean.CleanPlantItemBeanNew
import com.veldato.zhldl.bean.PlantValidDateBean
import com.veldato.zhldl.bean.ValueLabelTreeBean
import com.veldato.zhldl.databinding.ActivityPlantMaintenanceListBinding
import com.veldato.zhldl.databinding.FooterPlantMaintenanceBinding
import com.veldato.zhldl.databinding.HeaderPlantMaintenanceBinding
import com.veldato.zhldl.ui.dialog.CleanReasonDialog
import com.veldato.zhldl.ui.dialog.RowSelectDialog
import com.veldato.zhldl.vm.CleanViewModelNew

/**
 * Rows and their entries are reached by adapter position, and the outer list has one header, so
 * row index n sits at adapter position n + 1 in every notify and lookup call.
 */
class CleanActivityNew :
    GYBaseVMActivity<ActivityPlantMaintenanceListBinding, CleanViewModelNew>() {

    /**
     * Outer adapter, kept so that observers and dialogs can refresh rows after editing
     * viewModel.plantItems.
     */
    private var adapter: BaseQuickAdapter<CleanPlantItemBeanNew, BaseViewHolder>? = null
    private var mHeaderBinding: HeaderPlantMaintenanceBinding? = null
    private var mFooterBinding: FooterPlantMaintenanceBinding? = null
    /**
     * Last entry bay field that gained focus; the greenhouse picker detaches its bay watcher
     * before resetting the form.
     */
    private var bayEditText: EditText? = null

    override fun getToolbarTitle() = "清理"
    override fun getToolbarSubtitle() = "提交"
    override fun isToolbarEnabled() = true

    override fun initData() {
        setupRecycler()
    }

    /**
     * Submission runs in two steps: the view model validates first, and the confirm dialog opens
     * only when the callback reports true.
     */
    override fun onToolbarActionClick(view: View) {
        KeyboardHelper.hideKeyboard(this, view)
        viewModel.validateAndSubmit {
            if (it) {
                showSubmitConfirm()
            }
        }
    }

    /**
     * Observers are registered here, before initData2 sends its first intent, so results from that
     * intent reach the UI.
     */
    override fun initView() {
        viewModel.validDateData.observe(this) { showDatePicker(it) }
        // A newly loaded bay count changes focusability and bay limits in every entry row, so all
        // rows are rebound.
        viewModel.bayNumData.observe(this) { adapter?.notifyDataSetChanged() }
        // Any submit result ends the screen with RESULT_OK, whatever value is emitted.
        viewModel.submitResult.observe(this) {
            setResult(RESULT_OK)
            finish()
        }
        viewModel.greenhouseListData.observe(this) { trees ->
            showRoomPicker(trees)
        }
    }

    override fun initData2() {
        viewModel.handleIntent(PayState.PayIdle)
    }

    // Shows a hint and returns false while the greenhouse or the bay count is missing.
    private fun checkCanEditBay(): Boolean {
        if (viewModel.greenhouse == null) {
            ToastUtils.showToast(this, "请选择温室")
            return false
        }
        // A missing bay count triggers PaySuccess, the same intent the greenhouse picker sends
        // after clearing bayNum, and this tap is refused for now.
        if (viewModel.bayNum == null) {
            ToastUtils.showToast(this, "开间信息获取失败，请稍后再试")
            viewModel.handleIntent(PayState.PaySuccess)
            return false
        }
        return true
    }

    private fun setupRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter wraps the view model's own list rather than a copy, so adding, removing or
        // clearing items there must be followed by a matching notify call.
        val clSetwd = viewModel.plantItems
        val rowAdapter = object : BaseQuickAdapter<CleanPlantItemBeanNew, BaseViewHolder>(
            R.layout.item_clean_new,
            clSetwd
        ) {
            // Every bind builds a new nested adapter over the row's entry list, so entry edits
            // write straight into that row's bean.
            override fun convert(holder: BaseViewHolder, item: CleanPlantItemBeanNew) {
                val rowSide = item.rowSide
                holder.setText(R.id.tv_row, rowSide)
                val rvItem = holder.getView<RecyclerView>(R.id.recycler_view)
                setupItemRecycler(rvItem, item.plantMaintainExtraRequests)
            }
        }

        mHeaderBinding = HeaderPlantMaintenanceBinding.inflate(
            layoutInflater,
            binding.recyclerView,
            false
        )
        // The header holds the greenhouse and date pickers; greenhouse selection arrives later
        // through greenhouseListData.
        mHeaderBinding?.run {
            tvDateDesc.text = "清理日期"
            tvDetailDesc.text = "清理详情"
            clGreenhouse.setSafeClickListener {
                viewModel.handleIntent(PayState.PayLoading)
            }
            // A date can only be picked after a greenhouse is chosen; the dialog itself opens from
            // the validDateData observer.
            clDate.setSafeClickListener {
                KeyboardHelper.hideKeyboard(this@CleanActivityNew, mHeaderBinding!!.clDate)
                if (viewModel.greenhouse == null) {
                    ToastUtils.showToast(this@CleanActivityNew, "请选择温室")
                    return@setSafeClickListener
                }
                viewModel.handleIntent(PayState.PayCancel)
            }
            rowAdapter.addHeaderView(root)
        }

        mFooterBinding = FooterPlantMaintenanceBinding.inflate(
            layoutInflater,
            binding.recyclerView,
            false
        )
        mFooterBinding?.run {
            tvAdd.text = "添加清理行号/面"
            tvBottomExplain.text =
                " 清理完成后：\n1、所选择行面的开间就会减少所填写的数值；\n2、该行面的每面实际头数&株数就会减少所有开间头数&株数之和。"
            // Rows are capped at 20. A new row starts with no row/side and a single empty entry.
            llAdd.setSafeClickListener {
                if (viewModel.plantItems.size == 20) {
                    ToastUtils.showToast(this@CleanActivityNew, "最多添加20个")
                    return@setSafeClickListener
                }
                viewModel.plantItems.add(
                    CleanPlantItemBeanNew(null, mutableListOf(
                        CleanPlantItemBean()
                    ))
                )
                // The new row's list index is size - 1, so with the header its adapter position is
                // size; for example, the 3rd row goes to adapter position 3.
                rowAdapter.notifyItemInserted(viewModel.plantItems.size)
                // The delete button appears only when more than one row exists, so the last
                // remaining row can't be removed.
                flDelete.visibility = if (viewModel.plantItems.size == 1) View.GONE else View.VISIBLE
            }
            flDelete.setSafeClickListener {
                showDeleteRowConfirm(flDelete)
            }
        }
        rowAdapter.addFooterView(mFooterBinding!!.root)
        rowAdapter.addChildClickViewIds(R.id.cl_row, R.id.btn_add)
        // Row child clicks: cl_row opens the row/side picker, which needs a greenhouse, and
        // btn_add appends an entry to that row.
        rowAdapter.setOnItemChildClickListener { baseQuickAdapter, view, position ->
            if (view.id == R.id.cl_row) {
                KeyboardHelper.hideKeyboard(this, view)
                if (viewModel.greenhouse == null) {
                    ToastUtils.showToast(this, "请选择温室")
                    return@setOnItemChildClickListener
                }
                showRowSelectDialog(position)
            } else if (view.id == R.id.btn_add) {
                // Each row allows at most 10 entries.
                if (viewModel.plantItems[position].plantMaintainExtraRequests.size == 10) {
                    ToastUtils.showToast(this, "最多添加10个")
                    return@setOnItemChildClickListener
                }
                viewModel.plantItems[position].plantMaintainExtraRequests.add(
                    CleanPlantItemBean()
                )
                // The nested RecyclerView is found at position + 1 because of the header; if the
                // row isn't laid out, the cast gives null and no notify happens.
                val view = adapter?.getViewByPosition(
                    position + 1,
                    R.id.recycler_view
                ) as? RecyclerView
                view?.adapter?.notifyItemInserted(
                    viewModel.plantItems[position].plantMaintainExtraRequests.lastIndex
                )
            }
        }
        adapter = rowAdapter
        binding.recyclerView.adapter = rowAdapter
    }

    /**
     * Binds one row's entries. Each entry's fields write into its CleanPlantItemBean as the text
     * changes, and the row's delete and reason clicks edit the same list.
     */
    private fun setupItemRecycler(rv: RecyclerView, plantMaintainExtraRequests: MutableList<CleanPlantItemBean>) {
        rv.layoutManager = LinearLayoutManager(this)
        val adapter =
            object : BaseQuickAdapter<CleanPlantItemBean, BaseViewHolder>(
                R.layout.item_clean_item_new,
                plantMaintainExtraRequests
            ) {
                override fun convert(holder: BaseViewHolder, item: CleanPlantItemBean) {
                    // Views are recycled, so the watcher stored in each field's tag is removed
                    // before the new item's text is set; otherwise that setText would run the old
                    // watcher and write into the previous item.
                    val etHeadCount =
                        holder.getView<EditText>(R.id.et_head_count)
                    val etPlantCount =
                        holder.getView<EditText>(R.id.et_plant_count)
                    (etHeadCount.tag as? TextWatcher)?.let { etHeadCount.removeTextChangedListener(it) }
                    (etPlantCount.tag as? TextWatcher)?.let { etPlantCount.removeTextChangedListener(it) }
                    holder.setText(R.id.tv_clean_reason, item.reasonName)
                    holder.setText(R.id.et_head_count, item.headCount?.toString() ?: "")
                    holder.setText(R.id.et_plant_count, item.plantCount?.toString() ?: "")

                    // Bay, head and plant fields stay unfocusable until the bay count is known;
                    // tapping them calls checkCanEditBay to explain why.
                    val bay = holder.getView<EditText>(R.id.et_bay)
                    var bayWatcher: TextWatcher?
                    bay.isFocusable = viewModel.bayNum != null
                    bay.isFocusableInTouchMode = viewModel.bayNum != null
                    (bay.tag as? TextWatcher)?.let { bay.removeTextChangedListener(it) }
                    bay.setText(item.bayNum?.toString() ?: "")
                    bay.setOnClickListener {
                        checkCanEditBay()
                    }
                    // The bay watcher is created per bind and kept in the tag so the next bind can
                    // remove it.
                    bayWatcher = object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                            // Do nothing.
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                            // Do nothing.
                        }

                        override fun afterTextChanged(s: Editable?) {
                            val content = s?.toString()
                            // Empty text clears the bay; text that won't parse, such as a number
                            // too big for Int, becomes Int.MAX_VALUE so it fails the range check
                            // below.
                            item.bayNum = if (content.isNullOrEmpty()) null else content.toIntOrNull() ?: Int.MAX_VALUE
                            // Without a known bay count, the value is stored but not
                            // range-checked.
                            val maxBayNum = viewModel.bayNum ?: return
                            if (content.isNullOrEmpty()) {
                                return
                            }
                            val newBayNum = content.toIntOrNull() ?: Int.MAX_VALUE
                            // Valid bays run from 1 to the bay count. With 12 bays, typing "15"
                            // shows a hint and clears the field; the watcher then runs again with
                            // empty text and sets item.bayNum to null.
                            if (newBayNum < 1 || newBayNum > maxBayNum) {
                                ToastUtils.showToast(this@CleanActivityNew, "请输入1-${viewModel.bayNum}以内正整数的开间")
                                bay.setText("")
                            }
                        }
                    }
                    bay.addTextChangedListener(bayWatcher)
                    bay.tag = bayWatcher
                    // Losing focus checks the entry; gaining focus records this field in
                    // bayEditText.
                    bay.setOnFocusChangeListener { v, hasFocus ->
                        if (!hasFocus) {
                            // This is the entry's index in the row's list, used to skip the entry
                            // itself in the duplicate scan.
                            val adapterPosition = holder.adapterPosition
                            val bayNumStr = bay.text?.toString()
                            if (bayNumStr.isNullOrEmpty()) {
                                ToastUtils.showToast(this@CleanActivityNew, "请输入开间")
                                return@setOnFocusChangeListener
                            }
                            val bayNum = bayNumStr.toIntOrNull() ?: Int.MAX_VALUE
                            // The duplicate check needs a chosen reason; entries without one are
                            // skipped.
                            if (item.cleanReasonId == null) {
                                return@setOnFocusChangeListener
                            }
                            for ((i, c) in plantMaintainExtraRequests.withIndex()) {
                                if (i == adapterPosition) {
                                    continue
                                }
                                // Two entries clash when they share a non-null bay number, reason
                                // source and reason id. The scan only shows a hint; the values
                                // stay as typed.
                                if (c.bayNum != null
                                    && bayNum == c.bayNum
                                    && item.reasonSource == c.reasonSource
                                    && item.cleanReasonId == c.cleanReasonId
                                ) {
                                    ToastUtils.showToast(this@CleanActivityNew, "同开间号不能选择相同清理原因")
                                    return@setOnFocusChangeListener
                                }
                            }
                        } else {
                            bayEditText = bay
                        }
                    }

                    // Head count follows the same gating and tag-based watcher swap as the bay
                    // field.
                    etHeadCount.isFocusable = viewModel.bayNum != null
                    etHeadCount.isFocusableInTouchMode = viewModel.bayNum != null
                    etHeadCount.setText(item.headCount?.toString() ?: "")
                    etHeadCount.setOnClickListener {
                        checkCanEditBay()
                    }

                    val headCountWatcher: TextWatcher =
                        object : TextWatcher {
                            override fun beforeTextChanged(
                                s: CharSequence?,
                                start: Int,
                                count: Int,
                                after: Int
                            ) {
                            }

                            override fun onTextChanged(
                                s: CharSequence?,
                                start: Int,
                                before: Int,
                                count: Int
                            ) {
                            }

                            override fun afterTextChanged(s: Editable?) {
                                val content = s?.toString()
                                // Parsing matches the bay field, so an overflowing input becomes
                                // Int.MAX_VALUE and is clamped below.
                                item.headCount =
                                    if (content.isNullOrEmpty()) null else content.toIntOrNull() ?: Int.MAX_VALUE
                                val headCount = item.headCount
                                if (headCount == null) {
                                    return
                                }
                                // Zero is cleared, which re-runs the watcher with empty text and
                                // sets headCount to null. Values above 10000 are replaced by
                                // "10000" with the cursor at the end (index 5, its length); for
                                // example, typing 12000 ends as 10000, and the second watcher pass
                                // leaves it unchanged.
                                if (headCount == 0) {
                                    etHeadCount.setText("")
                                    ToastUtils.showToast(this@CleanActivityNew, "请输入大于0的整数")
                                } else if (headCount > 10000) {
                                    etHeadCount.setText("10000")
                                    etHeadCount.setSelection(5)
                                    ToastUtils.showToast(this@CleanActivityNew, "不能输入大于10,000的数字")
                                }
                            }
                        }
                    etHeadCount.addTextChangedListener(headCountWatcher)
                    etHeadCount.tag = headCountWatcher

                    // Plant count uses the same gating, parsing and limits as head count.
                    etPlantCount.isFocusable = viewModel.bayNum != null
                    etPlantCount.isFocusableInTouchMode = viewModel.bayNum != null
                    etPlantCount.setText(item.plantCount?.toString() ?: "")
                    etPlantCount.setOnClickListener {
                        checkCanEditBay()
                    }

                    val plantCountWatcher: TextWatcher =
                        object : TextWatcher {
                            override fun beforeTextChanged(
                                s: CharSequence?,
                                start: Int,
                                count: Int,
                                after: Int
                            ) {
                            }

                            override fun onTextChanged(
                                s: CharSequence?,
                                start: Int,
                                before: Int,
                                count: Int
                            ) {
                            }

                            override fun afterTextChanged(s: Editable?) {
                                val content = s?.toString()
                                // As with head count, empty text gives null, zero is cleared and
                                // values above 10000 are clamped to 10000.
                                item.plantCount = if (content.isNullOrEmpty()) null else content.toIntOrNull() ?: Int.MAX_VALUE
                                val plantCount = item.plantCount
                                if (plantCount == null) {
                                    return
                                }
                                if (plantCount == 0) {
                                    etPlantCount.setText("")
                                    ToastUtils.showToast(this@CleanActivityNew, "请输入大于0的整数")
                                } else if (plantCount > 10000) {
                                    etPlantCount.setText("10000")
                                    etPlantCount.setSelection(5)
                                    ToastUtils.showToast(this@CleanActivityNew, "不能输入大于10,000的数字")
                                }
                            }
                        }
                    etPlantCount.addTextChangedListener(plantCountWatcher)
                    etPlantCount.tag = plantCountWatcher
                }
            }
        // The nested adapter handles delete and reason-picker clicks; its positions have no
        // header, so i indexes the row's entry list directly.
        adapter.addChildClickViewIds(R.id.btn_delete, R.id.tv_clean_reason)
        adapter.setOnItemChildClickListener { baseQuickAdapter, view, i ->
            if (view.id == R.id.btn_delete) {
                // Each row must keep at least one entry.
                if (plantMaintainExtraRequests.size == 1) {
                    ToastUtils.showToast(this, "至少要有一条数据")
                    return@setOnItemChildClickListener
                }
                plantMaintainExtraRequests.removeAt(i)
                adapter.notifyItemRemoved(i)
            } else if (view.id == R.id.tv_clean_reason) {
                val reasons = viewModel.cleanReasons

                // If clean reasons are missing, PayIdle is sent again (the same intent initData2
                // sends) and the picker isn't opened.
                if (reasons.isNullOrEmpty()) {
                    ToastUtils.showToast(this, "植株清理原因获取失败，请稍后再试")
                    viewModel.handleIntent(PayState.PayIdle)
                    return@setOnItemChildClickListener
                }
                KeyboardHelper.hideKeyboard(this, view)
                showCleanReasonDialog(view, plantMaintainExtraRequests, i)
            }
        }
        rv.adapter = adapter
    }

    /**
     * Both range bounds must be non-empty for a range to be set. A date already chosen is
     * preselected, and a pick updates both the view model and the header.
     */
    private fun showDatePicker(date: PlantValidDateBean) {
        val pickDialog = DatePickDialog.newInstance().setTitle("请选择清理日期")
        date.operateDateStart.takeIf { !it.isNullOrEmpty() }?.let { start ->
            date.operateDateEnd.takeIf { !it.isNullOrEmpty() }?.let { end ->
                pickDialog.setDateRange(
                    DateUtils.parseDate(start),
                    DateUtils.parseDate(end),
                )
            }
        }
        viewModel.operateDate?.let { operateDate ->
            pickDialog.setSelectedDate(DateUtils.parseDate(operateDate))
        }
        pickDialog.setOnDatePicked { selected ->
            val dateStr = DateUtils.formatDate(selected)
            viewModel.operateDate = dateStr
            mHeaderBinding?.tvDate?.text = dateStr
        }.show(this)
    }

    /**
     * The picker gets the greenhouse value and the row's current row/side; the callback receives
     * the chosen row/side.
     */
    private fun showRowSelectDialog(position: Int) {
        RowSelectDialog.newInstance(
            viewModel.greenhouse?.value,
            viewModel.plantItems[position].rowSide
        ) {
            // A row/side already used by any row is rejected, including one that is the same as
            // this row's current value.
            if (viewModel.plantItems.any { item -> item.rowSide == it }) {
                ToastUtils.showToast(this, "您已选择过${it}行号/面,不能重复选择")
                return@newInstance
            }
            viewModel.plantItems[position].rowSide = it
            // 1 + position accounts for the header view.
            adapter?.notifyItemChanged(1 + position)
        }.setTitle("请选择清理行/面").show(this)
    }

    private fun showCleanReasonDialog(
        view: View,
        cleanPlantItemBean: MutableList<CleanPlantItemBean>,
        position: Int
    ) {
        // The dialog opens on the entry's current parent and child reason ids; picking with no
        // child changes nothing.
        CleanReasonDialog.newInstance()
            .withTitle("请选择清理原因")
            .withReasons(viewModel.cleanReasons)
            .withIds(
                cleanPlantItemBean[position].cleanReasonParentId,
                cleanPlantItemBean[position].cleanReasonId
            )
            .withOnPicked { parent, child ->
                if (child == null) {
                    return@withOnPicked
                }
                // Before saving, the picked reason is checked against the row's other entries with
                // the same non-null bay number; a match with the same source and id is rejected.
                for (k in cleanPlantItemBean.indices) {
                    if (position == k) continue
                    val bayNum = cleanPlantItemBean[k].bayNum
                    if (bayNum != null && cleanPlantItemBean[k].bayNum == cleanPlantItemBean[position].bayNum && cleanPlantItemBean[k].reasonSource == child.cleanSource&&cleanPlantItemBean[k].cleanReasonId==child.id) {
                        ToastUtils.showToast(this, "同开间号不能选择相同清理原因")
                        return@withOnPicked
                    }
                }
                (view as TextView).text = child.option
                // The reason id, parent id, source and name are stored together, and the clash
                // checks above compare id and source.
                cleanPlantItemBean[position].cleanReasonId = child.id
                cleanPlantItemBean[position].cleanReasonParentId = parent?.id
                cleanPlantItemBean[position].reasonSource = child.cleanSource
                cleanPlantItemBean[position].reasonName = child.name
            }
            .show(this)
    }

    /**
     * Choosing a greenhouse resets the whole form: bay count, date, and all rows back to one row
     * holding one empty entry.
     */
    private fun showRoomPicker(rooms: List<ValueLabelTreeBean>) {
        (DoublePickDialog.newInstance() as DoublePickDialog<ValueLabelTreeBean>)
            .setTitle("请选择温室")
            .setItems(rooms)
            .setSelection(viewModel.baseBean, viewModel.greenhouse)
            .setOnPicked { baseBean, greenhouseBean ->
                viewModel.baseBean = baseBean
                viewModel.greenhouse = greenhouseBean
                // bayNum is cleared so that entry fields become unfocusable until PaySuccess, sent
                // at the end, brings a new value.
                viewModel.bayNum = null
                viewModel.operateDate = null
                viewModel.plantItems.clear()
                viewModel.plantItems.add(
                    CleanPlantItemBeanNew(null, mutableListOf(
                        CleanPlantItemBean(
                        )
                    )) )
                mHeaderBinding?.tvGreenhouse?.text = greenhouseBean?.label
                mHeaderBinding?.tvDate?.text = ""
                mFooterBinding?.flDelete?.visibility = View.GONE
                // The last focused bay field loses its watcher before the rebind, so text cleared
                // during the reset isn't written into a bean through a stale watcher.
                if (bayEditText != null) {
                    val bayWatch = bayEditText!!.tag
                    if (bayWatch is TextWatcher) {
                        bayEditText!!.removeTextChangedListener(bayWatch)
                    }
                }
                // The list was cleared and refilled in place, so a full refresh is used instead of
                // per-item notifies.
                adapter?.notifyDataSetChanged()
                viewModel.handleIntent(PayState.PaySuccess)
            }.show(this)
    }

    /**
     * The confirm button sends PayFailed and closes the dialog; the result comes back through
     * submitResult.
     */
    private fun showSubmitConfirm() {
        ConfirmDialog.newInstance()
            .setMessage("点击确定后所填写开间的对应头数将会减少，确定进行操作吗？")
            .setRightButton {
                viewModel.handleIntent(PayState.PayFailed)
                it.dismiss()
            }
            .show(this)
    }

    /**
     * Only the last row can be deleted. After removal, the old last index equals the new size, so
     * its adapter position is size + 1; for example, going from 3 rows to 2 notifies position 3.
     */
    private fun showDeleteRowConfirm(flDelete: View) {
        ConfirmDialog.newInstance()
            .setMessage("确定要删除该清理行号/面吗？")
            .setRightButton {
                it.dismiss()
                viewModel.plantItems.removeAt(viewModel.plantItems.lastIndex)
                flDelete.visibility = if (viewModel.plantItems.size == 1) View.GONE else View.VISIBLE
                adapter?.notifyItemRemoved(viewModel.plantItems.size + 1)
            }
            .show(this)
    }
}

/**
 * Every dialog here is shown through showWhenResumed, with this activity passed in.
 */
private fun BaseDialog<*>.show(activity: AppCompatActivity) = showWhenResumed(activity)
