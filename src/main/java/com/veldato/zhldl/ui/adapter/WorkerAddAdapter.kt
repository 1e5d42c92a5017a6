package com.veldato.zhldl.ui.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.RadioGroup
import app.enums.PayType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldato.zhldl.R
import com.veldato.zhldl.bean.work.WorkerAddBean

/**
 * The rows of the work entry screen: one worker each, with workflow, charge type, hours, count and
 * remark. What is typed is written straight into the row's bean.
 */
class WorkerAddAdapter(data: MutableList<WorkerAddBean>) :
    BaseQuickAdapter<WorkerAddBean, BaseViewHolder>(R.layout.item_worker_add, data) {

    override fun convert(holder: BaseViewHolder, item: WorkerAddBean) {
        holder.setText(R.id.tv_work_no, "劳工${holder.layoutPosition - headerLayoutCount + 1}")
        holder.setText(R.id.tv_value_worker, item.worker?.workerUserName)
        holder.setText(R.id.tv_value_workflow, item.workflow?.label)

        bindInput(holder.getView(R.id.tv_value_workHour), item.workHour) { item.workHour = it }
        bindInput(holder.getView(R.id.tv_value_remark), item.remark) { item.remark = it }
        val count = holder.getView<EditText>(R.id.tv_value_workCount)
        bindInput(count, item.workCount) { item.workCount = it }

        val group = holder.getView<RadioGroup>(R.id.rg_charge_type)
        group.setOnCheckedChangeListener(null)
        group.check(if (item.chargeType == PayType.Hourly) R.id.rb_hourly else R.id.rb_piecework)
        count.isEnabled = item.chargeType != PayType.Hourly
        group.setOnCheckedChangeListener { _, checkedId ->
            item.chargeType = if (checkedId == R.id.rb_hourly) PayType.Hourly else PayType.Piecework
            count.isEnabled = item.chargeType != PayType.Hourly
        }
    }

    private fun bindInput(editText: EditText, value: String?, onChanged: (String?) -> Unit) {
        (editText.tag as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
        editText.setText(value)
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                onChanged(s?.toString())
            }
        }
        editText.addTextChangedListener(watcher)
        editText.tag = watcher
    }
}
