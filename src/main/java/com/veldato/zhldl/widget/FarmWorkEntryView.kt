/*
 * Builds one farm work entry form: a worker picker, a piecework or hourly switch, a work-hour
 * field, a remark field and a list of chosen work-scope sides with side and row totals. User edits
 * go into the fields here and, once a FarmWorkEntryBean has been attached with setDataBean, into
 * that bean as well. Work-scope state comes in two parts: selectedWorkScopeSideList sets the
 * counts, and selectedWorkScopeStrList draws the chips. Deleting a chip lowers the count and hands
 * the removed sides to onDeleteWorkScopeListener. Picking a worker opens WorkerSelectDialog seeded
 * with the current base, department, group and worker filters.
 */
package com.veldato.zhldl.widget

import android.content.Context
import android.content.ContextWrapper
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.common.lib.util.KeyboardHelper
import com.veldato.zhldl.R
import com.veldato.zhldl.bean.BaseInfoBean
import com.veldato.zhldl.bean.FilterWorkerInfoBean
import com.veldato.zhldl.bean.NameStatusBean
import com.veldato.zhldl.bean.work.FarmWorkEntryBean
import com.veldato.zhldl.bean.work.WorkScopeSideItemBean
import com.veldato.zhldl.databinding.ViewFarmWorkEntryBinding
import com.veldato.zhldl.ui.dialog.WorkerSelectDialog
import converter.WorkScopeConverter
import app.enums.FinishStatus
import app.enums.PayType
import util.formatFloatToStr

class FarmWorkEntryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without attaching to this view; init adds its root to this FrameLayout.
     */
    private val viewBinding: ViewFarmWorkEntryBinding = ViewFarmWorkEntryBinding.inflate(
        LayoutInflater.from(context),
        this,
        false
    )
    /**
     * 作业日期
     */
    internal var workDate: String? = null

    /** 基地搜索条件 */
    var baseInfo: BaseInfoBean? = null

    /** 部门搜索条件 */
    var depInfo: NameStatusBean? = null

    /** 分组搜索条件 */
    var groupInfo: NameStatusBean? = null

    /**
     * 当前工人
     */
    var worker: FilterWorkerInfoBean? = null
        set(value) {
            field = value
            // Setting the worker also redraws the name label, and null clears it.
            viewBinding.tvWorkerName.text = value?.workerUserName
        }

    /**
     * 工作时长
     */
    private var workHour: String? = null

    /**
     * 备注
     */
    private var remark: String? = null

    /**
     * [com.veldato.zhldl.bean.work.FarmWorkEntryBean]
     */
    internal var dataBean: FarmWorkEntryBean? = null

    /**
     * 是否可删除单个工作范围
     */
    private var workScopeDeletable = false

    /**
     * 当删除某个工作范围时会触发
     */
    internal var onDeleteWorkScopeListener: ((List<WorkScopeSideItemBean>) -> Unit)? = null
    /**
     * Invoked after the keyboard is hidden, when the add/modify work-scope row is tapped.
     */
    internal var onOpenWorkScopeToSelectListener: (() -> Unit)? = null

    /**
     * 选择的工作范围（所有侧）总数
     */
    private var workScopeCount: Int = 0

    /**
     * 所有工作范围（并分成两侧后）转为行数后的总数
     */
    private var workScopeHours: Float = 0f

    /**
     * 展示选择的工作范围列表
     */
    var selectedWorkScopeStrList: List<String> = mutableListOf()
        set(value) {
            // Every chip is rebuilt on each assignment. Each chip's delete icon reads
            // workScopeDeletable when the chip is inflated, so setWorkScopeStrDeletable must be
            // called before this list is assigned for the icons to show.
            field = value
            val layoutInflater = LayoutInflater.from(context)
            viewBinding.flWorkScope.removeAllViews()
            value.forEachIndexed { index, s ->
                (layoutInflater.inflate(
                    R.layout.item_work_scope_range,
                    viewBinding.flWorkScope,
                    false
                ) as FrameLayout).let { item ->
                    item.findViewById<TextView>(R.id.tv_range).text = s
                    val ivDeleteRange = item.findViewById<ImageView>(R.id.iv_delete_range)
                    ivDeleteRange.isVisible = workScopeDeletable
                    ivDeleteRange.setOnClickListener {
                        // The chip is hidden, not removed, so the positions captured by the other
                        // chips' click handlers still match their children in flWorkScope; the
                        // backing list itself is left unchanged.
                        viewBinding.flWorkScope[index].isVisible = false
                        // Only this chip's string is converted, with FinishStatus.UNFINISHED, and
                        // its side count is subtracted; e.g. with 6 sides, a chip yielding 2 sides
                        // leaves 4 sides and 2.0 rows.
                        val removedList =
                            WorkScopeConverter.toSideItems(listOf(s), FinishStatus.UNFINISHED)
                        workScopeCount -= removedList.size
                        workScopeHours = workScopeCount / 2.0f
                        refreshWorkScopeViews()
                        // The listener receives only the removed sides, after the totals have been
                        // redrawn.
                        onDeleteWorkScopeListener?.invoke(removedList)
                    }
                    viewBinding.flWorkScope.addView(item)
                }
            }
        }

    var selectedWorkScopeSideList: List<WorkScopeSideItemBean> = mutableListOf()
        set(value) {
            field = value
            // Unlike the string list, this setter only updates the totals; rows are half the side
            // count, so 5 sides show 2.5 rows.
            workScopeCount = value.size
            workScopeHours = workScopeCount / 2.0f
            refreshWorkScopeViews()
        }

    /**
     * 作业方式
     */
    var chargeType: PayType?
        get() {
            // An unchecked group, or any other id, reads as Piecework.
            return when (viewBinding.rgChargeType.checkedRadioButtonId) {
                viewBinding.rbPiecework.id -> PayType.Piecework
                viewBinding.rbHourly.id -> PayType.Hourly
                else -> PayType.Piecework
            }
        }
        set(value) {
            // A null value leaves the current check unchanged.
            if (value == PayType.Piecework) {
                viewBinding.rgChargeType.check(viewBinding.rbPiecework.id)
            } else if (value == PayType.Hourly) {
                viewBinding.rgChargeType.check(viewBinding.rbHourly.id)
            }
        }

    // 修改工作范围按钮是否可用，默认不可用
    fun setModifyWorkScopeEnabled(enabled: Boolean) {
        // Hidden in init until a caller enables it.
        viewBinding.llWorkScopeModify.isVisible = enabled
    }

    /**
     * Passed to the worker dialog the next time it opens.
     */
    fun setWorkDate(workDate: String) {
        this.workDate = workDate
    }

    /**
     * Stored by reference; the watchers, the charge-type listener and the worker dialog write
     * edits into it directly. Edits made before this call stay only in the view's own fields.
     */
    fun setDataBean(farmWorkEntryBean: FarmWorkEntryBean) {
        dataBean = farmWorkEntryBean
    }

    /**
     * Affects only chips created by a later assignment of selectedWorkScopeStrList.
     */
    fun setWorkScopeStrDeletable(deletable: Boolean) {
        workScopeDeletable = deletable
    }

    fun setOnDeleteWorkScopeListener(onDeleteWorkScopeListener: (List<WorkScopeSideItemBean>) -> Unit) {
        this.onDeleteWorkScopeListener = onDeleteWorkScopeListener
    }

    fun setOnOpenWorkScopeToSelectListener(listener: () -> Unit) {
        onOpenWorkScopeToSelectListener = listener
    }

    fun getWorkHour(): String? = workHour

    fun getRemark(): String? = remark

    init {
        // This view's own layout params are normally still unset during construction, so the
        // fallback of match-parent width and wrap-content height applies.
        addView(
            viewBinding.root,
            layoutParams ?: LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
        )
        val rgChargeType = viewBinding.rgChargeType

        // workScopeHeight may be a pixel size or match_parent/wrap_content; when the attribute is
        // absent, the scope area wraps its content.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FarmWorkEntryView)
        val workScopeHeight = typedArray.getLayoutDimension(
            R.styleable.FarmWorkEntryView_workScopeHeight,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        typedArray.recycle()
        viewBinding.svWorkScope.updateLayoutParams<ViewGroup.LayoutParams> {
            height = workScopeHeight
        }

        viewBinding.clWorkerName.setOnClickListener {
            // The soft keyboard is dismissed before the dialog appears.
            KeyboardHelper.hideKeyboard(context, viewBinding.clWorkerName)
            showWorkerSelectDialog()
        }

        // Watchers are bound here, before any caller runs setText, so later setWorkHour and
        // setRemark calls pass through them.
        bindWorkHourWatcher()

        // Any id other than piecework, including -1 after a cleared check, stores Hourly in the
        // bean. With no bean attached, the choice lives only in the radio group, where the
        // chargeType getter reads it.
        rgChargeType.setOnCheckedChangeListener { _, checkId ->
            if (checkId == viewBinding.rbPiecework.id) {
                dataBean?.chargeType = PayType.Piecework
            } else
                dataBean?.chargeType = PayType.Hourly
        }

        bindRemarkWatcher()

        viewBinding.llWorkScopeModify.isVisible = false
        viewBinding.llWorkScopeModify.setOnClickListener {
            KeyboardHelper.hideKeyboard(context, viewBinding.tvWorkScopeModify)
            onOpenWorkScopeToSelectListener?.invoke()
        }
    }

    private fun bindRemarkWatcher() {
        viewBinding.etRemark.apply {
            // The previous watcher is kept in the EditText's tag, so rebinding replaces it instead
            // of stacking a second one.
            removeTextChangedListener(tag as? TextWatcher)
            val watcher = object : TextWatcher {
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
                    // Null text is stored as an empty string, both here and in the bean.
                    val contentStr = s?.toString() ?: ""
                    remark = contentStr
                    dataBean?.remark = contentStr
                }

            }
            addTextChangedListener(watcher)
            tag = watcher
        }
    }

    private fun bindWorkHourWatcher() {
        viewBinding.etWorkHour.apply {
            // Uses the same tag-based replacement as the remark field.
            removeTextChangedListener(tag as? TextWatcher)
            val watcher = object : TextWatcher {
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
                    val contentStr = s?.toString() ?: ""
                    // Rejected input rolls the text back to the last accepted workHour and moves
                    // the cursor one place left. For example, with 12.55 stored, typing a third
                    // decimal gives 12.555 with the cursor at 6; the text is reset to 12.55 with
                    // the cursor at 5.
                    if (!isValidDecimal(contentStr, 10000f, 2)) {
                        val index = selectionStart
                        // 调用 setText 会导致 afterTextChanged 再次被调用！！！
                        setText(workHour)
                        // setSelection throws when index - 1 falls outside the restored text, for
                        // instance from position 0; the exception is swallowed.
                        try {
                            setSelection(index - 1)
                        } catch (ignored: Exception) {
                        }
                    } else {
                        // Valid input is kept exactly as typed, including text that does not parse
                        // as a number, such as an empty field.
                        workHour = contentStr
                        dataBean?.workHour = contentStr
                    }
                }

            }
            addTextChangedListener(watcher)
            tag = watcher
        }
    }

    // 校验是否为合法的浮点数
    private fun isValidDecimal(inputValue: String, maxValue: Float, decimal: Int): Boolean {
        // Text that is not a number, such as an empty string, a lone dot or a lone sign, counts as
        // valid, so such partial entries stay in the field.
        if (inputValue.toFloatOrNull() == null) {
            return true
        }
        // Values above maxValue fail, but maxValue itself passes.
        if (inputValue.toFloat() > maxValue) {
            return false
        }
        // A trailing dot on the maximum fails, so 10000 passes but 10000. does not.
        if (inputValue.endsWith(".") && inputValue.toFloat() >= maxValue) {
            return false
        }
        // Counts the digits after the first dot: with decimal = 2, 3.14 passes and 3.141 fails.
        if (inputValue.contains(".") && inputValue.split(".")[1].length > decimal) {
            return false
        }
        return true
    }


    /**
     * 展示备注
     */
    fun setRemark(remark: String?) {
        this.remark = remark
        // setText runs the remark watcher, which also copies the text into dataBean.
        viewBinding.etRemark.setText(remark)
    }

    /**
     * 展示工作时长
     */
    fun setWorkHour(workHour: String?) {
        this.workHour = workHour
        // setText runs the work-hour watcher, which validates the text and, when it passes, also
        // copies it into dataBean.
        viewBinding.etWorkHour.setText(workHour)
    }

    /**
     * 控制工人是否可选择
     */
    fun setWorkerNameLocked(locked: Boolean) {
        // Passing true makes the worker row non-clickable and greys it out. Passing false makes it
        // clickable and shows the icon.
        viewBinding.clWorkerName.isClickable = !locked
        viewBinding.clWorkerName.isFocusable = !locked
        if (locked) {
            viewBinding.tvWorkerName.setTextColor(ContextCompat.getColor(context, R.color.color_999999))
            viewBinding.ivIconWorker.isVisible = false
        } else {
            viewBinding.tvWorkerName.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
            viewBinding.ivIconWorker.isVisible = true
        }
    }

    fun showWorkerSelectDialog() {
        val callback = WorkerSelectDialog.FACTORY.create(
            baseInfo, depInfo, groupInfo, worker
        )
            .configure(workDate, 1, 1, true)
            .setOnSelected { baseBean, depBean, groupBean, workerInfoBean ->
                if (baseBean == null || depBean == null || groupBean == null || workerInfoBean == null) return@setOnSelected

                // The chosen base, department and group replace the search filters, so the next
                // opening starts from them; the worker setter also redraws the name.
                baseInfo = baseBean
                depInfo = depBean
                groupInfo = groupBean
                worker = workerInfoBean
                dataBean?.worker = workerInfoBean
            }
        // The view must be hosted in an AppCompatActivity for this lookup to succeed.
        val activity = context.getActivity()
        callback.showWhenResumed(activity)
    }

    /**
     * Walks the ContextWrapper chain up to the hosting AppCompatActivity. If the chain ends
     * elsewhere, such as at an application context, the cast throws ClassCastException.
     */
    private fun Context.getActivity(): AppCompatActivity {
        var context = this
        while (context !is AppCompatActivity && context is ContextWrapper) {
            context = context.baseContext
        }
        return context as AppCompatActivity
    }

    private fun refreshWorkScopeViews() {
        // The totals row stays visible from the first refresh on, even when the count is zero.
        viewBinding.llWorkScopeCount.isVisible = true

        // With no sides, the scroll area hides and the button offers adding; otherwise it offers
        // editing.
        viewBinding.svWorkScope.isVisible = workScopeCount != 0
        viewBinding.tvSideCount.text = workScopeCount.toString()
        // Rows come from workScopeHours, so 3 sides show 1.5.
        viewBinding.tvRowCount.text = workScopeHours.formatFloatToStr().toString()
        if (workScopeCount == 0) {
            viewBinding.ivWorkScopeModify.setImageResource(R.mipmap.add_work_scope)
            viewBinding.tvWorkScopeModify.text = "添加"
        } else {
            viewBinding.ivWorkScopeModify.setImageResource(R.mipmap.edit_work_scope)
            viewBinding.tvWorkScopeModify.text = "修改"
        }
    }
}
