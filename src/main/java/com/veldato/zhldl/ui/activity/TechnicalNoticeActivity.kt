/*
 * Shows one technical notice in two tabs, process details and preview, and lets the user approve
 * or deny it. initData copies five intent extras into the view model, picks the title, then
 * dispatches DenyNone. The approve and deny buttons dispatch DenyAllow or DenyMessage to the same
 * view model. noticeData controls whether the button bar shows, and finishEvent closes the page.
 */
package com.veldato.zhldl.ui.activity

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.common.lib.adapter.pager.Pager2FragmentStateAdapter
import com.common.lib.util.setSafeClickListener
import com.veldato.zhldl.base.ui.base.activity.GYBaseVMActivity
import com.veldato.zhldl.base.ui.dialog.ConfirmDialog
import com.veldato.zhldl.bean.TechnicalNoticeDataBean
import com.veldato.zhldl.databinding.ActivityTechnicalNoticeBinding
import com.veldato.zhldl.ui.dialog.AuditDenyDialog
import com.veldato.zhldl.ui.fragment.ProductionProcessesFragmentNew
import com.veldato.zhldl.ui.fragment.TechnicalNoticePreviewFragmentNew
import com.veldato.zhldl.vm.TechnicalNoticeViewModel
import com.veldato.zhldl.widget.TechnicalNoticeTabView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.state.DenyState

/**
 * 技术通知单详情页
 */
class TechnicalNoticeActivity : GYBaseVMActivity<ActivityTechnicalNoticeBinding, TechnicalNoticeViewModel>() {

    companion object

    override fun isShowBack() = true

    override fun initData() {
        // Missing extras read as 0. With pageType 0 no case below matches, which gives the detail
        // title and a hidden button bar.
        viewModel.msgType  = intent.getIntExtra("msgType", 0)
        viewModel.pageType = intent.getIntExtra("pageType", 0)
        viewModel.status = intent.getIntExtra("status" , 0)
        viewModel.adviceId = intent.getLongExtra("adviceId" , 0)
        viewModel.messageId = intent.getLongExtra("messageId"  , 0)

        // The review title appears only for pageType 1 or 2 with status 2 and msgType 1, or with
        // status 4 and msgType 2. For example, pageType 2, status 4, msgType 1 gets the detail
        // title. updateActionVisibility uses the same conditions, so change both together.
        when (viewModel.pageType) {
            1, 2 -> when (viewModel.status) {
                2 -> when (viewModel.msgType) {
                    1 -> setPageTitle("技术通知单审核")
                    else -> setPageTitle("技术通知单详情")
                }
                4 -> when (viewModel.msgType) {
                    2 -> setPageTitle("技术通知单审核")
                    else -> setPageTitle("技术通知单详情")
                }
                else -> setPageTitle("技术通知单详情")
            }
            else -> setPageTitle("技术通知单详情")
        }
        // Sent after all five fields are set, so the view model handles it with this page's
        // identifiers in place.
        viewModel.dispatch(DenyState.DenyNone)

    }

    override fun observeViewModel(){
        viewModel.finishEvent.observe(this, Observer { onFinishRequested(it) })
        viewModel.noticeData.observe(this, Observer { updateActionVisibility(it) })
    }

    private fun initViewPager() {
        // With only two pages, a limit of 2 keeps both fragments alive while switching tabs.
        mViewBinding.viewPager.offscreenPageLimit = 2
        val fragments = listOf<Fragment>(
            ProductionProcessesFragmentNew(),
            TechnicalNoticePreviewFragmentNew.newInstance(true)
        )
        // configureTab indexes this list by tab position, so its order must match the fragments
        // list.
        val titles = listOf("工序详情", "预览详情")
        mViewBinding.viewPager.adapter = Pager2FragmentStateAdapter(this, fragments)
        TabLayoutMediator(mViewBinding.tabLayout, mViewBinding.viewPager) { tab, position ->
            configureTab(titles, tab, position)
        }.attach()
    }

    override fun initView() {
        initViewPager()
        mViewBinding.tvDeny.setSafeClickListener { onDenyClick() }
        mViewBinding.tvAllow.setSafeClickListener { onAllowClick() }
    }

    private fun updateActionVisibility(data: TechnicalNoticeDataBean?) {
        if (data == null) {
            mViewBinding.clOption.visibility = View.GONE
            return
        }
        when (viewModel.pageType) {
            1, 2 -> {
                // Same rule as the title: the bar shows only in the two review combinations, and
                // only once notice data has arrived.
                mViewBinding.clOption.visibility = if (viewModel.status == 2 && viewModel.msgType == 1) View.VISIBLE
                else if (viewModel.status == 4 && viewModel.msgType == 2) View.VISIBLE
                else View.GONE
            }
            else -> mViewBinding.clOption.visibility = View.GONE
        }
    }

    private fun configureTab(titles: List<String>, tab: TabLayout.Tab, position: Int) {
        tab.customView = TechnicalNoticeTabView(this, titles[position])
    }

    private fun onDenyClick() {
        showDenyDialog()
    }

    private fun onAllowClick() {
        showApproveConfirm()
    }

    /**
     * Any emission closes the page; the Boolean is not read.
     */
    private fun onFinishRequested(refresh: Boolean?) {
        finish()
    }


    private fun showApproveConfirm() {
        // Not cancelable, so only a button closes it; the right button dismisses it before
        // dispatching approval.
        ConfirmDialog.newInstance(cancelable = false)
            .setMessage("确定审核通过吗？")
            .setRightButton { it.dismiss()
                viewModel.dispatch(DenyState.DenyAllow) }
            .showWhenResumed(this)
    }

    private fun showDenyDialog() {
        // The dialog's callback value is passed on inside DenyMessage.
        AuditDenyDialog.newInstance { denyMessage ->
            viewModel.dispatch(DenyState.DenyMessage(denyMessage))
        }.showWhenResumed(this)
    }

    override fun isToolbarEnabled() = isShowBack()

    private fun setPageTitle(title: String) = setToolbarTitle2(title)
}
