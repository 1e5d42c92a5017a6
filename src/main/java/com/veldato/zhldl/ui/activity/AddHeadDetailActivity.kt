/*
 * Shows a read-only record whose id comes in the intent extra "id", loaded through
 * PlantMaintainDetailViewModel with MenuIntent.Load. The detailData observer fills each labelled
 * item, showing a dash via StringUtils.orDash for any missing field, and hands the bean's
 * plantMaintainExtraVOS list to the adapter. Each of those list rows shows a bay number and a head
 * count.
 */
package com.veldato.zhldl.ui.activity

import intent.MenuIntent
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldato.zhldl.R
import com.veldato.zhldl.base.ui.base.activity.GYBaseVMActivity
import com.veldato.zhldl.bean.PlantMaintainExtraBean
import com.veldato.zhldl.databinding.ActivityAddHeadDetailBinding
import com.veldato.zhldl.vm.PlantMaintainDetailViewModel
import app.util.StringUtils

class AddHeadDetailActivity
    : GYBaseVMActivity<ActivityAddHeadDetailBinding, PlantMaintainDetailViewModel>() {

    // Nullable until setupRecycler runs in initView; the observer uses ?. so it does not fail if
    // data comes first.
    private var adapter: BaseQuickAdapter<PlantMaintainExtraBean, BaseViewHolder>? = null

    override fun observeViewModel() {
        mViewModel.detailData
            .observe(this) { bean ->
                val binding = mBinding
                binding.baseItem.setValueText(StringUtils.orDash(bean?.baseName))
                binding.greenhouseItem.setValueText(StringUtils.orDash(bean?.greenhouseName))
                binding.greenhouseAreaItem.setValueText(StringUtils.orDash(bean?.greenhouseAreaName))
                binding.envAreaItem.setValueText(StringUtils.orDash(bean?.envControlAreaName))
                binding.seasonItem.setValueText(StringUtils.orDash(bean?.seasonName))
                binding.plantingDateItem.setValueText(StringUtils.orDash(bean?.operateDate))
                binding.rowSideItem.setValueText(StringUtils.orDash(bean?.startRowSide))
                // The adapter's rows are replaced with the bean's extra list every time detailData
                // emits.
                adapter?.setList(bean?.plantMaintainExtraVOS)
                binding.operateManItem.setValueText(StringUtils.orDash(bean?.createUserName))
                binding.operateTimeItem.setValueText(StringUtils.orDash(bean?.createTime))
            }
    }

    override fun initData() {
        // When the extra is missing, -1 is passed on as the id.
        mViewModel.setDetailId(
            intent.getLongExtra("id", -1L)
        )
        mViewModel.handleIntent(MenuIntent.Load)
    }

    override fun getToolbarTitle(): String {
        return "增头-详情"
    }

    override fun initView() {
        setupRecycler()
    }

    override fun isToolbarEnabled(): Boolean = true

    private fun setupRecycler() {
        val recyclerView = mBinding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)

        // Built without initial data; rows arrive only through setList in the observer.
        adapter = object : BaseQuickAdapter<PlantMaintainExtraBean, BaseViewHolder>(
            R.layout.item_plant_add_head_detail
        ) {
            override fun convert(
                holder: BaseViewHolder,
                item: PlantMaintainExtraBean,
            ) {
                // Both numbers use intOrDash, so a missing bay or head count shows a dash.
                holder.setText(R.id.tv_bay, StringUtils.intOrDash(item.bayNum))
                holder.setText(R.id.tv_head_count, StringUtils.intOrDash(item.headCount))
            }
        }

        recyclerView.adapter = adapter
    }

    companion object
}

/**
 * Short aliases for the bound item views, used only by the observer above.
 */
private val ActivityAddHeadDetailBinding.baseItem get() = itemBase
private val ActivityAddHeadDetailBinding.greenhouseItem get() = itemGreenhouse
private val ActivityAddHeadDetailBinding.greenhouseAreaItem get() = itemGreenhouseArea
private val ActivityAddHeadDetailBinding.envAreaItem get() = itemEnvArea
private val ActivityAddHeadDetailBinding.seasonItem get() = itemSeason
private val ActivityAddHeadDetailBinding.plantingDateItem get() = itemPlantingDate
private val ActivityAddHeadDetailBinding.rowSideItem get() = itemRowSide
private val ActivityAddHeadDetailBinding.operateManItem get() = itemOperateMan
private val ActivityAddHeadDetailBinding.operateTimeItem get() = itemOperateTime
