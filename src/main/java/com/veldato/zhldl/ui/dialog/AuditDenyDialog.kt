/*
 * A dialog with a fixed size that asks for a rejection reason. It passes the reason to the
 * callback only when the field is not empty, while cancel just closes the dialog.
 */
package com.veldato.zhldl.ui.dialog

import android.view.View
import app.util.ToastUtils
import com.common.lib.base.ui.dialog.BaseDialog
import com.common.lib.util.ViewUtils
import com.veldato.zhldl.databinding.DialogAuditDenyBinding

class AuditDenyDialog : BaseDialog<DialogAuditDenyBinding>() {

    private var listener: ((CharSequence) -> Unit)? = null

    override fun initView() {
        binding.tvCancel.setOnClickListener(::onCancelClick)
        binding.tvConfirm.setOnClickListener(::onConfirmClick)
    }

    private fun onCancelClick(v: View) {
        dismiss()
    }

    private fun onConfirmClick(v: View) {
        val denyReason = binding.etDenyReason.text.toString()
        // Only an empty field is rejected, so a reason made only of spaces is accepted.
        if (denyReason.isEmpty()) {
            ToastUtils.showFragmentToast(this@AuditDenyDialog, "请填写拒绝原因")
        } else {
            // The dialog closes before the callback runs, and it still closes when no listener was
            // given.
            dismiss()
            listener?.invoke(denyReason)
        }
    }

    companion object {
        fun newInstance(listener: ((CharSequence) -> Unit)?): AuditDenyDialog {
            return AuditDenyDialog().apply {
                this.listener = listener
                // Fixes the dialog at 270 by 163 dp, converted to pixels for the screen density.
                this.setHeight(ViewUtils.intDpToPx(163))
                this.setWidth(ViewUtils.intDpToPx(270))
            }
        }
    }

}
