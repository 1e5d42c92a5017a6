/*
 * Relies on GYBaseListActivity for refresh, paging and the adapter, and fills in the row layout,
 * the row click and the filter controls. Route extras set the message type and page type on
 * AuditRecordListViewModel before the first refresh. Picking a base or a date range writes to the
 * view model and dispatches Load.
 */
package com.veldato.zhldl.ui.activity

import action.ListAction
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.lib.util.setSafeClickListener
import com.veldato.zhldl.R
import com.veldato.zhldl.base.ui.base.activity.GYBaseListActivity
import com.veldato.zhldl.base.ui.dialog.SinglePickDialog
import com.veldato.zhldl.bean.BaseInfoBean
import com.veldato.zhldl.bean.MessageInfoBean
import com.veldato.zhldl.databinding.ActivityRecordListBinding
import com.veldato.zhldl.ui.dialog.RecordFilterDialog
import com.veldato.zhldl.vm.AuditRecordListViewModel

/**
 * 审核记录: the technical notices of the company, filtered by base and date range; a row opens its
 * notice.
 */
@Route(path = "/app/auditRecord")
class AuditRecordListActivity :
    GYBaseListActivity<ActivityRecordListBinding, AuditRecordListViewModel, MessageInfoBean>() {

    override fun isToolbarEnabled() = true

    override fun getToolbarTitle() = "审核记录"

    override fun isRefreshEnabled() = true

    override fun isLoadMoreEnabled() = true

    override fun getItemLayoutId() = R.layout.item_audit

    override fun convertItem(holder: BaseViewHolder, item: MessageInfoBean) {
        holder.setText(R.id.tv_title, item.msgTitle)
        holder.setText(R.id.tv_content, item.msgBody)
        holder.setText(R.id.tv_audit_status, item.statusLabel)
        holder.setText(R.id.tv_date, item.createTime)
        // The option label is the same for every row.
        holder.setText(R.id.tv_option, "查看")
    }

    override fun onAdapterCreated(adapter: BaseQuickAdapter<MessageInfoBean, BaseViewHolder>) {
        adapter.setOnItemClickListener { _, _, position ->
            val bean = adapter.data[position]
            // relevancyProcess equal to 1 opens TechnicalNoticeActivity; any other value opens
            // TechnicalNoticePreviewActivity.
            val target = if (bean.relevancyProcess == 1) TechnicalNoticeActivity::class.java
            else TechnicalNoticePreviewActivity::class.java
            startActivity(Intent(this, target).apply {
                putExtra("adviceId", bean.businessId)
                putExtra("status", bean.status)
                // A null msgType is sent as 0 and a null pageType as 2, so the target always
                // receives both as ints.
                putExtra("msgType", bean.msgType ?: 0)
                putExtra("pageType", viewModel.pageType ?: 2)
            })
        }
    }

    override fun initData() {
        super.initData()
        // Menu routes pass their parameters as strings ("/app/auditRecord?messageType=1").
        viewModel.messageType = intent.getStringExtra("messageType")?.toIntOrNull()
        // toIntOrNull leaves the field null when the extra is absent or not a number, such as
        // "abc".
        viewModel.pageType = intent.getStringExtra("pageType")?.toIntOrNull()
        binding.tvBase.setSafeClickListener { showBasePicker() }
        binding.tvFilter.setSafeClickListener { showFilter() }
        // Dispatched after both types are set, so they are in place when the first load starts.
        viewModel.dispatch(ListAction.Refresh)
    }

    private fun showBasePicker() {
        val records = viewModel.records
        // With no bases loaded yet, the tap only requests them and returns. The picker opens on a
        // later tap once records is filled, preselecting the current base or else the first
        // record.
        if (records.isNullOrEmpty()) {
            viewModel.loadRecords()
            return
        }
        (SinglePickDialog.newInstance() as SinglePickDialog<BaseInfoBean>)
            .setTitle("请选择基地")
            .setItems(records)
            .setSelected(viewModel.baseInfo ?: records[0])
            .setOnPicked {
                // The chosen base replaces the previous one, its name goes on the button, and the
                // list reloads.
                viewModel.baseInfo = it
                binding.tvBase.text = it.baseName
                viewModel.dispatch(ListAction.Load)
            }
            .showWhenResumed(this)
    }

    private fun showFilter() {
        // The dialog opens with the current range; its callback overwrites both dates and reloads.
        RecordFilterDialog.newInstance(viewModel.startDate, viewModel.endDate)
            .setOnFilter { startTime, endTime ->
                viewModel.startDate = startTime
                viewModel.endDate = endTime
                viewModel.dispatch(ListAction.Load)
            }
            .showWhenResumed(this)
    }
}
