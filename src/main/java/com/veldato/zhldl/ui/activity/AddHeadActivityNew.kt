/*
 * Builds a screen for entering head additions, where each outer row holds a row/side choice and an
 * inner list of bay number and head count entries. Both list levels are backed directly by mutable
 * lists in the view model: `headItems` and each item's `plantMaintainExtraRequests`. The activity
 * edits those lists in place and then notifies the matching adapter by position. Taps send
 * `PayState` intents to `viewModel.handleIntent`. The LiveData observers then open the greenhouse
 * or date picker, rebind the list when the bay count changes, or close the screen on submit.
 * Picking a greenhouse wipes every entry, so the greenhouse has to be chosen before the date, the
 * rows or any bay input.
 */
package com.veldato.zhldl.ui.activity

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.core.view.isVisible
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
import com.common.lib.util.setSafeClickListener
import com.veldato.zhldl.R
import com.veldato.zhldl.base.ui.base.activity.GYBaseVMActivity
import com.veldato.zhldl.base.ui.dialog.ConfirmDialog
import com.veldato.zhldl.base.ui.dialog.DatePickDialog
import com.veldato.zhldl.base.ui.dialog.DoublePickDialog
import com.veldato.zhldl.bean.AddHeadItemBean
import com.veldato.zhldl.bean.AddHeadItemBeanNew
import com.veldato.zhldl.bean.PlantValidDateBean
import com.veldato.zhldl.bean.ValueLabelTreeBean
import com.veldato.zhldl.databinding.ActivityPlantMaintenanceListBinding
import com.veldato.zhldl.databinding.FooterPlantMaintenanceBinding
import com.veldato.zhldl.databinding.HeaderPlantMaintenanceBinding
import com.veldato.zhldl.ui.dialog.RowSelectDialog
import com.veldato.zhldl.vm.AddHeaderViewModelNew

class AddHeadActivityNew : GYBaseVMActivity<ActivityPlantMaintenanceListBinding, AddHeaderViewModelNew>() {

    /**
     * Star-projected so the observers and dialogs can notify the outer list without knowing its
     * item type; stays null until setupRecycler runs.
     */
    private var itemAdapter: BaseQuickAdapter<*, *>? = null
    private var headerBinding: HeaderPlantMaintenanceBinding? = null
    private var footerBinding: FooterPlantMaintenanceBinding? = null
    /**
     * The inner EditText that most recently gained focus; its watcher is detached when a new
     * greenhouse resets the list.
     */
    private var focusedEditText: EditText? = null

    override fun getToolbarTitle(): String = "增头"

    override fun isToolbarEnabled(): Boolean = true

    override fun getToolbarSubtitle(): String = "提交"

    /**
     * The toolbar subtitle works as the submit button: it hides the keyboard and sends PayFailed,
     * and any result comes back through submitSuccess.
     */
    override fun onToolbarActionClick(view: View) {
        KeyboardHelper.hideKeyboard(this, view)
        viewModel.handleIntent(PayState.PayFailed)
    }

    override fun initView() {
        viewModel.validDate.observe(this, ::handleValidDate)


        // A full rebind is needed here because each inner EditText reads viewModel.bayNum for its
        // focusability only while it is bound.
        viewModel.bayNumLive.observe(this, ::onHeadCountChanged)
        viewModel.submitSuccess.observe(this, ::onSaveDone)
        viewModel.labelTreeList.observe(this, ::handleValueLabelList)
    }

    override fun initData() {
        setupRecycler()
    }

    override fun initData2() {

    }
    private val activity: AddHeadActivityNew
        get() = this@AddHeadActivityNew

    // region 事件处理
    @SuppressLint("SetTextI18n")
    private fun setupRecycler() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
        }

        // The adapter wraps viewModel.headItems itself rather than a copy, so every add or remove
        // on that list must be followed by a notify call with a header-adjusted position.
        val adapter = object : BaseQuickAdapter<AddHeadItemBeanNew, BaseViewHolder>(
            R.layout.item_add_head_new,
            viewModel.headItems
        ) {
            override fun convert(holder: BaseViewHolder, item: AddHeadItemBeanNew) {
                holder.setText(R.id.tv_row, item.rowSide)
                // Each outer bind builds a fresh inner adapter over this item's own list, so inner
                // edits write straight into the view model's data.
                setupItemRecycler(holder.getView(R.id.recycler_view), item.plantMaintainExtraRequests)
            }

        }
        headerBinding =
            HeaderPlantMaintenanceBinding.inflate(layoutInflater, binding.recyclerView, false)
        headerBinding?.apply {
            tvDateDesc.text = "增头日期"
            tvDetailDesc.text = "增头详情"

            clGreenhouse.setSafeClickListener {
                viewModel.handleIntent(PayState.PayLoading)
            }

            clDate.setSafeClickListener {
                KeyboardHelper.hideKeyboard(activity, clDate)

                // The date picker needs a greenhouse first; otherwise only a toast is shown.
                if (viewModel.greenhouse != null) {
                    viewModel.handleIntent(PayState.PayCancel)
                } else
                    ToastUtils.showToast(activity, "请选择温室")
            }
        }
        // The header takes adapter position 0, so data index i is shown at adapter position i + 1.
        // Every notify call in this file applies that offset.
        adapter.addHeaderView(headerBinding!!.root)

        footerBinding =
            FooterPlantMaintenanceBinding.inflate(layoutInflater, binding.recyclerView, false)
        footerBinding?.apply {
            tvAdd.text = "添加增头行号/面"
            tvBottomExplain.text = "增头完成后：\n1、所选择行面的开间就会增加所填写的数值；\n" +
                    "2、该行面的每面实际头数&株数就会增加所有开间头数&株数之和。"
            llAdd.setSafeClickListener {
                if (viewModel.headItems.size == 20) {
                    ToastUtils.showToast(activity, "最多添加20个")
                    return@setSafeClickListener
                }
                viewModel.headItems.add(
                    AddHeadItemBeanNew(null, mutableListOf(AddHeadItemBean()))
                )
                // After the add, the new item sits at index size - 1, which is adapter position
                // size. For example, 2 rows become 3, the new index is 2, and the notified
                // position is 3.
                adapter.notifyItemInserted(viewModel.headItems.size)
                // The delete button appears only while more than one row exists, so the last
                // remaining row cannot be removed.
                flDelete.isVisible = viewModel.headItems.size != 1
            }
            flDelete.setSafeClickListener {
                showDeleteRowDialog(flDelete)
            }
        }
        adapter.addFooterView(footerBinding!!.root)

        adapter.addChildClickViewIds(
            R.id.cl_row,
            R.id.btn_add,
        )
        // The code indexes headItems with position directly and adds one only for
        // getViewByPosition, which works in adapter positions that include the header.
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.cl_row -> {
                    KeyboardHelper.hideKeyboard(activity, view)

                    if (viewModel.greenhouse == null) {
                        ToastUtils.showToast(activity, "请选择温室")
                    } else
                        showRowSelectDialog(position)
                }

                R.id.btn_add -> {
                    if (viewModel.headItems[position].plantMaintainExtraRequests.size == 10) {
                        ToastUtils.showToast(activity, "最多添加10个")
                        return@setOnItemChildClickListener
                    }
                    // The inner RecyclerView is looked up through the outer row's view. If that
                    // row is not currently laid out, the safe cast yields null and only the data
                    // list grows until the next bind.
                    viewModel.headItems[position].plantMaintainExtraRequests.add(AddHeadItemBean())
                    (adapter.getViewByPosition(position + 1, R.id.recycler_view) as? RecyclerView)?.adapter?.notifyItemInserted(
                        viewModel.headItems[position].plantMaintainExtraRequests.lastIndex
                    )
                }
            }
        }
        itemAdapter = adapter

        binding.recyclerView.adapter = adapter
    }

    /**
     * Binds one row's bay/head-count entries. This inner adapter has no header, so its positions
     * match list indices.
     */
    private fun setupItemRecycler(
        recyclerView: RecyclerView,
        plantMaintainExtraRequests: MutableList<AddHeadItemBean>
    ) {
        recyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
        }

        val adapter = object : BaseQuickAdapter<AddHeadItemBean, BaseViewHolder>(
            R.layout.item_add_head,
            plantMaintainExtraRequests
        ) {
            override fun convert(holder: BaseViewHolder, item: AddHeadItemBean) {
                holder.getView<EditText>(R.id.et_bay).apply {
                    // The fields accept focus only once the greenhouse's bay count is known. Until
                    // then, a tap goes to validateSelection, which explains why input is blocked.
                    isFocusable = viewModel.bayNum != null
                    isFocusableInTouchMode = viewModel.bayNum != null

                    (tag as? TextWatcher)?.let { removeTextChangedListener(it) }

                    setText(item.bayNum?.toString() ?: "")
                    setOnClickListener { validateSelection() }

                    val watcher = object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                        override fun afterTextChanged(s: Editable?) {
                            val num = s?.toString()
                            // Text that does not parse as an Int, for example "99999999999", is
                            // stored as Int.MAX_VALUE, so the range check below always rejects it.
                            item.bayNum = if (num.isNullOrEmpty()) null else num.toIntOrNull() ?: Int.MAX_VALUE
                            val maxBay = viewModel.bayNum
                            if (maxBay != null && !num.isNullOrEmpty()) {
                                val numInt = num.toIntOrNull() ?: Int.MAX_VALUE
                                // With a maxBay of 12, an input of "13" shows a toast and clears
                                // the field. The clear re-enters this watcher with empty text and
                                // sets bayNum back to null.
                                if (numInt !in 1..maxBay) {
                                    ToastUtils.showToast(activity, "请输入1-${viewModel.bayNum}以内正整数的开间")
                                    setText("")
                                    return
                                }
                            }
                        }
                    }
                    addTextChangedListener(watcher)
                    tag = watcher
                    // When focus is lost, the field's value is compared with every other entry's
                    // bayNum. The first match clears this field, and the flag stops further
                    // checks. When focus is gained, the field is remembered in focusedEditText.
                    onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                        if (!hasFocus) {

                            val adapterPosition = holder.adapterPosition
                            val num = text?.toString()
                            if (num.isNullOrEmpty())
                                ToastUtils.showToast(activity, "请输入开间")
                            else {
                                var flag = false
                                plantMaintainExtraRequests.forEachIndexed { index, addHeadItemBean ->
                                    if (flag) return@forEachIndexed
                                    if (index != adapterPosition) {
                                        val bayNum = addHeadItemBean.bayNum
                                        if (bayNum != null) {
                                            if (num.toInt() == bayNum) {
                                                ToastUtils.showToast(activity, "开间号不能相同")
                                                setText("")
                                                flag = true
                                            }
                                        }
                                    }
                                }

                            }
                        } else
                            focusedEditText = this
                    }
                }

                holder.getView<EditText>(R.id.et_head_count).apply {
                    isFocusable = viewModel.bayNum != null
                    isFocusableInTouchMode = viewModel.bayNum != null

                    (tag as? TextWatcher)?.let { removeTextChangedListener(it) }

                    setText(item.headCount?.toString() ?: "")
                    setOnClickListener { validateSelection() }

                    val watcher = object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                        override fun afterTextChanged(s: Editable?) {
                            val num = s?.toString()
                            // The same parsing rule as the bay field applies: empty text becomes
                            // null, and unparsable text becomes Int.MAX_VALUE, which the clamp
                            // below then turns into 10000.
                            item.headCount = if (num.isNullOrEmpty()) null else num.toIntOrNull() ?: Int.MAX_VALUE

                            item.headCount?.let { headCount ->
                                when {
                                    // A zero is cleared and a value above 10000 is clamped to
                                    // "10000", with the cursor moved to the end, which is position
                                    // 5. The setText re-fires this watcher with 10000, which
                                    // matches neither branch, so it does not loop.
                                    headCount == 0 -> {
                                        setText("")
                                        ToastUtils.showToast(activity, "请输入大于0的整数")
                                    }

                                    headCount > 10000 -> {
                                        setText("10000")
                                        setSelection(5)
                                        ToastUtils.showToast(activity, "不能输入大于10,000的数字")
                                    }
                                }
                            }
                        }
                    }
                    addTextChangedListener(watcher)
                    tag = watcher
                }
            }
        }

        adapter.addChildClickViewIds(
            R.id.btn_delete
        )
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.btn_delete -> {
                    // Each row keeps at least one entry; deleting the only one is refused with a
                    // toast.
                    if (plantMaintainExtraRequests.size == 1) ToastUtils.showToast(activity, "至少要有一条数据")
                    else {
                        plantMaintainExtraRequests.removeAt(position)
                        adapter.notifyItemRemoved(position)
                    }
                }
            }
        }

        recyclerView.adapter = adapter
    }

    /**
     * The selectable range is limited only when both bounds are non-empty. The current operateDate
     * is preselected, and the picked date is written to both the view model and the header.
     */
    private fun showDatePicker(bean: PlantValidDateBean) {
        DatePickDialog.newInstance().setTitle("请选择补苗日期")
            .apply {
                if (!bean.operateDateStart.isNullOrEmpty() && !bean.operateDateEnd.isNullOrEmpty()) {
                    setDateRange(
                        DateUtils.parseDate(bean.operateDateStart!!),
                        DateUtils.parseDate(bean.operateDateEnd!!)
                    )
                }
                viewModel.operateDate?.let {
                    setSelectedDate(DateUtils.parseDate(it))
                }
                setOnDatePicked {
                    val formatDate = DateUtils.formatDate(it)
                    viewModel.operateDate = formatDate
                    headerBinding?.tvDate?.text = formatDate
                }
            }
            .showDialog(activity)
    }

    private fun showDeleteRowDialog(flDelete: View) {
        ConfirmDialog.newInstance()
            .setMessage("确定要删除该增头行号/面吗？")
            .setRightButton {
                it.dismiss()
                // This always removes the last row, whatever row the user is looking at. For
                // example, 3 rows become 2, and the notified adapter position is 2 + 1 = 3, which
                // is the removed item's header-offset slot.
                viewModel.headItems.removeAt(viewModel.headItems.lastIndex)
                flDelete.isVisible = viewModel.headItems.size != 1
                itemAdapter?.notifyItemRemoved(viewModel.headItems.size + 1)
            }
            .showDialog(activity)
    }

    /**
     * Greenhouse picker. A new pick resets the bay count, the date and all rows to a single empty
     * row, then sends PaySuccess.
     */
    private fun showRoomPicker(list: List<ValueLabelTreeBean>) {

        (DoublePickDialog.newInstance() as DoublePickDialog<ValueLabelTreeBean>)
            .setTitle("请选择温室")
            .setItems(list)
            .setSelection(viewModel.baseItem, viewModel.greenhouse)
            .setOnPicked { room, greenhouse ->
                viewModel.baseItem = room
                viewModel.greenhouse = greenhouse
                // Clearing bayNum makes every inner field non-focusable on the rebind below, until
                // bayNumLive delivers a new value.
                viewModel.bayNum = null
                viewModel.operateDate = null

                viewModel.headItems.clear()
                viewModel.headItems.add(
                    AddHeadItemBeanNew(null, mutableListOf(AddHeadItemBean()))
                )

                headerBinding?.tvGreenhouse?.text = greenhouse?.label
                headerBinding?.tvDate?.text = ""
                footerBinding?.flDelete?.isVisible = false
                // Detaches the focused field's watcher so that text changes on that view during
                // the rebind are not written into an item from the cleared list.
                focusedEditText?.tag?.let {
                    if (it is TextWatcher) {
                        focusedEditText?.removeTextChangedListener(it)
                    }
                }
                itemAdapter?.notifyDataSetChanged()


                viewModel.handleIntent(PayState.PaySuccess)
            }
            .showDialog(activity)
    }

    /**
     * A row/side already used by any row is rejected, and that includes reselecting this row's own
     * current value. Only a new value is stored, and it is followed by a notify at the
     * header-offset position.
     */
    private fun showRowSelectDialog(position: Int) {
        RowSelectDialog.newInstance(viewModel.greenhouse?.value, viewModel.headItems[position].rowSide) {
            var flag = false
            viewModel.headItems.forEach { item ->
                if (flag) return@forEach
                if (item.rowSide == it) {
                    ToastUtils.showToast(activity, "您已选择过${it}行号/面,不能重复选择")
                    flag = true
                    return@forEach
                }
            }
            if (!flag) {
                viewModel.headItems[position].rowSide = it
                itemAdapter?.notifyItemChanged(position + 1)
            }
        }.setTitle("请选择增头行/面")
            .showDialog(activity)
    }

    // endregion

    // region 观察处理

    private fun handleValidDate(it: PlantValidDateBean) {
        showDatePicker(it)
    }


    private fun handleValueLabelList(it: List<ValueLabelTreeBean>) {
        showRoomPicker(it)
    }

    /**
     * The emitted value is ignored; only the rebind matters, since bindings read viewModel.bayNum
     * directly.
     */
    private fun onHeadCountChanged(it: Int?) {
        itemAdapter?.notifyDataSetChanged()
    }

    /**
     * Any emission, including false or null, sets RESULT_OK and closes the screen.
     */
    private fun onSaveDone(it: Boolean?) {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Checks the greenhouse before the bay count. A missing bay count sends PaySuccess again, the
     * same intent that follows a greenhouse pick. The click listeners that call this ignore the
     * returned Boolean.
     */
    private fun validateSelection(): Boolean {
        return when {
            viewModel.greenhouse == null -> {
                ToastUtils.showToast(activity, "请选择温室")
                false
            }

            viewModel.bayNum == null -> {
                ToastUtils.showToast(activity, "开间信息获取失败，请稍后再试")
                viewModel.handleIntent(PayState.PaySuccess)
                false
            }

            else -> true
        }
    }

// endregion
}

/**
 * Every dialog in this activity is shown through showWhenResumed instead of being shown
 * immediately.
 */
private fun BaseDialog<*>.showDialog(activity: AppCompatActivity) = showWhenResumed(activity)
