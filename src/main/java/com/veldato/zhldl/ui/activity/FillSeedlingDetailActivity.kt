/*
 * Shows a read-only detail screen for one replanting record. initData passes the "id" extra to the
 * view model and dispatches a Load intent, and observeViewModel sends each emitted detail to
 * bindDetail. bindDetail fills the labelled fields, showing the nullToDash result for missing
 * values, and hands the per-bay rows to the list adapter that initView builds. Because bindDetail
 * reaches the adapter through a safe call, the rows are only shown once setupRecycler has run.
 */
package com.veldato.zhldl.ui.activity

import intent.MenuIntent
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldato.zhldl.R
import com.veldato.zhldl.base.ui.base.activity.GYBaseVMActivity
import com.veldato.zhldl.bean.PlantMaintainDetailBean
import com.veldato.zhldl.bean.PlantMaintainExtraBean
import com.veldato.zhldl.databinding.ActivityFillSeedlingDetailBinding
import com.veldato.zhldl.vm.PlantMaintainDetailViewModel
import app.util.StringUtils

/**
 * 补苗详情页
 */
class FillSeedlingDetailActivity : GYBaseVMActivity<ActivityFillSeedlingDetailBinding, PlantMaintainDetailViewModel>() {

    companion object

    /**
     * Assigned once in setupRecycler. Until then it is null, and bindDetail's safe call skips the
     * list.
     */
    private var adapter: BaseQuickAdapter<PlantMaintainExtraBean, BaseViewHolder>? = null

    override fun getToolbarTitle(): String = "补苗-详情"

    override fun isToolbarEnabled(): Boolean = true

    override fun initView() {
        setupRecycler()
    }

    override fun initData() {
        // A missing "id" extra becomes -1, which is still passed on. The id is set before Load is
        // dispatched.
        viewModel.setId(intent.getLongExtra("id", -1L))
        viewModel.dispatch(MenuIntent.Load)
    }

    override fun observeViewModel() {
        viewModel.detail.observe(this) { bindDetail(it) }
    }

    private fun setupRecycler() {
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Each row shows the bay number, head count and plant count, each formatted through
        // numberToText.
        adapter = object : BaseQuickAdapter<PlantMaintainExtraBean, BaseViewHolder>(R.layout.item_plant_fill_seedling_detail) {
            override fun convert(holder: BaseViewHolder, item: PlantMaintainExtraBean) {
                holder.setText(R.id.tv_bay, StringUtils.numberToText(item.bayNum))
                holder.setText(R.id.tv_head_count, StringUtils.numberToText(item.headCount))
                holder.setText(R.id.tv_plant_count, StringUtils.numberToText(item.plantCount))
            }
        }
        mViewBinding.recyclerView.adapter = adapter
    }

    /**
     * data may be null. Every text field then shows the nullToDash result, and null is passed to
     * setList.
     */
    private fun bindDetail(data: PlantMaintainDetailBean?) {
        mViewBinding.itemBase.setValueText(StringUtils.nullToDash(data?.baseName))
        mViewBinding.itemGreenhouse.setValueText(StringUtils.nullToDash(data?.greenhouseName))
        mViewBinding.itemGreenhouseArea.setValueText(StringUtils.nullToDash(data?.greenhouseAreaName))
        mViewBinding.itemEnvArea.setValueText(StringUtils.nullToDash(data?.envControlAreaName))
        mViewBinding.itemSeason.setValueText(StringUtils.nullToDash(data?.seasonName))
        mViewBinding.itemPlantingDate.setValueText(StringUtils.nullToDash(data?.operateDate))
        mViewBinding.itemRowSide.setValueText(StringUtils.nullToDash(data?.startRowSide))
        adapter?.setList(data?.plantMaintainExtraVOS)

        mViewBinding.itemOperateMan.setValueText(StringUtils.nullToDash(data?.createUserName))
        mViewBinding.itemOperateTime.setValueText(StringUtils.nullToDash(data?.createTime))
    }

}
