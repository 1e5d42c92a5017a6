/*
 * Shows one quality-inspection record for rework. It reads an id and a message id from the
 * launching Intent, sends a Load intent to the view model, and renders each emitted
 * InspectionDetailBean into labelled text views and a list of quality items, each with a
 * horizontal photo strip. Pull-to-refresh sends Refresh, and the next emission stops the spinner.
 * The confirm button appears only while reworkStatus is 0; it opens a dialog whose choice goes to
 * confirmRework. A true submitResult returns RESULT_OK and closes the screen.
 */
package com.veldato.zhldl.ui.activity

import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.lib.util.DecimalUtils
import com.common.lib.util.ViewUtils
import com.common.lib.util.setSafeClickListener as setSafeClickListenerDefault
import com.common.lib.widget.OffsetItemDeco
import com.veldato.zhldl.R
import com.veldato.zhldl.base.ui.base.activity.GYBaseCommVMActivity
import com.veldato.zhldl.bean.InspectionDetailBean
import com.veldato.zhldl.bean.SubmitTemplateItemBean
import com.veldato.zhldl.databinding.ActivityReworkDetailBinding
import com.veldato.zhldl.ui.dialog.ReworkConfirmDialog
import com.veldato.zhldl.vm.ReworkDetailViewModel

import intent.MenuIntent

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import app.util.textOrDash as toDisplayText

class ReworkDetailActivity : GYBaseCommVMActivity<ActivityReworkDetailBinding, ReworkDetailViewModel>() {

    /**
     * Assigned in setupQualityItemList. Until then the null-safe setList in bindInspectionDetail
     * does nothing, so data that arrives earlier would not reach the list.
     */
    private var qualityItemAdapter: BaseQuickAdapter<SubmitTemplateItemBean, BaseViewHolder>? = null

    override fun observeViewModel() {
        viewModel().detailLiveData.observe(this) { viewBinding().bindInspectionDetail(it) }
        // Only true finishes the screen; a false result leaves it open with no message from this
        // code.
        viewModel().submitResult.observe(this) { confirmed -> if (confirmed) {
            setResult(RESULT_OK)
            finish()
        } }
    }

    override fun initData() {
        // A missing "id" extra becomes 0, and a missing "messageId" becomes -1. Both are stored on
        // the view model before Load so the request can use them.
        val inspectionId = intent.getLongExtra("id", 0L)
        viewModel().inspectionId = inspectionId
        viewModel().messageId = intent.getLongExtra("messageId", -1L)
        viewModel().doIntent(MenuIntent.Load)
    }

    override fun onRefresh() {
        viewModel().doIntent(MenuIntent.Refresh)
    }

    private fun ActivityReworkDetailBinding.bindInspectionDetail(data: InspectionDetailBean?) {
        // Runs on every emission, null included, so a refresh spinner never stays stuck after data
        // comes back.
        swipeRefreshLayout.isRefreshing = false

        tvDepartment.text = "所属部门：" + data?.depName.toDisplayText()
        tvGroup.text = "所属分组：" + data?.groupName.toDisplayText()
        tvWorkerName.text = "劳工姓名：" + data?.workerName.toDisplayText()
        tvWorkFlow.text = "工序：" + data?.workflowName.toDisplayText()
        tvGreenhouseName.text = "工作温室：" + data?.workGreenhouseName.toDisplayText()
        tvRowSide.text = "工作行/面：" + data?.rowNo.toDisplayText()
        // The head count depends on whetherRelationPlant. A value of 1 shows qualityTotalAmount,
        // or "-" if that is null. Any other value, or null data, shows "-" even when an amount
        // exists.
        tvAmount.text = "植株总头数：" + if (data?.whetherRelationPlant == 1) data.qualityTotalAmount ?: "-" else "-"
        // Unlike the neighbouring labels, this uses a plain elvis, so it falls back to "-" only on
        // null.
        tvTemplate.text = "质检模版：" + (data?.qualityTemplateName ?: "-")
        tvTotalCountTitle.text = "质检总数量/" + data?.unitName.toDisplayText()
        tvQualityUserName.text = "质检人：" + data?.qualityUserName.toDisplayText()

        // Hidden when the name is null or empty, but the text is still set so the view is ready if
        // a later emission shows it.
        tvReworkConfirmUserName.visibility = if (data?.confirmUserName.isNullOrEmpty()) View.GONE else View.VISIBLE
        tvReworkConfirmUserName.text = "返工确认人：" + data?.confirmUserName.toDisplayText()
        
        tvTotalCount.text = data?.qualityTotalAmount?.toString() ?: "-"
        tvBadCount.text = data?.badAmount?.toString() ?: "-"

        // The rate is converted to Float and formatted by DecimalUtils. A null rate gives "-",
        // which the next line displays as "-%".
        val passRate = data?.passRate?.let { DecimalUtils.floatToString(it.toFloat()) } ?: "-"
        tvPassRate.text = "$passRate%"

        // 处理返工安排
        llNoReworkInstruction.visibility = if (data?.instruction.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The instruction block is hidden for null or empty text, while the text itself is
        // assigned either way.
        tvInstruction.text = data?.instruction

        // Only status 0 offers confirmation; null data or any other status hides the button.
        tvReworkConfirm.visibility = if (data?.reworkStatus == 0) View.VISIBLE else View.GONE

        tvRemark.text = data?.remark.toDisplayText()
        tvNo.text = "编号：" + data?.workerNo.toDisplayText()
        qualityItemAdapter?.setList(data?.qualityItems)
    }

    private fun openPhotoViewer(view: View, adapter: BaseQuickAdapter<*, *>, position: Int) {
        // The tapped image is the shared element under the name "photo", so the viewer can animate
        // from it.
        val animatorSet = ActivityOptionsCompat.makeSceneTransitionAnimation(this, view,"photo")
        val intent = Intent(this, PhotoViewActivity::class.java)
        // The viewer gets the whole URL list plus the tapped position. This adapter has no header,
        // so the position is also the index in that list.
        intent.putStringArrayListExtra("imageUriList", adapter.data as ArrayList<String>)
        intent.putExtra("imageIndex", position)
        ContextCompat.startActivity(this, intent, animatorSet.toBundle())
    }

    /**
     * Called from each quality row's convert, so a recycled row gets a fresh layout manager and
     * adapter. The scroll to 0 resets a strip left scrolled by its previous item.
     */
    private fun setupImageList(recyclerView: RecyclerView, item: SubmitTemplateItemBean) {
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = object : BaseQuickAdapter<String, BaseViewHolder>(
            R.layout.item_inspect_image, item.imgUrls
        ) {
            override fun convert(holder: BaseViewHolder, item: String) {
                // The delete overlay in the shared image layout is hidden because this screen is
                // view-only.
                holder.setGone(R.id.view_delete, true)
                val ivImage: ImageView = holder.getView(R.id.iv_image)
                Glide.with(this@ReworkDetailActivity)
                    .load(item)
                    .placeholder(R.color.color_E7E7E7)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(ivImage)
            }
        }.apply {
            addChildClickViewIds(R.id.iv_image)
            setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.iv_image) {
                    openPhotoViewer(view, adapter, position)
                }
            }
        }
        recyclerView.scrollToPosition(0)
    }

    private fun setupQualityItemList() {
        viewBinding().recyclerView.apply {
            addItemDecoration(OffsetItemDeco(bottom = ViewUtils.intDpToPx(10)))
            layoutManager = LinearLayoutManager(this@ReworkDetailActivity)
            qualityItemAdapter = object : BaseQuickAdapter<SubmitTemplateItemBean, BaseViewHolder>(R.layout.item_inspection_info_detail) {

                override fun convert(holder: BaseViewHolder, item: SubmitTemplateItemBean) {
                    holder.setText(R.id.tv_title, item.qualityItemName)
                    holder.setText(R.id.tv_count, item.qualityAmount.toString())
                    // The divider only separates the count from the photo strip, so it goes away
                    // when there are no images.
                    holder.setGone(R.id.view_count_divider, item.imgUrls.isEmpty())

                    val recyclerView = holder.getView<RecyclerView>(R.id.recycler_view)
                    // Returns early so no image adapter is built for an empty list.
                    if (item.imgUrls.isEmpty()) {
                        recyclerView.visibility = View.GONE
                        return
                    }
                    recyclerView.visibility = View.VISIBLE
                    setupImageList(recyclerView, item)
                }
            }.apply {
                // The 37dp "质检项目" header belongs to the adapter and stays above the items across
                // setList calls.
                addHeaderView(TextView(this@ReworkDetailActivity).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.intDpToPx(37))
                    setPadding(ViewUtils.intDpToPx(15), 0, 0, 0)
                    gravity = Gravity.CENTER_VERTICAL
                    setTextColor(Color.parseColor("#999999"))
                    textSize = 12f
                    text = "质检项目"
                })
            }
            adapter = qualityItemAdapter
        }
    }

    /**
     * Receives the view model's inspectionId; the dialog's type and remark pass straight through
     * to confirmRework.
     */
    private fun showReworkConfirmDialog(reworkId: Long?) {
        ReworkConfirmDialog()
            .setOnConfirm { type, remark -> viewModel().confirmRework(reworkId, type, remark) }
            .showWhenResumed(this)
    }

    override fun initView()  {
        // inspectionId is read at click time, so the value set in initData is used.
        viewBinding().tvReworkConfirm.setSafeClickListenerDefault { showReworkConfirmDialog(viewModel().inspectionId) }
        setupQualityItemList()
    }

    override fun getToolbarTitle(): String = "质检详情"

    override fun isToolbarEnabled(): Boolean = true

    companion object

    private fun viewModel() = getViewModel()

    private fun viewBinding() = mViewBinding
}
