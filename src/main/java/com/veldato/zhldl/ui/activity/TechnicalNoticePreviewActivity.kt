/*
 * Shows a technical notice inside a hosted fragment and lets the user approve or deny it from a
 * bottom bar. initData copies the intent extras into the view model. It then picks the toolbar
 * title with the same page-type, message-type and audit-status test that later decides the audit
 * bar, and dispatches DenyState.DenyNone. initView places the fragment and wires the deny and
 * allow buttons to dialogs whose callbacks dispatch DenyMessage or DenyAllow. observeViewModel
 * closes the screen on the finish event and toggles the audit bar each time the notice detail
 * changes.
 */
package com.veldato.zhldl.ui.activity

import android.view.View
import app.state.DenyState
import com.common.lib.util.setSafeClickListener
import com.veldato.zhldl.R
import com.veldato.zhldl.base.ui.base.activity.GYBaseVMActivity
import com.veldato.zhldl.base.ui.dialog.ConfirmDialog
import com.veldato.zhldl.databinding.ActivityTechnicalNoticePreviewBinding
import com.veldato.zhldl.ui.dialog.AuditDenyDialog
import com.veldato.zhldl.ui.fragment.TechnicalNoticePreviewFragmentNew
import com.veldato.zhldl.vm.TechnicalNoticeViewModel

class TechnicalNoticePreviewActivity : GYBaseVMActivity<ActivityTechnicalNoticePreviewBinding, TechnicalNoticeViewModel>() {

    companion object {
    }

    override fun observeViewModel() {
        // Any emission of the finish event closes the screen; its value is ignored.
        viewModel.getFinishEvent().observe(this) {
            finish()
        }

        viewModel.getNoticeDetail().observe(this) {
            if (it == null) {
                binding.clOption.visibility = View.GONE
                return@observe
            }
            // The audit bar shows only for page type 1 or 2 with message type 1 at audit status 2,
            // or message type 2 at audit status 4. Every other case, including a null detail,
            // hides it.
            if (viewModel.getPageType() == 1 || viewModel.getPageType() == 2) {
                // 仅在可审核时显示审核按钮
                val status = viewModel.getAuditStatus()
                if ((viewModel.getMsgType() == 1 &&
                            status == 2) ||
                    (viewModel.getMsgType() == 2 &&
                            status == 4)
                ) {
                    binding.clOption.visibility = View.VISIBLE
                } else {
                    binding.clOption.visibility = View.GONE
                }
            } else {
                binding.clOption.visibility = View.GONE
            }
        }
    }

    override fun isToolbarEnabled(): Boolean = true

    override fun initData() {
        // Missing extras fall back to 0, which is neither page type 1 nor 2, so an intent without
        // them gets the detail title and, later, a hidden audit bar.
        viewModel.setMsgType(intent.getIntExtra("msgType", 0))
        viewModel.setPageType(intent.getIntExtra("pageType", 0))
        viewModel.setStatus(intent.getIntExtra("status", 0))
        viewModel.setAdviceId(intent.getLongExtra("adviceId", 0))
        viewModel.setMessageId(intent.getLongExtra("messageId", 0))
        // This mirrors the audit-bar test in observeViewModel; changing one without the other
        // leaves the title and the bar disagreeing.
        if (viewModel.getPageType() == 1 || viewModel.getPageType() == 2) {
            val status = viewModel.getAuditStatus()
            if ((viewModel.getMsgType() == 1 &&
                        status == 2) ||
                (viewModel.getMsgType() == 2 &&
                        status == 4)
            ) {
                setToolbarTitle("技术通知单审核")
            } else {
                setToolbarTitle("技术通知单详情")
            }
        } else {
            setToolbarTitle("技术通知单详情")
        }
        // Dispatched after all setters, so the view model already holds the ids and types when it
        // handles DenyNone.
        viewModel.dispatch(DenyState.DenyNone)
    }

    fun showApproveDialog() {
        // Approval is dispatched only from the right button's callback, after the dialog has
        // dismissed itself.
        ConfirmDialog.newInstance(false)
            .setMessage("确定审核通过吗？")
            .setRightButton {
                it.dismiss()
                viewModel.dispatch(DenyState.DenyAllow)
            }.showWhenResumed(this)
    }

    fun showDenyDialog() {
        // Whatever the deny dialog hands back becomes the payload of DenyState.DenyMessage.
        AuditDenyDialog.newInstance {
            viewModel.dispatch(DenyState.DenyMessage(it))
        }.showWhenResumed(this)
    }

    override fun initView() {
        // replace swaps out any fragment already in fl_container, so the container holds only this
        // preview fragment.
        supportFragmentManager.beginTransaction().replace(
            R.id.fl_container,
            TechnicalNoticePreviewFragmentNew.newInstance(false)
        ).commit()

        binding.tvDeny.setSafeClickListener {
            showDenyDialog()
        }

        binding.tvAllow.setSafeClickListener {
            showApproveDialog()
        }
    }

    /**
     * Forwards to the base class's setToolbarTitle2.
     */
    private fun setToolbarTitle(title: String) = setToolbarTitle2(title)
}
