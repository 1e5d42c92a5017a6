/*
 * Shows the detail of one rework quality inspection. initData copies an id and a messageId from
 * the launching intent into the view model and sends Load, and pull-to-refresh sends Refresh.
 * observeViewModel then fills the header texts and the item list each time detailData emits.
 * initView builds the item list once, with a fixed header row. Each item holds a horizontal image
 * list whose thumbnails open PhotoViewActivity with a shared-element transition. The extension
 * properties at the end map binding views to the names used here.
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
import androidx.core.view.isGone
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.lib.util.DecimalUtils
import com.common.lib.util.ViewUtils
import com.common.lib.widget.OffsetItemDeco
import com.veldato.zhldl.R
import com.veldato.zhldl.base.ui.base.activity.GYBaseCommVMActivity
import com.veldato.zhldl.bean.InspectionDetailBean
import com.veldato.zhldl.bean.SubmitTemplateItemBean
import com.veldato.zhldl.databinding.ActivityRewrokInspectDetailBinding
import com.veldato.zhldl.vm.ReworkQualityDetailViewModel
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions as ImageTransitions
import app.util.StringUtils
import intent.MenuIntent

//返工质检详情
class ReworkQualityDetailActivity : GYBaseCommVMActivity<ActivityRewrokInspectDetailBinding, ReworkQualityDetailViewModel>() {
    /**
     * Created in setQualityList and null until then; observeViewModel calls it with ?., so an
     * emission before it exists leaves the list empty.
     */
    private var qualityAdapter: BaseQuickAdapter<SubmitTemplateItemBean, BaseViewHolder>? = null

    companion object {}

    override fun isToolbarEnabled(): Boolean {
        return true
    }

    override fun observeViewModel() {
        // Each emission may be null, in which case every field falls back to StringUtils.orDefault
        // or "-". The refresh spinner is stopped on every emission, including a null one.
        vModel.detailData.observe(this){
            mBinding.mSmartRefreshLayout.isRefreshing = false
            mBinding.tvDepartment.text = "所属部门：${StringUtils.orDefault(it?.depName)}"
            mBinding.tvGroup.text = "所属分组：${StringUtils.orDefault(it?.groupName)}"

            mBinding.tvWorkerName.text = "劳工姓名：${StringUtils.orDefault(it?.workerName)}"
            mBinding.tvWorkflowName.text = "工序：${StringUtils.orDefault(it?.workflowName)}"
            mBinding.tvWorkGreenhouse.text = "工作温室：${StringUtils.orDefault(it?.workGreenhouseName)}"
            mBinding.tvWorkRow.text = "工作行/面：${StringUtils.orDefault(it?.rowNo)}"
            // The head count appears only when whetherRelationPlant is exactly 1. A value of 0 or
            // null shows "-" even if qualityTotalAmount is set.
            mBinding.tvPlantCount.text = "植株总头数：${if (it?.whetherRelationPlant == 1) (it?.qualityTotalAmount ?: "-") else "-"}"

            mBinding.tvQualityTemplate.text = "质检模版：${it?.qualityTemplateName ?: "-"}"
            mBinding.tvQualityCountDesc.text = "质检总数量/${StringUtils.orDefault(it?.unitName)}"

            mBinding.tvInspectName.text = "质检人：${StringUtils.orDefault(it?.qualityUserName)}"

            // Hidden when the confirm user's name is null or empty, though the text is still
            // assigned.
            mBinding.tvReworkConfirmUserName.isGone = it?.confirmUserName.isNullOrEmpty()
            mBinding.tvReworkConfirmUserName.text = "返工确认人：${StringUtils.orDefault(it?.confirmUserName)}"


            mBinding.tvTotalCount.text = it?.qualityTotalAmount?.toString()?:"-"
            mBinding.tvBadCount.text = it?.badAmount?.toString()?:"-"
            // passRate is converted to Float and formatted by DecimalUtils, then "%" is appended.
            // A null rate shows "-%".
            mBinding.tvPassRate.text = "${it?.passRate?.let { rate -> DecimalUtils.floatToString(rate.toFloat()) }?:"-"}%"
            // The instruction block is hidden when the instruction is null or empty. That is why
            // the next assignment uses the raw value with no default.
            mBinding.llNoReworkInstruction.isGone = it?.instruction.isNullOrEmpty()


            mBinding.tvReworkReason.text = it?.instruction
            mBinding.tvReworkRemark.text = StringUtils.orDefault(it?.remark)
            mBinding.tvWorkerCode.text = "编号：${StringUtils.orDefault(it?.workerNo)}"


            // Replaces the whole item list on every emission, so a refresh shows the new items
            // rather than appending them.
            qualityAdapter?.setList(it?.qualityItems)
        }
    }

    override fun initData() {
        // A missing "id" reads as 0 and a missing "messageId" as -1. Both are stored before Load
        // is sent.
        vModel.detailId = intent.getLongExtra("id",0)
        vModel.messageId = intent.getLongExtra("messageId",-1)
        vModel.handleIntent(MenuIntent.Load)
    }

    override fun getToolbarTitle(): String {
        return "质检详情"
    }

    override fun initView() {
        setQualityList()

    }

    private fun setQualityList() {
        val recyclerView = mBinding.recyclerView
        // Adds a 10dp gap below each item.
        recyclerView.addItemDecoration(OffsetItemDeco(bottom = ViewUtils.intDpToPx(10)))
        recyclerView.layoutManager = LinearLayoutManager(this)
        qualityAdapter = object :
            BaseQuickAdapter<SubmitTemplateItemBean, BaseViewHolder>(R.layout.item_inspection_info_detail) {
            override fun convert(holder: BaseViewHolder, item: SubmitTemplateItemBean) {
                holder.setText(R.id.tv_title, item.qualityItemName)
                // qualityAmount is shown through toString, so it is not formatted with
                // DecimalUtils the way the pass rate is.
                holder.setText(R.id.tv_count, item.qualityAmount.toString())
                // The divider and the nested image list are hidden together when the item has no
                // image URLs.
                holder.setGone(R.id.view_count_divider, item.imgUrls.isEmpty())
                val recyclerImageView = holder.getView<RecyclerView>(R.id.recycler_view)
                if (item.imgUrls.isEmpty()) {
                    recyclerImageView.visibility = View.GONE
                } else {
                    recyclerImageView.visibility = View.VISIBLE
                    // Each bind gives the recycled nested RecyclerView a new layout manager and
                    // adapter, so it never shows another item's images.
                    setImageList(recyclerImageView, item)
                }
            }
        }.apply {
            // The header is built in code: 37dp tall, 15dp left padding, grey 12sp text. It is
            // added once, so it stays above all items across setList calls.
            val headerView = TextView(this@ReworkQualityDetailActivity).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.intDpToPx(37))
                setPadding(ViewUtils.intDpToPx(15),0,0,0)
                gravity = Gravity.CENTER_VERTICAL
                setTextColor(Color.parseColor("#999999"))
                textSize = 12f
                text = "质检项目"
            }
            addHeaderView(headerView)
        }
        recyclerView.adapter = qualityAdapter

    }

    private fun setImageList(recyclerImageView: RecyclerView,bean:SubmitTemplateItemBean){
        recyclerImageView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // The item's imgUrls is passed directly as the adapter's data. openPhotoView later hands
        // that list to the viewer.
        val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_inspect_image, bean.imgUrls) {
            override fun convert(holder: BaseViewHolder, item: String) {
                // The delete overlay from the shared image layout is hidden, because this screen
                // only displays images.
                holder.setGone(R.id.view_delete, true)
                val imageView = holder.getView<ImageView>(R.id.iv_image)
                Glide.with(this@ReworkQualityDetailActivity)
                    .load(item)
                    .placeholder(R.color.color_E7E7E7)
                    .transition(ImageTransitions.withCrossFade())
                    .into(imageView)
            }
        }
        // Child clicks are registered only for iv_image. The when below dispatches on that id.
        adapter.addChildClickViewIds(R.id.iv_image)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when(view.id){
                R.id.iv_image->{
                    // The clicked position within this item's images becomes the starting index in
                    // the viewer.
                    openPhotoView(view, adapter, position)
                }
            }
        }
        recyclerImageView.adapter = adapter
        // Resets the scroll, because the nested list may be a recycled view left scrolled by an
        // earlier item.
        recyclerImageView.scrollToPosition(0)
    }

    private fun openPhotoView(view: View, adapter: BaseQuickAdapter<*,*>, position: Int){
        // The tapped thumbnail is the shared element, under the transition name "photo".
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, view, "photo")
        val intent = Intent(this@ReworkQualityDetailActivity, PhotoViewActivity::class.java)
        // Sends the full image list of the tapped item so the viewer can page through it, together
        // with the starting index.
        intent.putStringArrayListExtra("imageUriList", adapter.data as ArrayList<String>)
        intent.putExtra("imageIndex", position)
        ContextCompat.startActivity(this, intent, options.toBundle())
    }

    /**
     * Pull-to-refresh handler. Its result comes back through detailData, where the spinner is
     * stopped.
     */
    override fun onRefresh() {
        vModel.handleIntent(MenuIntent.Refresh)
    }

}

/** The binding's views under the names this screen uses. */
private val ActivityRewrokInspectDetailBinding.mSmartRefreshLayout get() = swipeRefreshLayout
private val ActivityRewrokInspectDetailBinding.tvWorkflowName get() = tvWorkFlow
private val ActivityRewrokInspectDetailBinding.tvWorkGreenhouse get() = tvGreenhouseName
private val ActivityRewrokInspectDetailBinding.tvWorkRow get() = tvRowSide
private val ActivityRewrokInspectDetailBinding.tvPlantCount get() = tvAmount
private val ActivityRewrokInspectDetailBinding.tvQualityTemplate get() = tvTemplate
private val ActivityRewrokInspectDetailBinding.tvQualityCountDesc get() = tvTotalCountTitle
private val ActivityRewrokInspectDetailBinding.tvInspectName get() = tvQualityUserName
private val ActivityRewrokInspectDetailBinding.tvReworkReason get() = tvInstruction
private val ActivityRewrokInspectDetailBinding.tvReworkRemark get() = tvRemark
private val ActivityRewrokInspectDetailBinding.tvWorkerCode get() = tvNo
