/*
 * Shows a read-only detail view of one work entry and sends the user to the matching edit screen.
 * initView reads the work_id extra into the view model and hides the content cards, and initData2
 * dispatches RefreshIdle. Each non-null detail emitted by detailLiveData shows the cards again and
 * fills every field through bindWorkDetail. When an edit screen returns RESULT_OK, the returned
 * work_id is stored, the same result is passed back to this activity's caller, and RefreshDone is
 * dispatched, so a fresh detail arrives through the same observer.
 */
package com.veldato.zhldl.ui.activity.work

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import app.enums.PayType
import app.enums.WorkStatus
import app.state.RefreshState
import app.util.FloatFormatter
import com.veldato.zhldl.base.ui.base.activity.GYBaseVMActivity
import com.veldato.zhldl.bean.work.WorkItemBean
import com.veldato.zhldl.databinding.ActivityWorkDetailBinding
import com.veldato.zhldl.vm.work.WorkDetailViewModel

class WorkDetailActivity : GYBaseVMActivity<ActivityWorkDetailBinding, WorkDetailViewModel>() {
    /**
     * Assigned from each loaded detail. The modify click handler reads it to choose between the
     * farm-work and plain edit screens, so it has to be set before that handler runs.
     */
    lateinit var mWorkItemBean: WorkItemBean

    companion object {
    }

    override fun observeViewModel() {
        mViewModel.detailLiveData.observe(this) { detail ->
            if (detail == null) return@observe
            // setContentVisibility runs before bindWorkDetail, so bindWorkDetail can then hide the
            // status-reason card again when rejectReason is empty.
            mWorkItemBean = detail

            // 显示隐藏的内容
            setContentVisibility(View.VISIBLE)

            // 设置值，显示控件
            bindWorkDetail(detail)
        }
    }

    override fun initData2() {
        // Starts the load; initView has already put the work id on the view model.
        mViewModel.dispatch(RefreshState.RefreshIdle)
    }


    /**
     * Missing numeric values show "-", so a null workSalary renders as "-元". Besides the text,
     * this also sets the visibility of the reason card, the modify link and the rows that belong
     * to linked work orders.
     */
    fun bindWorkDetail(detail: WorkItemBean) {
        // 工人
        mViewBinding.tvWorkerName.text = detail.workerUserName
        mViewBinding.tvPhone.text = detail.workerPhone

        // 工作日期
        mViewBinding.tvWorkDate.text = detail.workDate
        // 环节
        mViewBinding.tvWorkflow.text = detail.workflowName
        // 员工工资
        mViewBinding.tvSalary.text = "${detail.workSalary?.let { FloatFormatter.format(it) } ?: '-'}元"// 手动拼接处理
        // 定价单位
        mViewBinding.tvValuePriceUnit.text = "元/" + detail.unitName
        // 定价
        mViewBinding.tvValuePrice.text = detail.price?.let { FloatFormatter.format(it) } ?: "-"
        /**先判断是否关联工单，
        关联工单则展示完成数量和单位；
        否则判断是否按小时计费，
        按小时计费则显示空，
        否则显示完成数量*/
        if (detail.isRelationPlant()) {// 显示完成数量和单位
            // An entry linked to a work order always shows its amount and unit, even when it is
            // charged hourly.
            mViewBinding.tvValueWorkCount.text = detail.unitCompleteAmount?.let { FloatFormatter.format(it) } ?: "-"
            mViewBinding.tvValueWorkCountUnit.text = detail.unitName
        } else { // 否则判断计费方式
            // A null chargeType yields null here and, like any result other than Hourly, falls to
            // the else branch, which shows the amount.
            when (detail.chargeType?.let { PayType.fromCode(it) }) {
                PayType.Hourly -> { // 按小时计费，显示空；
                    mViewBinding.tvValueWorkCount.text = "-"
                    mViewBinding.tvValueWorkCountUnit.text = ""
                }

                else -> {// 非按小时计费，则显示完成数量
                    mViewBinding.tvValueWorkCount.text = detail.unitCompleteAmount?.let { FloatFormatter.format(it) } ?: "-"
                    mViewBinding.tvValueWorkCountUnit.text = detail.unitName
                }
            }
        }
        // 工时(不管是否隶属于工单，只要有，就显示)
        mViewBinding.tvValueWorkHour.text = detail.workingHours?.let { FloatFormatter.format(it) } ?: "-"
        // 备注
        mViewBinding.tvValueRemark.text = detail.remark
        // 状态原因（有内容才显示）
        if (!detail.rejectReason.isNullOrEmpty()) {
            // Any non-empty rejectReason keeps the card visible; null or empty hides it.
            mViewBinding.tvStatusReason.text = detail.rejectReason
            mViewBinding.cardStatusReason.visibility = View.VISIBLE
        } else { // 否则隐藏
            mViewBinding.cardStatusReason.visibility = View.GONE
        }

        // 状态图标
        detail.recordStatus?.let {
            // When recordStatus is null, neither the icon nor the modify link visibility is
            // changed by this block. The icon is set only when getStatusIcon returns a resource.
            WorkStatus.getStatusIcon(it.toInt())?.let {
                mViewBinding.ivStatus.setImageResource(it)
            }
            // 链接可见性；待提交、拒签、驳回就可见，否则不可见
            when (it.toInt()) {
                // The modify link is shown only for these three status codes.
                WorkStatus.ToBeSubmitted.code, WorkStatus.Refused.code, WorkStatus.Rejected.code -> {
                    mViewBinding.tvWorkModify.visibility = View.VISIBLE
                }

                else -> {
                    mViewBinding.tvWorkModify.visibility = View.GONE
                }
            }
        }

        // 关联工单可见性
        mViewBinding.tvCategoryName.visibility = getRelationVisibility(detail) // 作业分类
        mViewBinding.tvCategoryName.text = detail.categoryName

        // 作业轮次
        mViewBinding.tvTitleWorkRound.visibility = getRelationVisibility(detail)
        mViewBinding.tvValueWorkRound.visibility = getRelationVisibility(detail)
        // A roundNumber of 3 shows "3轮"; null shows "-".
        mViewBinding.tvValueWorkRound.text = if (detail.roundNumber != null) "${detail.roundNumber}轮" else "-"
        // 作业范围
        mViewBinding.tvTitleWorkScope.visibility = getRelationVisibility(detail)
        mViewBinding.tvValueWorkScope.visibility = getRelationVisibility(detail)
        mViewBinding.tvValueWorkScope.text = detail.workScopeStr

        // The count rows are updated only when scopeNum or lineNum is set; otherwise they keep
        // whatever visibility they already had.
        if (detail.scopeNum != null || detail.lineNum != null) {
            mViewBinding.tvTitleWorkScopeCount.visibility = getRelationVisibility(detail)
            mViewBinding.tvValueWorkScopeCount.visibility = getRelationVisibility(detail)
            mViewBinding.tvValueWorkScopeCount.text = "${detail.scopeNum?.let { FloatFormatter.format(it) }}面/${detail.lineNum?.let { FloatFormatter.format(it) }}行"
        }
    }

    /**
     * Rows that belong to work orders are shown for linked entries and removed from the layout
     * otherwise.
     */
    fun getRelationVisibility(detail: WorkItemBean) = if (detail.isRelationPlant()) {
        View.VISIBLE
    } else {
        View.GONE
    }


    /**
     * -1 marks an absent work_id, so a missing extra and an explicit -1 both become null.
     */
    fun getWorkIdExtra(intent: Intent): Long? {
        val workId = intent.getLongExtra("work_id", -1L)
        return if (workId == -1L) null else workId
    }

    /**
     * Shows or hides both cards and the status icon together; initView uses it to hide them until
     * the first detail loads.
     */
    fun setContentVisibility(visibility: Int) {
        mViewBinding.cardWorkWorker.visibility = visibility
        mViewBinding.cardWorkContent.visibility = visibility
        mViewBinding.cardStatusReason.visibility = visibility
        mViewBinding.ivStatus.visibility = visibility
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts, which
     * registerForActivityResult requires.
     */
    private val editLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK && result.data != null) {
            // The edit screen returns the possibly changed id in the same work_id extra.
            // Forwarding result.data lets this activity's caller read it too.
            val workId = getWorkIdExtra(result.data!!)
            mViewModel.workItemId = workId
            setResult(RESULT_OK, result.data)

            // 驱动刷新
            mViewModel.dispatch(RefreshState.RefreshDone)
        }
    }

    override fun initView() {
        mViewModel.workItemId = getWorkIdExtra(intent)

        setContentVisibility(View.GONE)

        // 跳转编辑界面
        mViewBinding.tvWorkModify.setOnClickListener {
            // Linked entries open FarmWorkModifyActivity and all others open WorkModifyActivity.
            // Both get the current work id and report back through editLauncher.
            if (mWorkItemBean.isRelationPlant()) {
                val intent = Intent(this, FarmWorkModifyActivity::class.java)
                intent.putExtra("work_id", mViewModel.workItemId)
                editLauncher.launch(intent)
            } else {
                val intent = Intent(this, WorkModifyActivity::class.java)
                intent.putExtra("work_id", mViewModel.workItemId)
                editLauncher.launch(intent)
            }
        }

        // 拨打电话
        mViewBinding.btnCallPhone.setOnClickListener {
            // ACTION_DIAL only opens the dialer with the displayed number filled in; it does not
            // place the call.
            val uri = Uri.parse("tel:${mViewBinding.tvPhone.text}")
            val phoneIntent = Intent(Intent.ACTION_DIAL, uri)
            startActivity(phoneIntent)
        }
    }

    override fun getToolbarTitle() = "工作详情"

    override fun isToolbarEnabled() = true
}

/**
 * Exposes cardPhone under the name that initView uses for the call button.
 */
private val ActivityWorkDetailBinding.btnCallPhone get() = cardPhone

