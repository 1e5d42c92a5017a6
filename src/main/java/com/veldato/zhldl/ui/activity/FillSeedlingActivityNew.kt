/*
 * Runs a form for recording seedling replacement: a header picks a greenhouse and a date, a list
 * holds row/side entries, each with a nested list of bay entries for head and plant counts, and a
 * footer adds or removes row/side entries. Every edit is written straight into the bean objects in
 * viewModel.plantItems, which back both the outer adapter and each nested adapter. The activity
 * talks to the view model by sending PayState values through sendEvent, and reacts to four
 * LiveData streams that open dialogs, refresh the list or finish with RESULT_OK. A greenhouse must
 * be chosen before the date or rows can be used, and bay fields accept focus only once
 * viewModel.bayCount is known.
 */
package com.veldato.zhldl.ui.activity

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.state.PayState
import app.util.DateUtils
import app.util.ToastUtils
import androidx.appcompat.app.AppCompatActivity
import com.common.lib.base.ui.dialog.BaseDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.lib.util.KeyboardHelper
import com.common.lib.util.ViewUtils
import com.veldato.zhldl.R
import com.veldato.zhldl.base.ui.base.activity.GYBaseVMActivity
import com.veldato.zhldl.base.ui.dialog.ConfirmDialog
import com.veldato.zhldl.base.ui.dialog.DatePickDialog
import com.veldato.zhldl.base.ui.dialog.DoublePickDialog
import com.veldato.zhldl.bean.FillPlantItemBean
import com.veldato.zhldl.bean.FillPlantItemBeanNew
import com.veldato.zhldl.bean.PlantValidDateBean
import com.veldato.zhldl.bean.ValueLabelTreeBean
import com.veldato.zhldl.databinding.ActivityPlantMaintenanceListBinding
import com.veldato.zhldl.databinding.FooterPlantMaintenanceBinding
import com.veldato.zhldl.databinding.HeaderPlantMaintenanceBinding
import com.veldato.zhldl.ui.dialog.RowSelectDialog
import com.veldato.zhldl.vm.FillSeedlingViewModelNew

class FillSeedlingActivityNew :
    GYBaseVMActivity<ActivityPlantMaintenanceListBinding, FillSeedlingViewModelNew>() {

    /**
     * Outer adapter over viewModel.plantItems. It has one header view, so a data index i sits at
     * adapter position i + 1.
     */
    private var recyclerAdapter: BaseQuickAdapter<FillPlantItemBeanNew, *>? = null
    /**
     * The bay field that last gained focus, kept so its TextWatcher can be detached when the
     * greenhouse changes.
     */
    private var focusedEditText: EditText? = null
    /**
     * Header and footer bindings are kept so dialog callbacks can later update their texts and the
     * delete button's visibility.
     */
    private var headerBinding: HeaderPlantMaintenanceBinding? = null
    private var footerBinding: FooterPlantMaintenanceBinding? = null

    override fun getToolbarTitle() = "补苗"

    /**
     * The subtitle acts as the submit action, handled in onToolbarActionClick.
     */
    override fun getToolbarSubtitle() = "提交"

    override fun isToolbarEnabled() = true

    override fun onToolbarActionClick(view: View) {
        KeyboardHelper.hideKeyboard(this@FillSeedlingActivityNew, view)
        // Submitting only hides the keyboard and sends PayFailed; the view model decides what
        // happens next.
        viewModel.sendEvent(PayState.PayFailed)
    }

    /**
     * Subscribes to the view model's outputs: date bounds open the date picker, greenhouse rows
     * open the greenhouse picker, refreshEvent rebinds the whole list, and finishEvent closes the
     * screen with RESULT_OK.
     */
    override fun initData2() {
        // 订阅数据变化
        viewModel.dateBean.observe(this) { bean ->
            showDatePicker(bean)
        }

        viewModel.refreshEvent.observe(this) {
            recyclerAdapter?.notifyDataSetChanged()
        }

        viewModel.finishEvent.observe(this) {
            setResult(Activity.RESULT_OK)
            finish()
        }

        viewModel.rowsEvent.observe(this) { rows ->
            // 显示温室选择弹窗
            showGreenhouseDialog(rows)
        }
    }

    override fun initData() {
    }

    override fun initView() {
        setupRecycler()
    }

    private fun setupRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Each bind of a row/side item builds a fresh nested adapter on that item's own
        // plantMaintainExtraRequests list, so nested edits land in the bean and not in a copy.
        recyclerAdapter = object : BaseQuickAdapter<FillPlantItemBeanNew, BaseViewHolder>(
            R.layout.item_feed_seeding_new, viewModel.plantItems
        ) {
            override fun convert(holder: BaseViewHolder, item: FillPlantItemBeanNew) {
                holder.setText(R.id.tv_row, item.rowSide)
                setupItemRecycler(
                    holder.getView<RecyclerView>(R.id.recycler_view),
                    item.plantMaintainExtraRequests
                )
            }
        }.apply {
            // 添加header
            headerBinding = HeaderPlantMaintenanceBinding.inflate(
                layoutInflater,
                binding.recyclerView,
                false
            )
            headerBinding?.run {
                tvDateDesc.text = "补苗日期"
                tvDetailDesc.text = "补苗详情"

                // Sends PayLoading; the greenhouse rows come back through rowsEvent and open
                // showGreenhouseDialog.
                ViewUtils.setSafeClickListener(clGreenhouse, clickAction = {
                    viewModel.sendEvent(PayState.PayLoading)
                })
                // Date choice needs a greenhouse first; PayCancel is then sent, and the date
                // bounds arrive through dateBean.
                ViewUtils.setSafeClickListener(clDate, clickAction = {
                    KeyboardHelper.hideKeyboard(this@FillSeedlingActivityNew, headerBinding!!.clDate)

                    if (viewModel.secondSelected == null) {
                        ToastUtils.showToast(this@FillSeedlingActivityNew, "请选择温室")
                        return@setSafeClickListener
                    }
                    viewModel.sendEvent(PayState.PayCancel)
                })

                addHeaderView(root)
            }
            // 添加footer
            footerBinding = FooterPlantMaintenanceBinding.inflate(
                layoutInflater,
                binding.recyclerView,
                false
            )
            footerBinding?.run {
                tvAdd.text = "添加补苗行号/面"
                tvBottomExplain.text =
                    "补苗完成后：\n1、所选择行面的开间就会增加所填写的数值；\n2、该行面的每面实际头数&株数就会增加所有开间头数&株数之和。"
                // Caps the list at 20 row/side entries. A new entry starts with no row chosen and
                // one blank bay line.
                ViewUtils.setSafeClickListener(llAdd, clickAction = {
                    if (viewModel.plantItems.size == 20) {
                        ToastUtils.showToast(this@FillSeedlingActivityNew, "最多添加20个")
                        return@setSafeClickListener
                    }
                    viewModel.plantItems.add(
                        FillPlantItemBeanNew(
                            null,
                            mutableListOf(FillPlantItemBean())
                        )
                    )
                    this@apply.notifyItemInserted(viewModel.plantItems.size)
                    flDelete.visibility =
                        if (viewModel.plantItems.size == 1) View.GONE else View.VISIBLE
                })
                ViewUtils.setSafeClickListener(flDelete, clickAction = {
                    showDeleteConfirm(flDelete)
                })
            }
            addFooterView(footerBinding!!.root)

            // Both ids must be registered here, or the child click listener below is never called
            // for them.
            addChildClickViewIds(R.id.cl_row, R.id.btn_add)

            // Here position is used as an index into plantItems, while adapter positions include
            // the header; this is why nested views are looked up at position + 1.
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.cl_row -> {
                        KeyboardHelper.hideKeyboard(this@FillSeedlingActivityNew, view)
                        if (viewModel.secondSelected == null) {
                            ToastUtils.showToast(this@FillSeedlingActivityNew, "请选择温室")
                            return@setOnItemChildClickListener
                        }
                        // 显示行号选择弹窗
                        showRowSelectDialog(position)
                    }

                    R.id.btn_add -> {
                        // Caps each row/side entry at 10 bay lines.
                        if (viewModel.plantItems[position].plantMaintainExtraRequests.size == 10) {
                            ToastUtils.showToast(this@FillSeedlingActivityNew, "最多添加10个")
                            return@setOnItemChildClickListener
                        }
                        viewModel.plantItems[position].plantMaintainExtraRequests.add(
                            FillPlantItemBean()
                        )

                        // 获取子RecyclerView并刷新
                        (recyclerAdapter?.getViewByPosition(position + 1, R.id.recycler_view) as? RecyclerView)?.adapter?.notifyItemInserted(
                            viewModel.plantItems[position].plantMaintainExtraRequests.lastIndex
                        )
                    }

                }

            }
        }

        binding.recyclerView.adapter = recyclerAdapter
    }

    /**
     * Binds one row's bay lines. Each line has three EditTexts whose watchers parse text into the
     * line's bean and fix out-of-range values in place.
     */
    private fun setupItemRecycler(
        view: RecyclerView,
        list: MutableList<FillPlantItemBean>
    ) {
        view.layoutManager = LinearLayoutManager(this)
        val adapter = object : BaseQuickAdapter<FillPlantItemBean, BaseViewHolder>(
            R.layout.item_fill_seeding,
            list
        ) {
            override fun convert(holder: BaseViewHolder, item: FillPlantItemBean) {

                val etBay = holder.getView<EditText>(R.id.et_bay).apply {
                    // Without a known bayCount the field cannot take focus, and a tap runs
                    // checkPrerequisites instead, which can ask the view model to load it.
                    isFocusable = viewModel.bayCount != null
                    isFocusableInTouchMode = viewModel.bayCount != null
                    setOnClickListener { checkPrerequisites() }
                }

                // 防止复用时重复添加监听
                (etBay.getTag() as? TextWatcher)?.let {
                    etBay.removeTextChangedListener(it)
                }
                etBay.setText(item.bayNum?.toString() ?: "")

                val watcher1 = object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        val str = s?.toString()
                        // Empty text becomes null. Text that is not a valid Int, such as an
                        // overflowing "99999999999", becomes Int.MAX_VALUE so the range checks
                        // reject it instead of treating it as empty.
                        item.bayNum = if (str.isNullOrEmpty()) null else str.toIntOrNull() ?: Int.MAX_VALUE

                        viewModel.bayCount?.let { maxBay ->
                            if (!str.isNullOrEmpty()) {
                                val bayNum = str.toIntOrNull() ?: Int.MAX_VALUE
                                // For example, with maxBay 12, "13" or "0" is rejected. The field
                                // is cleared, and that clearing fires this watcher again with
                                // empty text, which sets bayNum back to null.
                                if (bayNum < 1 || bayNum > maxBay) {
                                    ToastUtils.showToast(
                                        this@FillSeedlingActivityNew,
                                        "请输入1-${maxBay}以内正整数的开间"
                                    )
                                    etBay.setText("")
                                }
                            }
                        }
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) {
                    }

                }
                etBay.addTextChangedListener(watcher1)
                etBay.setTag(watcher1)

                // Duplicate bay numbers are checked only when focus leaves the field, against the
                // other lines of the same row. The own line is skipped by the nested adapter
                // position; this nested list has no header, so no offset is needed.
                etBay.setOnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        val position = holder.adapterPosition
                        val text = etBay.text?.toString()
                        if (!text.isNullOrEmpty()) {
                            val bayNum = text.toIntOrNull() ?: Int.MAX_VALUE
                            list.forEachIndexed { idx, item ->
                                if (idx != position && item.bayNum == bayNum) {
                                    ToastUtils.showToast(this@FillSeedlingActivityNew, "开间号不能相同")
                                    etBay.setText("")
                                    return@setOnFocusChangeListener
                                }
                            }

                        } else {
                            ToastUtils.showToast(this@FillSeedlingActivityNew, "请输入开间")
                        }
                    } else {
                        // Records the field so showGreenhouseDialog can detach its watcher later.
                        focusedEditText = etBay
                    }
                }
                val etHeadCount = holder.getView<EditText>(R.id.et_head_count)
                val etPlantCount = holder.getView<EditText>(R.id.et_plant_count)

                etHeadCount.apply {
                    isFocusable = viewModel.bayCount != null
                    isFocusableInTouchMode = viewModel.bayCount != null
                    setOnClickListener { checkPrerequisites() }
                }

                // 移除旧监听器
                (etHeadCount.getTag() as? TextWatcher)?.let {
                    etHeadCount.removeTextChangedListener(it)
                }
                etHeadCount.setText(item.headCount?.toString() ?: "")

                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        val str = s?.toString()
                        // Uses the same parsing as the bay field: empty becomes null and an
                        // unparseable value becomes Int.MAX_VALUE.
                        item.headCount = if (str.isNullOrEmpty()) null else str.toIntOrNull() ?: Int.MAX_VALUE

                        val currentHead: Int? = item.headCount
                        currentHead?.let {
                            // For example, 0 is cleared. 12000 is replaced by "10000" with the
                            // cursor at offset 5, its end. That setText fires the watcher again
                            // with 10000, which falls in neither branch, so the loop stops.
                            when (it) {
                                0 -> {
                                    etHeadCount.setText("")
                                    ToastUtils.showToast(this@FillSeedlingActivityNew, "请输入大于0的整数")
                                }

                                in 10001..Int.MAX_VALUE -> {
                                    etHeadCount.setText("10000")
                                    etHeadCount.setSelection(5)
                                    ToastUtils.showToast(this@FillSeedlingActivityNew, "不能输入大于10,000的数字")
                                }
                            }
                        }
                    }
                }.apply { etHeadCount.addTextChangedListener(this) }.also { etHeadCount.setTag(it) }

                etPlantCount.apply {
                    isFocusable = viewModel.bayCount != null
                    isFocusableInTouchMode = viewModel.bayCount != null
                    setOnClickListener { checkPrerequisites() }
                }

                // 移除旧监听器
                (etPlantCount.getTag() as? TextWatcher)?.let {
                    etPlantCount.removeTextChangedListener(it)
                }
                etPlantCount.setText(item.plantCount?.toString() ?: "")

                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                        // 空实现
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) {
                        // 空实现
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // The head count is read from the field, not the bean, so the comparison
                        // matches what is shown on screen.
                        val head = etHeadCount.text?.toString()
                        val str = s?.toString()
                        item.plantCount = if (str.isNullOrEmpty()) null else str.toIntOrNull() ?: Int.MAX_VALUE
                        item.plantCount?.let {
                            if (!head.isNullOrEmpty()) {
                                // For example, head "50" with plant "60" clears the plant field.
                                // An unparseable head counts as Int.MAX_VALUE, so no plant value
                                // fails this check; an empty head skips it.
                                if (it > (head.toIntOrNull() ?: Int.MAX_VALUE)) {
                                    ToastUtils.showToast(this@FillSeedlingActivityNew, "株数不能大于头数")
                                    etPlantCount.setText("")
                                    // Returns from afterTextChanged, so the 0 and 10000 checks
                                    // below are skipped; the setText("") above has already re-run
                                    // this watcher with empty text.
                                    return
                                }
                            }

                            when (it) {
                                0 -> {
                                    etPlantCount.setText("")
                                    ToastUtils.showToast(this@FillSeedlingActivityNew, "请输入大于0的整数")
                                }

                                in 10001..Int.MAX_VALUE -> {
                                    etPlantCount.setText("10000")
                                    etPlantCount.setSelection(5)
                                    ToastUtils.showToast(this@FillSeedlingActivityNew, "不能输入大于10,000的数字")
                                }
                            }
                        }

                    }
                }.apply { etPlantCount.addTextChangedListener(this) }.also { etPlantCount.setTag(it) }
            }
        }
        adapter.addChildClickViewIds(R.id.btn_delete)
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.btn_delete) {
                // Every row keeps at least one bay line.
                if (list.size == 1) {
                    ToastUtils.showToast(this@FillSeedlingActivityNew, "至少要有一条数据")
                    return@setOnItemChildClickListener
                }
                // The list is the bean's own list, so removing here changes viewModel.plantItems
                // directly.
                list.removeAt(position)
                adapter.notifyItemRemoved(position)
            }
        }
        view.adapter = adapter
    }

    /**
     * Checks run in order: the greenhouse first, then the bay limit. A missing bayCount also sends
     * PaySuccess, the same event sent after a greenhouse is picked. The result is not used by the
     * field click handlers.
     */
    private fun checkPrerequisites(): Boolean {
        return when {
            viewModel.secondSelected == null -> {
                ToastUtils.showToast(this, "请选择温室")
                false
            }

            viewModel.bayCount == null -> {
                ToastUtils.showToast(this, "开间信息获取失败，请稍后再试")
                viewModel.sendEvent(PayState.PaySuccess)
                false
            }

            else -> true
        }
    }

    /**
     * Choosing a greenhouse resets everything that depends on it: bayCount, the chosen date, and
     * the list, which goes back to one blank row/side entry with one blank bay line.
     */
    private fun showGreenhouseDialog(rows: List<ValueLabelTreeBean>) {
        (DoublePickDialog.newInstance() as DoublePickDialog<ValueLabelTreeBean>)
            .setTitle("请选择温室")
            .setItems(rows)
            .setSelection(viewModel.firstSelected, viewModel.secondSelected)
            .setOnPicked { first, second ->
                // 刷新全局数据
                viewModel.firstSelected = first
                viewModel.secondSelected = second
                viewModel.bayCount = null
                // 重置已选日期
                viewModel.selectedDateText = null
                // 刷新数据源
                viewModel.plantItems.clear()
                viewModel.plantItems.add(FillPlantItemBeanNew(null, mutableListOf(FillPlantItemBean())))

                headerBinding?.tvGreenhouse?.text = second?.label
                headerBinding?.tvDate?.text = ""
                // Only one entry remains, so delete is hidden, in line with the rule in the add
                // handler.
                footerBinding?.flDelete?.visibility = View.GONE

                // 移除当前输入框的监听器
                focusedEditText?.let { editText ->
                    (editText.tag as? TextWatcher)?.let {
                        // Detaches the watcher of the last focused bay field before the full
                        // refresh, so the rebind does not send its text into the cleared data.
                        editText.removeTextChangedListener(it)
                    }
                }
                recyclerAdapter?.notifyDataSetChanged()


                // Sends PaySuccess, the same event checkPrerequisites sends when bayCount is
                // missing.
                viewModel.sendEvent(PayState.PaySuccess)
            }.show(this)
    }

    private fun showDatePicker(bean: PlantValidDateBean) {
        DatePickDialog.newInstance()
            .setTitle("请选择补苗日期")
            .apply {
                // 设置日期范围
                if (!bean.operateDateStart.isNullOrEmpty() && !bean.operateDateEnd.isNullOrEmpty()) {
                    setDateRange(
                        DateUtils.parseDate(bean.operateDateStart),
                        DateUtils.parseDate(bean.operateDateEnd)
                    )
                }
            }
            .apply {
                // 使用现有日期初始化
                viewModel.selectedDateText?.let {
                    // Reopening the picker starts from the stored date. The value is cleared on
                    // each greenhouse change, so a new greenhouse starts without one.
                    setSelectedDate(DateUtils.parseDate(it))
                }
            }
            .setOnDatePicked { date ->
                viewModel.selectedDateText = DateUtils.formatDate(date)
                headerBinding?.tvDate?.text = viewModel.selectedDateText
            }
            .show(this)
    }

    private fun showDeleteConfirm(view: View) {
        ConfirmDialog.newInstance()
            .setMessage("确定要删除该补苗行号/面吗？")
            .setRightButton {
                it.dismiss()
                // Always removes the last entry, whatever row the user was viewing.
                viewModel.plantItems.removeAt(viewModel.plantItems.lastIndex)
                view.visibility =
                    if (viewModel.plantItems.size == 1) View.GONE else View.VISIBLE
                // After removal, the old last index equals the new size, and the header adds one.
                // For example, 3 items become 2, so adapter position 3 is removed.
                recyclerAdapter?.notifyItemRemoved(viewModel.plantItems.size + 1)
            }
            .show(this)
    }

    private fun showRowSelectDialog(position: Int) {
        val rows: ValueLabelTreeBean? = viewModel.secondSelected
        RowSelectDialog.newInstance(rows?.value, viewModel.plantItems[position].rowSide) { rowNum ->
            val hasDuplicate = viewModel.plantItems.any { it.rowSide == rowNum }
            if (hasDuplicate) {
                ToastUtils.showToast(this@FillSeedlingActivityNew, "您已选择过${rowNum}行号/面,不能重复选择")
            } else {
                viewModel.plantItems[position].rowSide = rowNum
                (recyclerAdapter as? RecyclerView.Adapter<*>)?.notifyItemChanged(position + 1)
            }
        }.setTitle("请选择补苗行/面").show(this)
    }

}

/**
 * Lets each dialog chain end with show(this); the dialog is passed to showWhenResumed with this
 * activity. It is private to this file.
 */
private fun BaseDialog<*>.show(activity: AppCompatActivity) = showWhenResumed(activity)
