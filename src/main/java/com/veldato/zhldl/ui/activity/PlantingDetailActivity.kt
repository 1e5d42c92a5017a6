/*
 * Shows a read-only detail view of one planting record. initData passes the "id" extra to the view
 * model and sends Load. Each detailLiveData emission then fills every row through StringUtils.
 * Counts go through formatCount, changes through formatChange and all other fields through
 * formatText.
 */
package com.veldato.zhldl.ui.activity

import app.util.StringUtils
import com.veldato.zhldl.base.ui.base.activity.GYBaseVMActivity
import com.veldato.zhldl.bean.PlantMaintainDetailBean
import com.veldato.zhldl.databinding.ActivityPlantingDetailBinding
import com.veldato.zhldl.vm.PlantMaintainDetailViewModel
import intent.MenuIntent

class PlantingDetailActivity : GYBaseVMActivity<ActivityPlantingDetailBinding, PlantMaintainDetailViewModel>() {

    companion object {
    }

    override fun getToolbarTitle(): String {
        return "定植—详情"
    }

    override fun isToolbarEnabled(): Boolean {
        return true
    }

    override fun initView() {

    }

    override fun observeViewModel() {
        mViewModel.detailLiveData.observe(this) { data ->
            fillDetail(data)
        }
    }

    override fun initData() {
        // The id is set before Load is sent; when the extra is absent, -1 is passed.
        mViewModel.setId(intent.getLongExtra("id", -1))
        mViewModel.handleIntent(MenuIntent.Load)
    }

    /**
     * A null detail still reaches every row, with each formatter receiving null, so all rows are
     * overwritten on every emission.
     */
    private fun fillDetail(detail: PlantMaintainDetailBean?) {
        val binding = mViewBinding
        binding.itemBase.setValueText(StringUtils.formatText(detail?.baseName))
        binding.itemGreenhouse.setValueText(StringUtils.formatText(detail?.greenhouseName))
        binding.itemGreenhouseArea.setValueText(StringUtils.formatText(detail?.greenhouseAreaName))
        binding.itemEnvArea.setValueText(StringUtils.formatText(detail?.envControlAreaName))
        binding.itemSeason.setValueText(StringUtils.formatText(detail?.seasonName))
        binding.itemPlantingDate.setValueText(StringUtils.formatText(detail?.operateDate))
        val sb = StringBuilder()
        // Category names are joined with a full-width comma, so ["A","B"] becomes "A，B". A null or
        // empty list leaves an empty string for formatText.
        detail?.plantCategoryList?.forEachIndexed { i, name ->
            if (i > 0) sb.append("，")
            sb.append(name)
        }
        binding.itemSort.setValueText(StringUtils.formatText(sb.toString()))
        binding.itemStartRow.setValueText(StringUtils.formatText(detail?.startRowSide))
        binding.itemEndRow.setValueText(StringUtils.formatText(detail?.endRowSide))
        binding.itemRealHeadCount.setValueText(StringUtils.formatCount(detail?.actualHeadCount))
        binding.itemTheoreticHeadCount.setValueText(StringUtils.formatCount(detail?.theoreticalHeadCount))
        binding.itemRealPlantCount.setValueText(StringUtils.formatCount(detail?.actualPlantCount))
        binding.itemTheoreticPlantCount.setValueText(StringUtils.formatCount(detail?.theoreticalPlantCount))
        // Head and plant changes use formatChange, while the four counts above use formatCount.
        binding.itemHeadChange.setValueText(StringUtils.formatChange(detail?.changeHeadCount))
        binding.itemPlantChange.setValueText(StringUtils.formatChange(detail?.changePlantCount))
        binding.itemOperateMan.setValueText(StringUtils.formatText(detail?.createUserName))
        binding.itemOperateTime.setValueText(StringUtils.formatText(detail?.createTime))
    }
}
