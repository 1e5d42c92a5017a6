/*
 * Lets the user pick a date and a row/side, then fill up to 10 rows of bay number and head count,
 * which are written straight into the beans of mViewModel.itemList. The view model is driven
 * through handleIntent with PayState values: PaySuccess on start and again when bay info is
 * missing, PayCancel from the date field, and PayFailed from the toolbar action. Its validDate,
 * bayNumLiveData and submitResult LiveData feed back into a date picker, a list refresh, and
 * closing with RESULT_OK. Bay input is checked against mViewModel.bayNum, which also decides
 * whether the row fields can be edited at all.
 */
package com.veldato.zhldl.ui.activity

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.lib.util.KeyboardHelper
import com.veldato.zhldl.R
import com.veldato.zhldl.base.manager.GreenHouseManager
import com.veldato.zhldl.base.ui.base.activity.GYBaseVMActivity
import com.veldato.zhldl.base.ui.dialog.DatePickDialog
import com.veldato.zhldl.bean.AddHeadItemBean
import com.veldato.zhldl.bean.PlantValidDateBean
import com.veldato.zhldl.databinding.ActivityAddHeadBinding
import com.veldato.zhldl.ui.dialog.RowSelectDialog
import com.veldato.zhldl.vm.AddHeadViewModel
import app.state.PayState
import app.util.DateUtils
import app.util.ToastUtils

class AddHeadActivity : GYBaseVMActivity<ActivityAddHeadBinding, AddHeadViewModel>() {

    /**
     * Nullable until setupRecycler runs; observers and the row dialog use ?. so an early emission
     * does nothing rather than crash.
     */
    private var adapter: BaseQuickAdapter<AddHeadItemBean, BaseViewHolder>? = null

    override fun initData() {
        mViewModel.handleIntent(PayState.PaySuccess)
    }

    override fun observeViewModel() {
        mViewModel.validDate.observe(this) { bean ->
            showDatePicker(bean)
        }
        // A full refresh reruns convert for every row, so the focusable flags pick up the new
        // mViewModel.bayNum once it arrives.
        mViewModel.bayNumLiveData.observe(this) {
            adapter?.notifyDataSetChanged()
        }
        mViewModel.submitResult.observe(this) {
            // Only the submit result closes the screen, reporting RESULT_OK to the caller.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun initView() {
        mBinding.bottomExplainText.text =
            "增头完成后：\n1、所选择行面的开间就会增加所填写的数值；\n2、该行面的每面实际头数就会增加所有开间头数之和。"
        // The keyboard is hidden first so a bay or head count field that still has focus does not
        // stay over the picker.
        mBinding.dateLayout.setOnClickListener {
            KeyboardHelper.hideKeyboard(this, it)
            mViewModel.handleIntent(PayState.PayCancel)
        }

        mBinding.rowLayout.setOnClickListener {
            KeyboardHelper.hideKeyboard(this, it)
            showRowSelectDialog()
        }

        setupRecycler()
    }

    private fun setupRecycler() {
        val recyclerView = mBinding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)

        // Rows are backed by mViewModel.itemList, and the add and delete handlers below edit that
        // list and then notify the adapter at the matching position.
        adapter = object : BaseQuickAdapter<AddHeadItemBean, BaseViewHolder>(
            R.layout.item_add_head,
            mViewModel.itemList
        ) {
            override fun convert(holder: BaseViewHolder, item: AddHeadItemBean) {
                val etBay = holder.getView<EditText>(R.id.et_bay)
                // Fields can only take focus once the bay count is known; until then a tap only
                // reaches the click listener, which reports the missing info.
                etBay.isFocusable = mViewModel.bayNum != null
                etBay.isFocusableInTouchMode = mViewModel.bayNum != null
                (etBay.tag as? TextWatcher)?.let { etBay.removeTextChangedListener(it) }
                etBay.setText(item.bayNum?.toString() ?: "")
                etBay.setOnClickListener {
                    isGreenhouseSelected()
                }

                val bayNumWatcher = object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }

                    override fun afterTextChanged(s: Editable?) {
                        val bayStr = s?.toString()
                        // The bean is updated on every change, including to null when the field is
                        // cleared, before any range check.
                        item.bayNum = if (bayStr.isNullOrEmpty()) null else bayStr.toInt()
                        // Without a known maximum, or with an empty field, no range check is done.
                        if (mViewModel.bayNum == null || bayStr.isNullOrEmpty()) {
                            return
                        }

                        val bayNum = bayStr.toInt()
                        // With a maximum of 8, typing 9 shows the toast and clears the field; the
                        // clear fires this watcher again with an empty string, which sets
                        // item.bayNum to null and returns early.
                        if (bayNum < 1 || bayNum > mViewModel.bayNum!!) {
                            ToastUtils.showToast(
                                this@AddHeadActivity,
                                "请输入1-${mViewModel.bayNum}以内正整数的开间"
                            )
                            etBay.setText("")
                        }
                    }
                }
                // The watcher is added only after setText above, so filling in a bound value does
                // not run the checks.
                etBay.addTextChangedListener(bayNumWatcher)
                etBay.setTag(bayNumWatcher)
                etBay.setOnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        // The header view takes adapter position 0, so subtracting 1 gives the
                        // index in itemList; the second row sits at position 2 and is index 1, and
                        // it is skipped when looking for duplicates.
                        val index = holder.adapterPosition - 1
                        val text = etBay.text?.toString()
                        // An empty field only triggers a toast; the row is kept with a null bay
                        // number.
                        if (text.isNullOrEmpty()) {
                            ToastUtils.showToast(this@AddHeadActivity, "请输入开间")
                            return@setOnFocusChangeListener
                        }
                        val bayNum = text.toInt()
                        // A match against any other row's bayNum counts as a duplicate; rows whose
                        // bayNum is null never match.
                        val isDuplicate = mViewModel.itemList.withIndex()
                            .any { (idx, item) ->
                                idx != index && bayNum == item.bayNum
                            }
                        if (isDuplicate) {
                            ToastUtils.showToast(this@AddHeadActivity, "开间号不能相同")
                            // Clearing the field goes back through the bay watcher, which sets
                            // this row's bayNum to null.
                            etBay.setText("")
                        }
                    }
                }

                val etHeadCount = holder.getView<EditText>(R.id.et_head_count)
                etHeadCount.isFocusable = mViewModel.bayNum != null
                etHeadCount.isFocusableInTouchMode = mViewModel.bayNum != null
                (etHeadCount.tag as? TextWatcher)?.let { etHeadCount.removeTextChangedListener(it) }
                etHeadCount.setText(item.headCount?.toString() ?: "")
                etHeadCount.setOnClickListener {
                    isGreenhouseSelected()
                }
                val headCountWatcher = object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }

                    override fun afterTextChanged(s: Editable?) {
                        val headCountStr = s?.toString()
                        item.headCount = if (headCountStr.isNullOrEmpty()) null else headCountStr.toInt()
                        // Null (empty field) skips both checks; only 0 and values above 10000 are
                        // corrected.
                        item.headCount?.let {
                            if (it == 0) {
                                // Zero is cleared instead of kept, which leaves headCount null
                                // through the watcher's second pass.
                                etHeadCount.setText("")
                                ToastUtils.showToast(
                                    this@AddHeadActivity,
                                    "请输入大于0的整数"
                                )
                            } else if (it > 10000) {
                                // An input of 12000 becomes "10000"; that fires the watcher again
                                // with 10000, which passes, and position 5 puts the cursor after
                                // the last of the five digits.
                                etHeadCount.setText("10000")
                                etHeadCount.setSelection(5)
                                ToastUtils.showToast(
                                    this@AddHeadActivity,
                                    "不能输入大于10,000的数字"
                                )
                            }
                        }
                    }
                }
                etHeadCount.addTextChangedListener(headCountWatcher)
                etHeadCount.setTag(headCountWatcher)
            }
        }

        // 添加按钮点击事件
        val headerView = layoutInflater.inflate(R.layout.header_add_head, null)
        headerView.findViewById<ImageButton>(R.id.btn_add).setOnClickListener {
            // The header is not counted in adapter.data, so ten rows is the limit.
            if (adapter!!.data.size == 10) {
                ToastUtils.showToast(this@AddHeadActivity, "最多添加10个")
                return@setOnClickListener
            }
            mViewModel.itemList.add(AddHeadItemBean())
            // After the add, data.size equals the new row's adapter position, because the header
            // shifts every row down by one; with three rows, the fourth lands at position 4.
            adapter!!.notifyItemInserted(adapter!!.data.size)
        }
        adapter!!.addHeaderView(headerView)

        // 删除按钮点击事件
        adapter!!.addChildClickViewIds(R.id.btn_delete)
        adapter!!.setOnItemChildClickListener { _, _, position ->
            if (mViewModel.itemList.size == 1) {
                ToastUtils.showToast(this@AddHeadActivity, "至少要有一条数据")
                return@setOnItemChildClickListener
            }
            mViewModel.itemList.removeAt(position)
            // Here position is the index in itemList, while the adapter position is one higher
            // because of the header.
            adapter!!.notifyItemRemoved(position + 1)
        }

        recyclerView.adapter = adapter
    }

    private fun showDatePicker(bean: PlantValidDateBean) {
        // 创建日历并设置默认日期
        val dialog = DatePickDialog.newInstance()
            .setTitle("请选择增头日期")
        // A range is set only when both the start and the end are present; otherwise the picker is
        // left without limits.
        if (!bean.operateDateStart.isNullOrEmpty() && !bean.operateDateEnd.isNullOrEmpty()) {
            dialog.setDateRange(
                DateUtils.parseDate(bean.operateDateStart!!),
                DateUtils.parseDate(bean.operateDateEnd!!)
            )
        }
        // Reopening the picker preselects the date chosen earlier.
        mViewModel.operateDate?.let {
            dialog.setSelectedDate(
                DateUtils.parseDate(it)
            )
        }
        dialog.setOnDatePicked { date ->
            val item = DateUtils.formatDate(date)
            // The formatted string is kept in the view model as the chosen date, and the label
            // shows the same text.
            mViewModel.operateDate = item
            mBinding.dateText.text = item
        }
            .showWhenResumed(this)
    }

    private fun showRowSelectDialog() {
        val greenHouseBean = GreenHouseManager.getInstance().greenHouse
        // The current greenhouse id, which may be null, and the current row/side are passed so the
        // dialog can show the present choice.
        RowSelectDialog.newInstance(greenHouseBean?.greenHouseId, mViewModel.rowSide) { item ->
            mViewModel.rowSide = item
            mBinding.rowText.text = item
            // Choosing a row/side resets the list to one empty row, so bays and head counts
            // entered earlier are dropped.
            mViewModel.itemList.clear()
            mViewModel.itemList.add(AddHeadItemBean())
            adapter?.notifyDataSetChanged()
        }.setTitle("请选择增头行/面")
            .showWhenResumed(this)
    }

    override fun isToolbarEnabled(): Boolean = true

    override fun getToolbarTitle(): String {
        return "增头"
    }

    override fun getToolbarSubtitle(): String {
        return "提交"
    }

    override fun onToolbarActionClick(view: View) {
        KeyboardHelper.hideKeyboard(this, view)
        // The toolbar action, shown with the subtitle text, sends PayFailed after hiding the
        // keyboard.
        mViewModel.handleIntent(PayState.PayFailed)
    }

    /**
     * Returns whether the bay count is known; if not, it shows a toast and asks the view model
     * again with PaySuccess, the same intent sent on start. Callers here ignore the result.
     */
    private fun isGreenhouseSelected(): Boolean {
        if (mViewModel.bayNum == null) {
            ToastUtils.showToast(this, "开间信息获取失败，请稍后再试")
            mViewModel.handleIntent(PayState.PaySuccess)
            return false
        }
        return true
    }
}

/**
 * Short aliases for the bound views, used only inside this file.
 */
private val ActivityAddHeadBinding.bottomExplainText get() = tvBottomExplain
private val ActivityAddHeadBinding.dateLayout get() = clDate
private val ActivityAddHeadBinding.rowLayout get() = clRow
private val ActivityAddHeadBinding.dateText get() = tvDate
private val ActivityAddHeadBinding.rowText get() = tvRow
