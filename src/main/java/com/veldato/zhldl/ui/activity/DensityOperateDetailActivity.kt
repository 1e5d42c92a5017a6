/*
 * Shows the detail record of a density increase or decrease operation. initView reads the intent's
 * "type" extra and sets the static labels and the row field's visibility. initData passes the
 * intent's "id" to the view model and then dispatches a Load. observeViewModel sends each detail
 * the view model emits to populateDetail, which sets the title and fills every value field. Types
 * 3 and 4 show row sides; every other type shows row numbers.
 */
package com.veldato.zhldl.ui.activity

import android.view.View
import com.veldato.zhldl.base.ui.base.activity.GYBaseVMActivity
import com.veldato.zhldl.bean.PlantMaintainDetailBean
import com.veldato.zhldl.databinding.ActivityDensityOperateDetailBinding
import com.veldato.zhldl.vm.PlantMaintainDetailViewModel
import intent.MenuIntent
import app.util.StringUtils

/**
 * 增密详情 or  减密详情
 */
class DensityOperateDetailActivity : GYBaseVMActivity<ActivityDensityOperateDetailBinding, PlantMaintainDetailViewModel>() {
    override fun isToolbarEnabled(): Boolean = true

    companion object {
        /**
         * 设置详情
         */
        fun DensityOperateDetailActivity.populateDetail(bean: PlantMaintainDetailBean?) {
            val detailBind = binding
            val type = bean?.operateType
            // The title comes from the bean's operateType, not from the intent's type. For
            // example, 8 gives "单面增密-详情", and null or an unknown code gives "详情".
            val title = when (type) {
                3 -> "增密-详情"
                4 -> "降密-详情"
                8 -> "单面增密-详情"
                9 -> "单面降密-详情"
                else -> "详情"
            }
            setToolbarTitle2(title)
            detailBind.itemBase.setValueText(StringUtils.formatText(bean?.baseName))
            detailBind.itemGreenhouse.setValueText(StringUtils.formatText(bean?.greenhouseName))
            detailBind.itemGreenhouseArea.setValueText(StringUtils.formatText(bean?.greenhouseAreaName))
            detailBind.itemEnvArea.setValueText(StringUtils.formatText(bean?.envControlAreaName))
            detailBind.itemSeason.setValueText(StringUtils.formatText(bean?.seasonName))
            detailBind.itemCreateDate.setValueText(StringUtils.formatText(bean?.operateDate))

            //分类
            val sb = StringBuilder()
            // Joins the categories with a full-width comma. For example, ["A", "B"] becomes "A，B".
            // A null or empty list leaves an empty string for formatText.
            bean?.plantCategoryList?.forEachIndexed { index, s ->
                if (index > 0) sb.append("，")
                sb.append(s)
            }
            detailBind.itemSort.setValueText(StringUtils.formatText(sb.toString()))
            // Types 3 and 4 store the row side as text. Other types store numeric row numbers,
            // which go through formatNumber.
            if (type == 3 || type == 4) { //三增  四降
                detailBind.itemStartRow.setValueText(StringUtils.formatText(bean?.startRowSide))
                detailBind.itemEndRow.setValueText(StringUtils.formatText(bean?.endRowSide))
            } else {
                detailBind.itemStartRow.setValueText(StringUtils.formatNumber(bean?.startRow))
                detailBind.itemEndRow.setValueText(StringUtils.formatNumber(bean?.endRow))
            }
            // Adds the "面" suffix even when sideType is null. For types 3 and 4, initView hides
            // this row.
            detailBind.itemRowType.setValueText("${StringUtils.formatText(bean?.sideType)}面")

            val assigns = bean?.plantMaintainExtraVOS

            //详情只取第一条数据
            if (assigns.isNullOrEmpty()) {
                detailBind.itemHeadCount.setValueText("-")
                detailBind.itemPlantCount.setValueText("-")
            } else {
                detailBind.itemHeadCount.setValueText(StringUtils.formatNumber(assigns[0]?.headCount))
                detailBind.itemPlantCount.setValueText(StringUtils.formatNumber(assigns[0]?.plantCount))
            }

            detailBind.itemOperateMan.setValueText(StringUtils.formatText(bean?.createUserName))
            detailBind.itemOperateTime.setValueText(StringUtils.formatText(bean?.createTime))
        }
    }

    override fun initView() {
        // A missing extra gives -1. That leaves both count labels empty, selects the row-number
        // labels, and shows "降密信息".
        val type = intent.getIntExtra("type", -1)
        val headCount = when (type) {
            3 -> {
                "每面增密头数："
            }
            4 -> {
                "每面降密头数："
            }
            8 -> {
                "增密头数："
            }
            9 -> {
                "降密头数："
            }
            else -> {
                ""
            }
        }
        val plantCount = when (type) {
            3 -> {
                "每面增密株数："
            }
            4 -> {
                "每面降密株数："
            }
            8 -> {
                "增密株数："
            }
            9 -> {
                "降密株数："
            }
            else -> {
                ""
            }
        }
        val detailBind = binding
        // Only 3 and 8 get the increase heading. Every other value, including -1, gets the
        // decrease heading.
        detailBind.tvInfoTitle.text = if (type == 3 || type == 8) "增密信息" else "降密信息"
        if (type == 3 || type == 4) {
            detailBind.itemRowType.visibility = View.GONE
            detailBind.itemStartRow.setNameText("起始行面：")
            detailBind.itemEndRow.setNameText("结束行面：")
        } else {
            detailBind.itemRowType.visibility = View.VISIBLE
            detailBind.itemStartRow.setNameText("起始行号：")
            detailBind.itemEndRow.setNameText("结束行号：")
        }
        detailBind.itemHeadCount.setNameText(headCount)
        detailBind.itemPlantCount.setNameText(plantCount)
    }

    override fun initData() {
        // A missing id gives -1, which is passed on unchanged.
        val id = intent.getLongExtra("id", -1)
        getViewModel().setId(id)
        // setId runs before the Load dispatch, so the load sees this id.
        getViewModel().dispatch(MenuIntent.Load)
    }
    override fun observeViewModel() {
        val vm = getViewModel()
        // Each emission rewrites all value fields and the title.
        vm.getDetailData().observe(this) {
            populateDetail(it)
        }
    }
}
