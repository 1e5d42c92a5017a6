/*
 * Shows a list of menu entries in a pull-to-refresh RecyclerView, with a bold "全部" header tab and
 * an empty or error view. initView sets the menu id, wires pull-to-refresh and builds the adapter.
 * initData observes the view model's state and menu LiveData, and starts a refresh loop each time
 * GreenHouseManager's collectWithLifecycle callback runs. Refreshes go through MenuIntent.Refresh,
 * and results arrive as a Triple whose first flag picks the empty or error look.
 * emptyLayoutBinding is created in setupRecyclerView and released in onDestroyView.
 */
package com.veldato.zhldl.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.lib.util.ViewUtils
import com.common.lib.widget.ShapeConstraintLayout
import com.veldato.zhldl.R
import com.veldato.zhldl.base.R as BaseR
import com.veldato.zhldl.base.manager.GreenHouseManager
import com.veldato.zhldl.base.ui.base.fragment.GYBaseVMFragment
import com.veldato.zhldl.bean.MenuInfoBean
import com.veldato.zhldl.databinding.EmptyLayoutStagingBinding
import com.veldato.zhldl.databinding.FragmentStagingBinding
import com.veldato.zhldl.vm.MenuViewModel
import kotlinx.coroutines.Job
import intent.MenuIntent
import app.util.NavigationHelper

@SuppressLint("NotifyDataSetChanged")
class StagingFragment : GYBaseVMFragment<FragmentStagingBinding, MenuViewModel>() {

    private var emptyLayoutBinding: EmptyLayoutStagingBinding? = null
    /**
     * Holds the latest resume-bound refresh coroutine so it can be cancelled before a new one
     * starts; without that, each callback would add another repeating refresh loop.
     */
    private var job: Job? = null

    private var adapter: BaseQuickAdapter<MenuInfoBean, BaseViewHolder>? = null
    private val defaultColor: Int by lazy { Color.parseColor("#ECF8F7") }
    private val alternateColor: Int by lazy { Color.parseColor("#F5F7FB") }

    /**
     * Stops the spinner, reveals the list that setupRecyclerView hid, and replaces the adapter
     * data. When first is true, the empty view shows the no-data image and text; otherwise it
     * shows the error image with third, or a default message if third is null.
     */
    private fun showMenuResult(it: Triple<Boolean, List<MenuInfoBean>, String?>) {
        binding.swipeRefresh.isRefreshing = false
        binding.recyclerView.visibility = View.VISIBLE
        adapter?.setList(it.second)
        // 处理空数据的时候
        if (it.first) {
            emptyLayoutBinding?.ivEmpty?.setImageResource(BaseR.drawable.common_empty_image)
            emptyLayoutBinding?.tvMsg?.text = "暂无工作安排哦～"
        } else {
            emptyLayoutBinding?.ivEmpty?.setImageResource(BaseR.drawable.common_error_image)
            emptyLayoutBinding?.tvMsg?.text = it.third ?: "出错了～"
        }
    }

    /**
     * The list argument is ignored: this only forces a full redraw, so rows re-bind from the
     * adapter's existing data.
     */
    private fun onMenuListChanged(list: List<MenuInfoBean>) {
        adapter?.notifyDataSetChanged()
    }


    private fun createAllTabView(): View {
        return TextView(context).apply {
            text = "全部"
            // Padding is 17dp left, 25dp top, 0 right and 13dp bottom.
            setPadding(ViewUtils.intDpToPx(17), ViewUtils.intDpToPx(25), 0, ViewUtils.intDpToPx(13))
            textSize = 17f
            setTextColor(android.graphics.Color.BLACK)
            typeface = Typeface.DEFAULT_BOLD // 设置为粗体
        }
    }

    private fun refreshMenu() {
        viewModel.dispatchIntent(MenuIntent.Refresh)
    }

    private fun setupRecyclerView() {
        binding.recyclerView.visibility = View.GONE

        adapter = object : BaseQuickAdapter<MenuInfoBean, BaseViewHolder>(R.layout.item_staging) {
            override fun convert(
                holder: BaseViewHolder,
                item: MenuInfoBean,
            ) {
                // adapterPosition counts the header, so the first data row is at position 1.
                // Traced: 1 gives default; 2 and 3 give 1 % 2 = 1, so alternate; 4 and 5 give 0,
                // so default; 6 and 7 give alternate again. Colours therefore change every two
                // rows.
                val position = holder.adapterPosition
                when {
                    position == 1 -> {
                        // 特定Item背景色
                        (holder.itemView as ShapeConstraintLayout).setSolidColor(defaultColor)
                    }

                    (position / 2) % 2 == 1 -> {
                        // 隔两个item变色
                        (holder.itemView as ShapeConstraintLayout).setSolidColor(alternateColor)
                    }

                    else -> {
                        (holder.itemView as ShapeConstraintLayout).setSolidColor(defaultColor)
                    }
                }

                holder.setText(R.id.tv_title, item.menuName)
                Glide.with(this@StagingFragment)
                    .load(item.iconUrl)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.getView<ImageView>(R.id.iv_icon))

                val tvCount = holder.getView<TextView>(R.id.tv_count)
                // The badge is hidden for a count of zero or less, and counts above 99 are shown
                // as "99+".
                tvCount.visibility = if (item.messageCount > 0) View.VISIBLE else View.GONE
                tvCount.text = if (item.messageCount > 99) "99+" else "${item.messageCount}"
            }
        }.apply {

            // 为emptyLayoutBinding赋值
            emptyLayoutBinding = EmptyLayoutStagingBinding.inflate(LayoutInflater.from(requireContext()))
            // 获取emptyView的root
            val emptyView = emptyLayoutBinding!!.root
            // The adapter uses this view as its empty view, and showMenuResult changes its image
            // and text later.
            setEmptyView(emptyView)
            // 添加头部全部Tab
            addHeaderView(createAllTabView())

            // Opens the clicked item's menuUrl through NavigationHelper.
            setOnItemClickListener { _, _, position ->
                val menuInfoBean = this.data[position]
                NavigationHelper
                    .navigate(requireActivity(), menuInfoBean.menuUrl)
            }
        }

        binding.recyclerView.adapter = adapter


    }

    override fun initView(
        view: View,
    ) {
        viewModel.menuId = 597

        binding.swipeRefresh.apply {
            updateProgressEndTarget()
            setOnRefreshListener { refreshMenu() }
        }

        setupRecyclerView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The empty view belongs to the destroyed view hierarchy. showMenuResult uses safe calls,
        // so a null binding there only skips the empty-view update.
        emptyLayoutBinding = null
    }

    override fun initData() {
        GreenHouseManager.getInstance().collectWithLifecycle(
            viewLifecycleOwner,
            Lifecycle.State.STARTED
        ) {
            job?.cancel()
            // launchWhenResumed together with repeatOnLifecycle(RESUMED) dispatches Refresh every
            // time the fragment becomes RESUMED and cancels that block when it pauses. This runs
            // in the fragment's lifecycleScope, not the view lifecycle's scope.
            job = lifecycleScope.launchWhenResumed {
                // 作用域在RESUMED和PAUSED间
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    viewModel.dispatchIntent(MenuIntent.Refresh)
                }
            }
        }

        // stateData drives the list contents and the empty view, while menuData only triggers a
        // redraw.
        viewModel.stateData.observe(viewLifecycleOwner) { showMenuResult(it) }

        viewModel.menuData.observe(viewLifecycleOwner) { onMenuListChanged(it) }
    }

}
