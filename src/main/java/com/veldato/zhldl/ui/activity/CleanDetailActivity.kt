/*
 * Shows one cleaning record. The intent's id goes to PlantMaintainDetailViewModel, a Load intent
 * fetches the record, and each detail emission fills the labelled rows and the per-bay list.
 */
package com.veldato.zhldl.ui.activity

import app.util.StringUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldato.zhldl.R
import com.veldato.zhldl.base.ui.base.activity.GYBaseVMActivity
import com.veldato.zhldl.bean.PlantMaintainDetailBean
import com.veldato.zhldl.bean.PlantMaintainExtraBean
import com.veldato.zhldl.databinding.ActivityCleanDetailBinding
import com.veldato.zhldl.vm.PlantMaintainDetailViewModel
import intent.MenuIntent

/**
 * 清理详情页
 */
class CleanDetailActivity : GYBaseVMActivity<ActivityCleanDetailBinding, PlantMaintainDetailViewModel>() {

    /**
     * Null until initView creates it; bindDetail uses ?. so a null adapter skips the list update.
     */
    private var adapter: BaseQuickAdapter<PlantMaintainExtraBean, BaseViewHolder>? = null

    override fun getToolbarTitle(): String = "清理-详情"

    override fun isToolbarEnabled(): Boolean = true

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Each row shows one PlantMaintainExtraBean: its bay, clean type and reason, head count
        // and plant count.
        adapter = object : BaseQuickAdapter<PlantMaintainExtraBean, BaseViewHolder>(R.layout.item_plant_clean_detail) {
            override fun convert(holder: BaseViewHolder, item: PlantMaintainExtraBean) {
                holder.setText(R.id.tv_bay, StringUtils.numberToText(item.bayNum))
                holder.setText(R.id.tv_clean_type, StringUtils.textOrDash(item.cleanTypeName))
                holder.setText(R.id.tv_clean_reason, StringUtils.textOrDash(item.cleanReasonName))
                holder.setText(R.id.tv_head_count, StringUtils.numberToText(item.headCount))
                holder.setText(R.id.tv_plant_count, StringUtils.numberToText(item.plantCount))
            }
        }
        binding.recyclerView.adapter = adapter
    }

    override fun initData() {
        // An intent without the id extra passes -1.
        viewModel.setId(intent.getLongExtra("id", -1L))
        // Loading is requested only after the id is set.
        viewModel.handleIntent(MenuIntent.Load)
    }

    override fun observeViewModel() {
        // Every emission rebinds the whole page, a null one included.
        viewModel.detail.observe(this) { bindDetail(it) }
    }

    /**
     * data may be null; every field is read with ?., so a null detail still passes through each
     * textOrDash call and hands null to setList.
     */
    private fun bindDetail(data: PlantMaintainDetailBean?) {
        binding.itemBase.setValueText(StringUtils.textOrDash(data?.baseName))
        binding.itemGreenhouse.setValueText(StringUtils.textOrDash(data?.greenhouseName))
        binding.itemGreenhouseArea.setValueText(StringUtils.textOrDash(data?.greenhouseAreaName))
        binding.itemEnvArea.setValueText(StringUtils.textOrDash(data?.envControlAreaName))
        binding.itemSeason.setValueText(StringUtils.textOrDash(data?.seasonName))
        binding.itemCleanDate.setValueText(StringUtils.textOrDash(data?.operateDate))
        binding.itemRowSide.setValueText(StringUtils.textOrDash(data?.startRowSide))
        // Replaces the rows with plantMaintainExtraVOS on each emission rather than appending to
        // them.
        adapter?.setList(data?.plantMaintainExtraVOS)
        binding.itemOperateMan.setValueText(StringUtils.textOrDash(data?.createUserName))
        binding.itemOperateTime.setValueText(StringUtils.textOrDash(data?.createTime))
    }
}
