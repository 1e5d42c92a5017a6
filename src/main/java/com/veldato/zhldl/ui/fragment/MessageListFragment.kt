package com.veldato.zhldl.ui.fragment

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.lib.bus.LiveDataBus
import com.veldato.zhldl.R
import com.veldato.zhldl.base.databinding.FragmentSwipeRefreshBaseListBinding
import com.veldato.zhldl.base.manager.GreenHouseManager
import com.veldato.zhldl.base.ui.base.fragment.GYBaseListFragment
import com.veldato.zhldl.bean.MessageInfoBean
import com.veldato.zhldl.ui.activity.ReworkDetailActivity
import com.veldato.zhldl.ui.activity.ReworkQualityActivity
import com.veldato.zhldl.ui.activity.ReworkQualityDetailActivity
import com.veldato.zhldl.ui.activity.TechnicalNoticeActivity
import com.veldato.zhldl.ui.activity.TechnicalNoticePreviewActivity
import com.veldato.zhldl.vm.MessageListViewModel
import event.MessageDetailLoadSuccessEvent
import event.MessageLoadCompleteEvent
import event.RefreshEvent
import event.SideType
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import action.ListAction
import state.LoadState
import ui.loadmore.main.MainLoadMoreView as CustomLoadMoreView

class MessageListFragment :
    GYBaseListFragment<FragmentSwipeRefreshBaseListBinding, MessageListViewModel, MessageInfoBean>(),
    MessageListView {
    private var refreshJob: Job? = null
    companion object {
        fun newInstance(messageStatus: Int): MessageListFragment {
            val fragment = MessageListFragment()
            // The "messageStatus" key must match the one read in beforeInit.
            val bundle = bundleOf("messageStatus" to messageStatus)
            fragment.arguments = bundle
            return fragment
        }
    }

    override val itemLayoutRes: Int get() {
        return R.layout.item_messsage
    }

    override val emptyImageRes: Int? get() {
        return R.drawable.message_empty_image
    }

    override fun isLoadMoreEnabled(): Boolean {
        return true
    }

    override fun hasSwipeRefresh(): Boolean {
        return true
    }

    override fun beforeInit() {
        super.beforeInit()
        // Without the argument this is null rather than 0, since getInt is reached only through a
        // safe call.
        viewModel.messageStatus = arguments?.getInt("messageStatus")
    }

    override fun onAdapterCreated(adapter: BaseQuickAdapter<MessageInfoBean, out BaseViewHolder>) {
        adapter.setOnItemClickListener { _, _, i ->
            val bean: MessageInfoBean =
                adapter.data[i] as MessageInfoBean //从数据集合中取到这一项数据
            // Remembers the clicked position and business id, so a later detail-load event can
            // mark exactly this row as read.
            viewModel.callback = Pair(i, bean.businessId)
            // Types 1 and 2 open the notice screen when relevancyProcess is 1 and the read-only
            // preview otherwise; msgType is non-null here, so its !! cannot throw.
            if (bean.msgType == 1 || bean.msgType == 2) {
                if (bean.relevancyProcess == 1) {
                    val intent =
                        Intent(requireContext(), TechnicalNoticeActivity::class.java)
                            .apply {
                                putExtra("adviceId", bean.businessId)
                                putExtra("messageId", bean.id)
                                putExtra("status", bean.status)
                                putExtra("msgType", bean.msgType!!)
                                putExtra("pageType", 1)
                            }
                    requireContext().startActivity(intent)
                } else {
                    val intent =
                        Intent(requireContext(), TechnicalNoticePreviewActivity::class.java)
                            .apply {
                                putExtra("adviceId", bean.businessId)
                                putExtra("messageId", bean.id)
                                putExtra("status", bean.status)
                                putExtra("msgType", bean.msgType!!)
                                putExtra("pageType", 1)
                            }
                    requireContext().startActivity(intent)
                }
            } else if (bean.msgType == 6) {
                val intent =
                    Intent(requireContext(), ReworkDetailActivity::class.java)
                        .apply {
                            putExtra("id", bean.businessId)
                            putExtra("messageId", bean.id)
                        }
                requireContext().startActivity(intent)
            } else if (bean.msgType == 7) {
                // Status 1 for type 7 opens the quality-check screen; any other status opens its
                // detail page.
                if (bean.status == 1) {
                    val intent = Intent(requireContext(), ReworkQualityActivity::class.java)
                        .apply {
                            putExtra("id", bean.businessId)
                            putExtra("messageId", bean.id)
                        }
                    requireContext().startActivity(intent)
                } else {
                    val intent = Intent(requireContext(), ReworkQualityDetailActivity::class.java)
                        .apply {
                            putExtra("id", bean.businessId)
                            putExtra("messageId", bean.id)
                        }
                    requireContext().startActivity(intent)
                }
            }
        }
    }

    override fun initView(view: View) {
        super.initView(view)
        binding.recyclerView.setBackgroundResource(R.drawable.shape_white_corners_16)
        adapter?.loadMoreModule?.loadMoreView = CustomLoadMoreView()
        // Starts the list in the idle state before any data arrives.
        handleListState(LoadState.Idle)
    }

    override fun onDataLoaded() {

    }

    override fun handleListState(it: LoadState) {
        super.handleListState(it)
        if (it is LoadState.Complete) {
            if (it.isEnd) {
                // Only the final page (isEnd) posts the completion event, so listeners hear of it
                // once the whole list is loaded.
                LiveDataBus.getInstance().post(MessageLoadCompleteEvent())
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: MessageInfoBean) {
        Glide.with(this@MessageListFragment)
            .load(item.iconUrl)
            .placeholder(com.veldato.zhldl.base.R.color.color_F7F7F7)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(holder.getView<ImageView>(R.id.iv_icon))
        holder.setText(R.id.tv_title, item.msgTitle)
        holder.setText(R.id.tv_content, item.msgBody)
        holder.setText(R.id.tv_audit_status, item.statusLabel)
        // The action label depends on both type and status: type 1 is actionable at status 2, type
        // 2 at 4, type 6 at 0 and type 7 at 1; every other case reads "查看". Other types leave the
        // label as the recycled view had it.
        if (item.msgType == 1) {
            holder.setText(R.id.tv_option, if (item.status == 2) "去审核" else "查看")
        } else if (item.msgType == 2) {
            holder.setText(R.id.tv_option, if (item.status == 4) "去审核" else "查看")
        } else if (item.msgType == 6) {
            holder.setText(R.id.tv_option, if (item.status == 0) "去确认完成" else "查看")
        } else  if (item.msgType == 7) {
            holder.setText(R.id.tv_option, if (item.status == 1) "去返工质检" else "查看")
        }
        holder.setText(R.id.tv_date, item.createTime)
        // The unread marker is hidden once readStatus is 1.
        holder.setGone(R.id.view_read_status, item.readStatus == 1)
    }
    override fun initData() {
        GreenHouseManager.instance.collectWithLifecycle(
            viewLifecycleOwner,
            activeState = Lifecycle.State.STARTED
        ) {
            // Every greenhouse emission resets the date range and type to defaults (no dates, type
            // 0) before reloading, so a filter never carries over to another greenhouse.
            viewModel.greenHouse = it
            viewModel.also { model ->
                model.startDate = null
                model.endDate = null
                model.messageType = 0
                refreshJob?.cancel()
                // Cancelling the previous job before launching means rapid greenhouse emissions
                // collapse into one Reload; launchWhenResumed holds the work until the fragment is
                // resumed again.
                refreshJob = lifecycleScope.launchWhenResumed {
                    // The 200 ms pause lets a burst of triggers cancel each other, so only the
                    // last one reaches the view model.
                    delay(200)
                    model.dispatch(ListAction.Reload)
                }
            }
        }
        LiveDataBus.getInstance().observe(
            viewLifecycleOwner,
            RefreshEvent::class.java,
            Observer {
                reloadMessages()
            }
        )
        LiveDataBus.getInstance().observe(
            viewLifecycleOwner,
            MessageDetailLoadSuccessEvent::class.java,
            Observer {
                try {
                    val pair = viewModel.callback
                    // Only acts when the event's business id matches the remembered click; the
                    // position may have shifted after a refresh, and the catch absorbs an
                    // out-of-range index.
                    if (pair != null && pair.second == it.businessId) {
                        val bean = adapter!!.data[pair.first] as MessageInfoBean
                        // Updates and redraws the row only when it is still unread, which avoids
                        // needless rebinds.
                        if (bean.readStatus == 0) {
                            adapter!!.data[pair.first].readStatus = 1
                            adapter!!.notifyItemChanged(pair.first)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        )
        LiveDataBus.getInstance().observe(
            viewLifecycleOwner,
            SideType::class.java,
            Observer {
                reloadMessages()
            }
        )
    }

    private fun reloadMessages() {
        viewModel.also { model ->
            refreshJob?.cancel()
            refreshJob = lifecycleScope.launchWhenResumed {
                delay(200)
                model.dispatch(ListAction.Refresh)
            }
        }
    }

    override fun applyFilter(startDate: String?, endDate: String?, messageType: Int) {
        viewModel.also { model ->
            refreshJob?.cancel()
            refreshJob = lifecycleScope.launchWhenResumed {
                delay(200)
                // Filter values are written inside the job, after the delay, so a cancelled filter
                // request leaves the view model's previous filter untouched.
                model.startDate = startDate
                model.endDate = endDate
                model.messageType = messageType
                model.dispatch(ListAction.Refresh)
            }
        }
    }
}
