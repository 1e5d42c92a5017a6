/*
 * Shows one farming quality-inspection detail. initData copies the launching intent's id and type
 * into the view model and asks it to load. Each value the detail LiveData emits stops the refresh
 * spinner, fills the header labels and replaces the rows of the inspection-item list.
 * Pull-to-refresh sends a Refresh intent down the same path. Rows with image URLs show a
 * horizontal image strip, and tapping an image opens PhotoViewActivity on that row's URL list with
 * a shared-element transition.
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
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.lib.util.ViewUtils
import com.common.lib.util.floatToString
import com.common.lib.widget.OffsetItemDeco
import com.veldato.zhldl.R
import com.veldato.zhldl.base.ui.base.activity.GYBaseCommVMActivity
import com.veldato.zhldl.bean.InspectionDetailBean
import com.veldato.zhldl.bean.SubmitTemplateItemBean
import com.veldato.zhldl.databinding.ActivityFarmingInspectDetailBinding
import com.veldato.zhldl.vm.FarmingInspectDetailViewModel

import intent.MenuIntent

import app.util.StringUtils

/**
 *    desc   : 农事巡检质检详情
 */
class FarmingInspectionDetailActivity :
    GYBaseCommVMActivity<ActivityFarmingInspectDetailBinding, FarmingInspectDetailViewModel>() {

    companion object

    /**
     * Set only inside recyclerView() and read by onDetailLoaded; while it is null, the safe call
     * there leaves the list unfilled.
     */
    var adapter: BaseQuickAdapter<SubmitTemplateItemBean, BaseViewHolder>? = null

    override fun getToolbarTitle(): String = "质检详情"

    override fun isSwipeRefreshEnabled() = true

    override fun initView() {
        recyclerView()
    }

    override fun observeViewModel() {
        viewModel.detail.observe(this) { bean -> onDetailLoaded(bean) }
    }

    override fun initData() {
        // A missing extra falls back to 0 for both values, and both are written before Load so the
        // view model reads them when it handles that intent.
        viewModel.id = intent.getLongExtra("id", 0)
        viewModel.type = intent.getIntExtra("type", 0)
        viewModel.handleIntent(MenuIntent.Load)
    }

    override fun onRefresh() {
        viewModel.handleIntent(MenuIntent.Refresh)
    }

    /**
     * Every label has a fallback, so a null bean still ends the refresh and shows placeholder text
     * instead of leaving older values.
     */
    private fun onDetailLoaded(bean: InspectionDetailBean?) = with(binding) {
        swipeRefreshLayout.setRefreshing(false)
        tvDepartment.text = "所属部门：${StringUtils.displayText(bean?.depName)}"
        tvGroup.text = "所属分组：${StringUtils.displayText(bean?.groupName)}"
        tvWorkerName.text = "劳工姓名：${StringUtils.displayText(bean?.workerName)}"
        tvWorkFlow.text = "工序：${StringUtils.displayText(bean?.workflowName)}"
        tvGreenhouseName.text = "工作温室：${StringUtils.displayText(bean?.workGreenhouseName)}"
        tvRowSide.text = "工作行/面：${StringUtils.displayText(bean?.rowNo)}"

        // The flag is turned into an Int, with null becoming -1, so only a value of exactly 1
        // shows the total; 0 or null shows "-".
        val isRelationPlant = (bean?.whetherRelationPlant?.toInt() ?: -1) == 1
        tvAmount.text =
            "植株总头数：${if (isRelationPlant) bean?.qualityTotalAmount ?: "-" else "-"}"

        // 质检信息
        tvTemplate.text = "质检模版：${bean?.qualityTemplateName ?: "-"}"
        tvTotalCountTitle.text = "质检总数量/${StringUtils.displayText(bean?.unitName)}"
        tvTotalCount.text = bean?.qualityTotalAmount?.toString() ?: "-"
        tvBadCount.text = bean?.badAmount?.toString() ?: "-"
        // The percent sign is always added, so a missing pass rate shows "-%", while a rate of 95
        // goes through floatToString before the sign is added.
        tvPassRate.text =
            "${bean?.passRate?.toFloat()?.let { floatToString(it) } ?: "-"}%"

        adapter?.setList(bean?.qualityItems)
    }

    private fun recyclerView() = with(binding.recyclerView) {
        addItemDecoration(OffsetItemDeco(bottom = ViewUtils.intDpToPx(10)))
        layoutManager = LinearLayoutManager(this@FarmingInspectionDetailActivity)
        // Inside with(binding.recyclerView), this assignment sets the view's adapter; the activity
        // field of the same name is set separately through the labelled this in apply.
        adapter = object : BaseQuickAdapter<SubmitTemplateItemBean, BaseViewHolder>(
            R.layout.item_inspection_info_detail
        ) {
            override fun convert(holder: BaseViewHolder, item: SubmitTemplateItemBean) {
                holder.setText(R.id.tv_title, item.qualityItemName)
                holder.setText(R.id.tv_count, item.qualityAmount.toString())
                // The divider and the image strip are both hidden when a row has no URLs, so empty
                // rows show only the title and count.
                holder.setGone(R.id.view_count_divider, item.imgUrls.isEmpty())
                val recyclerView = holder.getView<RecyclerView>(R.id.recycler_view)
                if (item.imgUrls.isEmpty()) {
                    recyclerView.visibility = View.GONE
                } else {
                    recyclerView.visibility = View.VISIBLE
                    // Rows are recycled, so the nested list gets a fresh layout manager and
                    // adapter on every bind, built from this row's URLs.
                    setupImageRecycler(recyclerView, item)
                }
            }
        }.apply {
            addHeaderView(TextView(this@FarmingInspectionDetailActivity).apply {
                layoutParams =
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.intDpToPx(37))
                setPadding(ViewUtils.intDpToPx(15), 0, 0, 0)
                gravity = Gravity.CENTER_VERTICAL
                setTextColor(Color.parseColor("#999999"))
                textSize = 12F
                text = "质检项目"
            })
            // Saves the configured adapter, header included, so later detail emissions can hand it
            // their items.
            this@FarmingInspectionDetailActivity.adapter = this
        }
    }

    private fun setupImageRecycler(
        recyclerView: RecyclerView,
        item: SubmitTemplateItemBean
    ) = with(recyclerView) {
        layoutManager = LinearLayoutManager(
            this@FarmingInspectionDetailActivity,
            LinearLayoutManager.HORIZONTAL, false
        )
        adapter = object : BaseQuickAdapter<String, BaseViewHolder>(
            R.layout.item_inspect_image,
            item.imgUrls
        ) {
            override fun convert(
                holder: BaseViewHolder,
                item: String
            ) {
                // The image layout has a delete control that this read-only screen always hides.
                holder.setGone(R.id.view_delete, true)
                val iv = holder.getView<ImageView>(R.id.iv_image)
                Glide.with(this@FarmingInspectionDetailActivity)
                    .load(item)
                    .placeholder(R.color.color_E7E7E7)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(iv)
            }
        }.apply {
            addChildClickViewIds(R.id.iv_image)
            // The function reference matches the child-click listener signature; only taps on the
            // image view are registered.
            setOnItemChildClickListener(::onImageChildClick)
        }
        // Brings a reused strip back to its first image, since the recycled view may keep an
        // earlier scroll offset.
        scrollToPosition(0)
    }

    private fun onImageChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        if (view.id == R.id.iv_image) openPhotoViewer(view, adapter, position)
    }

    private fun openPhotoViewer(
        view: View, adapter: BaseQuickAdapter<*, *>, position: Int
    ) {
        // The tapped view is shared under the transition name "photo" for the animation into the
        // viewer.
        val transfer = ActivityOptionsCompat.makeSceneTransitionAnimation(this, view, "photo")
        Intent(this, PhotoViewActivity::class.java).apply {
            // The adapter passed in is the tapped image strip's, so the list holds only that row's
            // URLs, and imageIndex opens the viewer at the tapped image.
            putStringArrayListExtra(
                "imageUriList", adapter.data as ArrayList<String>

            )
            putExtra("imageIndex", position)
            ContextCompat.startActivity(this@FarmingInspectionDetailActivity, this, transfer.toBundle())
        }
    }

}
