/*
 * Shows an edit form for one work entry and returns the saved work id to the screen that opened
 * it. initView reads the work_id extra, hides the form, records the count field's original colours
 * and installs the charge-type listener and text watchers. initData2 then dispatches SyncIdle.
 * Each loaded item shows the form and fills it through fillForm. Because the watchers are already
 * installed at that point, each setText passes through them into the view model fields. Save or
 * submit validates the input, asks for confirmation and dispatches SyncRunning or SyncDone. A
 * value on saveResult sends the id back with RESULT_OK and closes the screen.
 */
package com.veldato.zhldl.ui.activity.work

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import app.enums.PayType
import app.state.SyncState
import app.util.FloatFormatter
import com.common.lib.util.setSafeClickListener as setOnSingleClickListener
import com.veldato.zhldl.R
import com.veldato.zhldl.base.ui.base.activity.GYBaseVMActivity
import com.veldato.zhldl.bean.work.WorkItemBean
import com.veldato.zhldl.databinding.ActivityWorkModifyBinding
import com.veldato.zhldl.ui.dialog.ConfirmWithTipDialog
import com.veldato.zhldl.vm.work.WorkModifyViewModel

class WorkModifyActivity : GYBaseVMActivity<ActivityWorkModifyBinding, WorkModifyViewModel>() {

    override fun observeViewModel() {
        // The work id from the save may differ from the one passed in. It is sent back in the
        // work_id extra so the calling detail screen can reload.
        mViewModel.saveResult.observe(this) { workId ->
            mViewModel.workId = workId // 更新
            val intent = Intent()
            intent.putExtra("work_id", mViewModel.workId)
            setResult(RESULT_OK, intent)
            finish()
        }

        // Every non-null item shows the form and fills it again from that item.
        mViewModel.workItem.observe(this) { detail ->
            if (detail == null) return@observe
            // 显示隐藏的按钮
            setButtonsVisibility(View.VISIBLE)
            fillForm(detail)
        }
    }

    override fun initData2() {
        // Starts loading the item for the work id read in initView.
        mViewModel.dispatch(SyncState.SyncIdle)
    }

    // 默认字体颜色
    private var originalTextColors: ColorStateList? = null
    /**
     * Captured from etWorkCount before it is ever greyed out, so setFieldEnabled can restore the
     * theme colours.
     */
    private var originalHintColors: ColorStateList? = null

    // 仅备注设置输入监听
    fun initRemarkWatcher() {
        val editText = mViewBinding.etRemark
        // The active watcher is kept in the view's tag, so calling this again removes the old
        // watcher instead of adding a second one.
        editText.removeTextChangedListener(editText.tag as? TextWatcher)
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Every edit is copied straight into the view model; the remark is not validated.
                mViewModel.remark = s?.toString() ?: ""
            }
        }
        editText.addTextChangedListener(watcher)
        editText.tag = watcher
    }

    // 仅数量设置输入过滤
    fun initWorkCountWatcher() {
        val editText = mViewBinding.etWorkCount
        editText.removeTextChangedListener(editText.tag as? TextWatcher)
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, before: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                val value = editable?.toString() ?: ""

                // Counts allow values up to 10000000 with three decimals. A rejected edit puts
                // back the last accepted value, which runs this watcher again with that value, and
                // moves the cursor back one place. If that position is out of range, the exception
                // is ignored.
                if (!isValidNumber(value, 10000000F, 3)) {
                    val selectionStart = editText.selectionStart
                    editText.setText(mViewModel.completeAmount)
                    try {
                        editText.setSelection(selectionStart - 1)
                    } catch (e: Exception) {
                    }
                } else {
                    mViewModel.completeAmount = value
                }
            }
        }
        editText.addTextChangedListener(watcher)
        editText.tag = watcher
    }

    // 仅工时设置输入过滤
    fun initWorkHourWatcher() {
        val editText = mViewBinding.etWorkHour
        editText.removeTextChangedListener(editText.tag as? TextWatcher)
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, before: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                val value = editable?.toString() .orEmpty()
                // Hours allow values up to 10000 with two decimals. Typing 8.255 after 8.25 is
                // rejected and the field goes back to 8.25, while 8.25 itself is stored as
                // workingHours.
                if (!isValidNumber(value, maxValue = 10000F, decimalPlaces = 2)) {
                    val selectionStart = editText.selectionStart
                    editText.setText(mViewModel.workingHours)
                    try {
                        editText.setSelection(selectionStart - 1)
                    } catch (e: Exception) {
                    }
                } else { // 否则赋值
                    mViewModel.workingHours = value
                }
            }
        }
        editText.addTextChangedListener(watcher)
        editText.tag = watcher
    }

    /**填充表单数据
     */
    fun fillForm(detail: WorkItemBean) {
        // 设置值
        mViewModel.workingHours = detail.workingHours.toString()
        // These raw values are only a start. The setText calls below pass the formatted text
        // through the watchers, and each accepted text replaces them.
        mViewModel.completeAmount= detail.unitCompleteAmount.toString()
        mViewModel.remark = detail.remark

        // controls value
        mViewBinding.tvWorkDate.setText(detail.workDate)
        mViewBinding.tvGreenhouse.setText(detail.greenhouseName)
        mViewBinding.tvWorkflow.setText(detail.workflowName)
        mViewBinding.tvWorker.setText(detail.workerUserName)
        mViewBinding.etWorkHour.setText(detail.workingHours?.let { FloatFormatter.format(it) })

        // 默认值是计价
        detail.chargeType = detail.chargeType ?: PayType.Piecework.code
        // 设置值
        val payType = PayType.fromCode(detail.chargeType!!)
        // Because chargeType was first defaulted to the piecework code, payType is null only for a
        // code that is not recognised. Such an entry is shown as piecework and its chargeType is
        // overwritten.
        if (payType == null) {
            // When the selection changes, check triggers the radio group listener set in initView,
            // which updates chargeType and whether the count field is enabled.
            mViewBinding.rgChargeType.check(radioIdFromChargeType(PayType.Piecework))
            detail.chargeType = PayType.Piecework.code
        } else {
            mViewBinding.rgChargeType.check(radioIdFromChargeType(payType))
        }

        if (payType == PayType.Hourly) {
            // Hourly entries clear the count. The empty text passes isValidNumber, so the watcher
            // sets completeAmount to an empty string.
            mViewBinding.etWorkCount.setText("")
            mViewBinding.etWorkCount.setTextColor(Color.LTGRAY)
        } else {
            mViewBinding.etWorkCount.setText(detail.unitCompleteAmount?.let { FloatFormatter.format(it) })
        }


        mViewModel.chargeType= payType
        mViewBinding.etRemark.setText(detail.remark)
    }

    /**
     * Text that does not parse as a float, such as an empty string, "." or "-", is accepted. With
     * a maximum of 10000 and two places, "10001" fails the maximum check, "10000." fails the
     * trailing-point check, "12.345" fails on three decimals and "12.34" passes.
     */
    private fun isValidNumber(input: String, maxValue: Float, decimalPlaces: Int): Boolean {
        if (input.toFloatOrNull() == null) {
            return true
        }
        val value = input.toFloat()

        // 检查是否超过最大值
        if (value > maxValue) {
            return false
        }

        // 以小数点结尾时，检查值是否达到最大值
        if (input.endsWith(".") && value >= maxValue) {
            return false
        }

        // 检查小数位数
        val decimalPart = if (input.contains(".")) {
            // After a successful parse there is at most one point, so index 1 is the whole
            // fraction; "5." gives an empty fraction and passes.
            input.split(".")[1]
        } else {
            ""
        }

        return decimalPart.length <= decimalPlaces
    }

    /**
     * 设置输入框的禁用/启用状态及对应的字体颜色
     *
     * @param text 需要设置的输入框
     * @param isDisable 是否禁用文本框true=禁用false=启用
     */
    fun setFieldEnabled(text: EditText, isDisable: Boolean) {
        // 1. 设置是否禁用交互逻辑（交互和启用状态相对）
        text.isEnabled = !isDisable

        // 2. 设置对应的字体颜色
        if (isDisable) {
            // A disabled field shows both its text and its hint in light grey.
            text.setTextColor(Color.LTGRAY)
            text.setHintTextColor(Color.LTGRAY)
        } else {
            text.setTextColor(originalTextColors)
            text.setHintTextColor(originalHintColors)
        }
    }

    /**
     * Any other id, including -1 when the group is cleared, maps to piecework.
     */
    fun chargeTypeFromRadioId(radioId: Int): PayType {
        return when (radioId) {
            R.id.rb_piecework -> PayType.Piecework
            R.id.rb_hourly -> PayType.Hourly
            else -> PayType.Piecework
        }
    }

    /**
     * The when has no else branch, so it has to name a button for every PayType value.
     */
    fun radioIdFromChargeType(payType: PayType): Int {
        return when (payType) {
            PayType.Piecework -> R.id.rb_piecework
            PayType.Hourly -> R.id.rb_hourly
        }
    }

    /**
     * -1 marks an absent work_id, so a missing extra and an explicit -1 both become null.
     */
    fun getWorkIdExtra(intent: Intent): Long? {
        val workId = intent.getLongExtra("work_id", -1L)
        return if (workId == -1L) null else workId
    }

    /**
     * Shows or hides the whole form together with both action buttons, so nothing can be saved or
     * submitted before an item has loaded.
     */
    fun setButtonsVisibility(visibility: Int) {
        mViewBinding.cardWorkInfo.visibility = visibility
        mViewBinding.cardWorkContent.visibility = visibility

        mViewBinding.layoutChargeType.visibility = visibility
        mViewBinding.layoutWorkCount.visibility = visibility
        mViewBinding.layoutWorkHour.visibility = visibility
        mViewBinding.layoutRemark.visibility = visibility

        mViewBinding.layoutButtons.visibility = visibility
        mViewBinding.viewButtonsDivider.visibility = visibility
    }

    override fun initView() {
        // saveResult later replaces this id with the one returned by a save.
        mViewModel.workId = getWorkIdExtra(intent)

        // 默认不可见
        setButtonsVisibility(View.GONE)

        // 保存、提交点击监听
        mViewBinding.tvWorkSave.setOnSingleClickListener {
            // Save and submit share one flow. They differ only in the dialog text and the state
            // dispatched.
            showConfirmDialog(true)
        }
        mViewBinding.tvWorkSubmit.setOnSingleClickListener {
            showConfirmDialog(false)
        }

        initWorkHourWatcher()

        // 按小时计费时禁用数量输入框
        if (originalTextColors == null && originalHintColors == null) {
            // The colours are read before the radio listener can disable the field. The null check
            // keeps the first captured values if this runs again.
            originalTextColors = mViewBinding.etWorkCount.textColors
            originalHintColors = mViewBinding.etWorkCount.hintTextColors
        }
        mViewBinding.rgChargeType.setOnCheckedChangeListener { _, checkedId ->
            // 解析charge type
            mViewModel.chargeType = chargeTypeFromRadioId(checkedId)
            // Choosing hourly disables the count field and greys it; piecework enables it again
            // with the captured colours. The count text itself is left unchanged.
            setFieldEnabled(mViewBinding.etWorkCount, mViewModel.chargeType == PayType.Hourly)
        }

        initWorkCountWatcher()

        initRemarkWatcher()
    }

    // 弹窗显示
    private fun showConfirmDialog(isSaveWork: Boolean) {
        // Nothing happens here when validate returns false.
        if(!mViewModel.validate()) {
            return
        }
        val hint = if (isSaveWork) getString(R.string.confirm_to_save_work_entry) else getString(R.string.confirm_to_submit_work_entry)
        ConfirmWithTipDialog.factory.create()
            .withTitle(hint)
            .withCallbacks {
                // Confirming closes the dialog and dispatches SyncRunning for a save or SyncDone
                // for a submit.
                it.dismiss()
                // 设置参数
                mViewModel.dispatch(
                    if (isSaveWork) SyncState.SyncRunning
                    else SyncState.SyncDone
                )
            }
            .showWhenResumed(this@WorkModifyActivity)
    }

    override fun getToolbarTitle() = "工作修改"

    override fun isToolbarEnabled() = true
}

/**
 * These aliases map the names used in this activity onto binding views. layoutButtons and
 * viewButtonsDivider resolve to the submit and save buttons themselves.
 */
private val ActivityWorkModifyBinding.tvGreenhouse get() = tvWorkGreenhouse
private val ActivityWorkModifyBinding.tvWorkflow get() = tvValueWorkflow
private val ActivityWorkModifyBinding.tvWorker get() = tvValueWorker
private val ActivityWorkModifyBinding.cardWorkInfo get() = clWorkDate
private val ActivityWorkModifyBinding.cardWorkContent get() = clWorkflow
private val ActivityWorkModifyBinding.layoutChargeType get() = clChargeType
private val ActivityWorkModifyBinding.layoutWorkCount get() = clWorkCount
private val ActivityWorkModifyBinding.layoutWorkHour get() = clWorkHour
private val ActivityWorkModifyBinding.layoutRemark get() = clRemark
private val ActivityWorkModifyBinding.layoutButtons get() = tvWorkSubmit
private val ActivityWorkModifyBinding.viewButtonsDivider get() = tvWorkSave

