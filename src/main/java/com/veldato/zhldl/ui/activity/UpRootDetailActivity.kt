/*
 * Read-only detail screen that fills a fixed set of labelled rows from one loaded record. initData
 * passes the intent's id to the view model, or -1 when none was sent, and dispatches
 * MenuIntent.Load. The result arrives through getDetail, and every row is rewritten on each
 * emission. Text and number rows go through the textOrDash and numberOrDash helpers, and the
 * percentage row has its own null branch, so a null detail still sets a value on every row.
 */
package com.veldato.zhldl.ui.activity

import intent.MenuIntent
import app.util.numberOrDash
import app.util.textOrDash
import com.common.lib.util.toPlainString2
import com.veldato.zhldl.base.ui.base.activity.GYBaseVMActivity
import com.veldato.zhldl.databinding.ActivityUprootDetailBinding
import com.veldato.zhldl.vm.PlantMaintainDetailViewModel

class UpRootDetailActivity : GYBaseVMActivity<ActivityUprootDetailBinding, PlantMaintainDetailViewModel>() {

    companion object {
    }

    override fun getToolbarTitle(): String = "拉秧—详情"

    override fun isToolbarEnabled(): Boolean = true

    override fun observeViewModel() {
        viewModel.getDetail()
            .observe(this){
                // The detail itself is nullable; the safe calls let a null record reach the dash
                // helpers instead of throwing.
                binding.itemBase.setValueText(it?.baseName.textOrDash())
                binding.itemGreenhouse.setValueText(it?.greenhouseName.textOrDash())
                binding.itemGreenhouseArea.setValueText(it?.greenhouseAreaName.textOrDash())
                binding.itemEnvArea.setValueText(it?.envControlAreaName.textOrDash())
                binding.itemSeason.setValueText(it?.seasonName.textOrDash())
                binding.itemPlantingDate.setValueText(it?.operateDate.textOrDash())

                val buffer = StringBuilder()
                // Joins the categories with a full-width comma and no leading separator, so ["A",
                // "B"] becomes "A，B". A null or empty list leaves the buffer empty.
                it?.plantCategoryList?.forEachIndexed { index, s ->
                    if (index > 0) {
                        buffer.append("，")
                    }
                    buffer.append(s)
                }
                binding.itemSort.setValueText(buffer.toString().textOrDash())

                binding.itemStartRow.setValueText(it?.startRowSide.textOrDash())
                binding.itemEndRow.setValueText(it?.endRowSide.textOrDash())

                binding.itemRealHeadCount.setValueText(it?.actualHeadCount.numberOrDash())
                binding.itemTheoreticHeadCount.setValueText(it?.theoreticalHeadCount.numberOrDash())
                binding.itemRealPlantCount.setValueText(it?.actualPlantCount.numberOrDash())
                binding.itemTheoreticPlantCount.setValueText(it?.theoreticalPlantCount.numberOrDash())

                // A null record or a null percentage shows "-" directly. Otherwise the value is
                // formatted with toPlainString2 and suffixed with "%".
                if (it?.survivePercentage == null) {
                    binding.itemPlantPercentage.setValueText("-")
                } else {
                    binding.itemPlantPercentage.setValueText("${it.survivePercentage?.toPlainString2()}%")
                }
                binding.itemOperateMan.setValueText(it?.createUserName.textOrDash())
                binding.itemOperateTime.setValueText(it?.createTime.textOrDash())
            }
    }

    override fun initData() {
        // -1 is what the view model gets when the intent carries no id.
        viewModel.setId(intent.getLongExtra("id",-1))
        viewModel.dispatch(MenuIntent.Load)
    }

    override fun initView() {
    }
}
