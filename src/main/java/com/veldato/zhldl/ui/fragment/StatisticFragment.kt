/*
 * Shows a menu list from MenuViewModel in a RecyclerView with pull-to-refresh, a text header and
 * an empty view that doubles as an error view. A swipe and each GreenHouseManager emission both
 * dispatch MenuIntent.Refresh to the view model. Results arrive through stateData. Its observer
 * hides the spinner, reveals the list and fills it, then sets the empty view's picture and message
 * according to whether the load succeeded. The adapter and empty-view binding are kept in fields
 * so these observers can reach them, and both are used through safe calls.
 */
package com.veldato.zhldl.ui.fragment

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
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import intent.MenuIntent
import kotlinx.coroutines.Job
import app.util.NavigationHelper

class StatisticFragment : GYBaseVMFragment<FragmentStagingBinding, MenuViewModel>() {

    /**
     * Holds the current refresh loop so that a new GreenHouseManager emission can cancel it before
     * starting another.
     */
    private var job: Job? = null

    private var adapter: BaseQuickAdapter<MenuInfoBean, BaseViewHolder>? = null

    private val mintColor: Int by lazy { Color.parseColor("#ECF8F7") }
    private val grayColor: Int by lazy { Color.parseColor("#F5F7FB") }

    private var emptyLayoutBinding: EmptyLayoutStagingBinding? = null

    /**
     * Added as the adapter's header, so it takes adapter position 0 and shifts every item position
     * by one.
     */
    private fun createAllTab(): View {
        return TextView(context).apply {
            text = "全部"
            setPadding(
                ViewUtils.intDpToPx(17),
                ViewUtils.intDpToPx(25),
                0,
                ViewUtils.intDpToPx(13)
            )
            textSize = 17f
            setTextColor(Color.BLACK)
            typeface = Typeface.DEFAULT_BOLD
        }
    }

    override fun initView(view: View) {
        viewModel.menuId = 604
        binding.swipeRefresh.updateProgressEndTarget()
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.dispatchIntent(MenuIntent.Refresh)
        }

        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            visibility = View.GONE
            // Inside this apply, adapter is the RecyclerView's own property; the fragment's field
            // is set separately further down.
            adapter = object : BaseQuickAdapter<MenuInfoBean, BaseViewHolder>(
                R.layout.item_staging
            ) {
                override fun convert(
                    holder: BaseViewHolder,
                    item: MenuInfoBean
                ) {
                    // Items are tinted in alternating pairs
                    when {
                        // Position 0 is the header, so items start at 1. Pairs alternate: 1 is
                        // mint; 2 and 3 are gray (2/2%2 = 1); 4 and 5 are mint (4/2%2 = 0); 6 and
                        // 7 are gray again.
                        holder.adapterPosition == 1 -> {
                            (holder.itemView as ShapeConstraintLayout).setSolidColor(mintColor)
                        }

                        holder.adapterPosition / 2 % 2 == 1 -> {
                            (holder.itemView as ShapeConstraintLayout).setSolidColor(grayColor)
                        }

                        else -> {
                            (holder.itemView as ShapeConstraintLayout).setSolidColor(mintColor)
                        }
                    }

                    holder.setText(R.id.tv_title, item.menuName)

                    Glide.with(this@StatisticFragment)
                        .load(item.iconUrl)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(holder.getView<ImageView>(R.id.iv_icon))
                }
            }.apply {
                // Kept in a field so the stateData observer can later swap its image and text.
                emptyLayoutBinding =
                    EmptyLayoutStagingBinding.inflate(LayoutInflater.from(requireContext()))
                setEmptyView(emptyLayoutBinding!!.root)
                addHeaderView(createAllTab())
                setOnItemClickListener { _, _, position ->
                    NavigationHelper.navigate(requireActivity(), data[position].menuUrl)
                }
                // Qualified with the fragment so the nullable field, not the RecyclerView
                // property, receives the adapter that the observers below use.
                this@StatisticFragment.adapter = this
            }
        }
    }

    override fun initData() {
        GreenHouseManager.getInstance()
            .collectWithLifecycle(viewLifecycleOwner, Lifecycle.State.STARTED) {
                // Each emission replaces the previous loop, so only one loop keeps dispatching
                // refreshes.
                job?.cancel()
                job = lifecycleScope.launchWhenResumed {
                    // Dispatches Refresh each time the fragment reaches RESUMED, and the block is
                    // cancelled when the fragment drops below that state.
                    repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        viewModel.dispatchIntent(MenuIntent.Refresh)
                    }
                }
            }

        // first is a success flag, second is the list, and third is an optional error message.
        viewModel.stateData.observe(viewLifecycleOwner) { it ->
            binding.swipeRefresh.isRefreshing = false
            binding.recyclerView.visibility = View.VISIBLE
            adapter?.setList(it.second)
            // The empty view only appears when the list is empty, so this chooses between a plain
            // empty state and an error state. When third is null, the error message falls back to
            // a default.
            if (it.first) {
                emptyLayoutBinding?.ivEmpty?.setImageResource(BaseR.drawable.common_empty_image)
                emptyLayoutBinding?.tvMsg?.text = "暂无工作安排哦～"
            } else {
                emptyLayoutBinding?.ivEmpty?.setImageResource(BaseR.drawable.common_error_image)
                emptyLayoutBinding?.tvMsg?.text = it.third ?: "出错了～"
            }
        }

        // Only redraws the existing rows; the list itself changes only through stateData.
        viewModel.menuData.observe(viewLifecycleOwner) {
            adapter?.notifyDataSetChanged()
        }
    }
}
