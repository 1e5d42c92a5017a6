/*
 * Paged list of version records with pull-to-refresh and load-more turned on. This class supplies
 * the item layout, the per-row binding and the spacing, while GYBaseListActivity drives the list.
 * initData2 dispatches ListAction.Load to fetch the first page.
 */
package com.veldato.zhldl.ui.activity

import android.content.Context
import action.ListAction
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.lib.util.intDpToPx
import com.common.lib.widget.OffsetItemDeco
import com.veldato.zhldl.R
import com.veldato.zhldl.base.ui.base.activity.GYBaseListActivity
import com.veldato.zhldl.bean.VersionDetailBean
import com.veldato.zhldl.databinding.ActivityVersionsListBinding
import com.veldato.zhldl.vm.VersionsListViewModel

class VersionsListActivity : GYBaseListActivity<ActivityVersionsListBinding, VersionsListViewModel, VersionDetailBean>() {
    override fun getToolbarTitle(): String = "版本记录"

    override fun getItemLayoutId(): Int = R.layout.item_version

    override fun isToolbarEnabled(): Boolean = true

    override fun isRefreshEnabled(): Boolean = true

    override fun isLoadMoreEnabled(): Boolean = true

    override fun convertItem(holder: BaseViewHolder, item: VersionDetailBean) {
        // The version number gets a "v" prefix, so 1.2.0 shows as "v1.2.0".
        holder.setText(R.id.tv_name, "v${item.versionNumber}")
        holder.setText(R.id.tv_date, item.createTime)
        holder.setText(R.id.tv_content, item.upgradeStatement)
    }

    override fun initData2() {
        viewModel.dispatch(ListAction.Load)
    }

    override fun createItemDecoration(context: Context): OffsetItemDeco =
        OffsetItemDeco(bottom = intDpToPx(10))

    override fun observeViewModel() {
    }
}
