/*
 * Bottom filter dialog that lists departments under parentId in a four-column grid, led by an
 * extra "全部" entry whose id is null. The chosen department is held as a bean and the highlight
 * comes from comparing ids during binding, not from a stored position. initView builds the adapter
 * with a loading state as its empty view, then loadNameStatus fills the list or shows the error.
 * Confirm hands the held bean to the lambda given to newInstance, and cancel only dismisses.
 */
package com.veldato.zhldl.ui.dialog

import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.lib.base.ui.dialog.BaseDialog
import com.common.lib.util.ViewUtils
import com.veldato.zhldl.adapter.FilterItemAdapter
import com.veldato.zhldl.base.http.HttpRequests
import com.veldato.zhldl.base.widget.GYCommonUIStateLayout
import com.veldato.zhldl.bean.NameStatusBean
import com.veldato.zhldl.databinding.DialogRankFilterBinding
import network.ServiceLocator
import api.CommonApi

/**
 * 页面上的筛选弹窗，通过CommonApi.listDepartment()请求筛选数据
 */
class RankFilterDialog : BaseDialog<DialogRankFilterBinding>() {
    private var parentId: Long? = null

    /**
     * Starts as the caller's default; when it is null, the "全部" entry draws as selected because
     * its null id equals selected?.id.
     */
    private var selected: NameStatusBean? = null

    /**
     * Kept as a field so the request callbacks can reach the adapter; it stays null until initView
     * runs.
     */
    private var adapter: FilterItemAdapter<NameStatusBean>? = null

    private var stateLayout: GYCommonUIStateLayout? = null

    private var onDepSelected: ((NameStatusBean?) -> Unit)? = null

    companion object {
        /**
         * 创建筛选弹窗实例
         * @param id 需要通过该值过滤数据
         * @param selected 该值为外部默认选中值
         * @param onDepSelected (NameStatusBean?) -> Unit -> lambda 当选中某项时，会返回当前选中的NameStatusBean?
         */
        fun newInstance(
            id: Long?,
            selected: NameStatusBean?,
            onDepSelected: (NameStatusBean?) -> Unit
        ): RankFilterDialog {
            return RankFilterDialog().apply {
                this.parentId = id
                this.selected = selected
                this.onDepSelected = onDepSelected
                setShowBottom(true)
                // Fixed height of 444 dp, converted to pixels.
                setHeight(ViewUtils.intDpToPx(444))
            }
        }
    }

    override fun initView() {
        mDialogBinding.apply {
            tvCancel.setOnClickListener(this@RankFilterDialog::onCancelClick)
            tvConfirm.setOnClickListener(this@RankFilterDialog::onConfirmClick)
            recyclerView.apply {
                layoutManager = GridLayoutManager(requireContext(), 4)
                // convert is overridden so a cell's selected state comes from matching its id
                // against selected, whichever position that bean is at.
                val thisApply = object : FilterItemAdapter<NameStatusBean>() {
                    override fun convert(holder: BaseViewHolder, item: NameStatusBean) {
                        (holder.itemView as TextView).apply {
                            text = item.nameText
                            isSelected = item.id == selected?.id
                        }
                    }
                }
                // As the empty view it shows loading until data arrives; after a successful load
                // it switches to the empty state, which stays visible when the result has no rows.
                stateLayout = GYCommonUIStateLayout(requireContext()).apply {
                    showLoading()
                }
                thisApply.setEmptyView(stateLayout!!)
                thisApply.setOnItemClickListener { adapter, view, position ->
                    onItemClick(thisApply, adapter, view, position)
                }
                this@RankFilterDialog.adapter = thisApply
                this.adapter = thisApply
            }
        }
        loadNameStatus()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        onDepSelected?.invoke(selected)
        dismiss()
    }

    private fun onItemClick(
        thisApply: FilterItemAdapter<NameStatusBean>,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Re-tapping the selected cell does nothing; on a change the whole list is rebound, since
        // the old position is not tracked.
        if (selected?.id != thisApply.data[position].id) {
            selected = thisApply.data[position]
            thisApply.notifyDataSetChanged()
        }
    }

    /**
     * 加载列表数据
     */
    private fun loadNameStatus() {
        // The request starts only once the lifecycle has reached the started state.
        lifecycleScope.launchWhenStarted {
            HttpRequests.launchRequest(
                lifecycleScope,
                {
                    ServiceLocator.getService(CommonApi::class.java).listDepartment(parentId, null)
                },
                { data ->
                    data?.apply {
                        // The "全部" entry is inserted only when data is non-null; null data leaves
                        // the list empty under the empty state.
                        add(0, NameStatusBean(null, "全部"))
                    }
                    adapter?.setList(data)
                    stateLayout?.showEmpty()
                },
                { error, code, message ->
                    adapter?.setList(null)
                    stateLayout?.showError(message)
                }
            )
        }
    }
}
