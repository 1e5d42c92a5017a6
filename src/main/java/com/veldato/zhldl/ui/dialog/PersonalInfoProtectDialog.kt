/*
 * Consent dialog: two text links open GYWebViewActivity with a url and a title extra. The agree
 * and disagree buttons close the dialog and report true or false to the callback given to
 * newInstance. It cannot be closed by tapping outside, so the user must pick one of the buttons.
 */
package com.veldato.zhldl.ui.dialog

import android.content.Intent
import com.common.lib.base.ui.dialog.BaseDialog
import com.common.lib.util.intDpToPx
import com.veldato.zhldl.base.web.GYWebViewActivity
import com.veldato.zhldl.databinding.DialogPersonInfoProtectBinding

class PersonalInfoProtectDialog : BaseDialog<DialogPersonInfoProtectBinding>(
    factory = DialogPersonInfoProtectBinding::inflate
) {
    companion object {
        /**
         * The callback is a plain field, not an argument, so a fragment recreated by the system
         * starts without it.
         */
        fun newInstance(onAgreeResult: (Boolean) -> Unit): PersonalInfoProtectDialog {
            return PersonalInfoProtectDialog().apply {
                this.onAgreeResult = onAgreeResult
                isOutCancel = false
                width = 275.intDpToPx
                height = 382.intDpToPx
            }
        }
    }

    private var onAgreeResult: ((Boolean) -> Unit)? = null

    override fun initView() {
        mDialogBinding.run {
            tvUserAgreement.setOnClickListener {
                val context = requireContext()
                // The dialog is not dismissed here, so it is still open when the user returns from
                // the page.
                context.startActivity(
                    Intent(context, GYWebViewActivity::class.java)
                        .putExtra("url", "https://app.provider.example/prd/protocol/userProtocol.html")
                        .putExtra("title", "用户协议")
                )
            }
            tvPrivacy.setOnClickListener {
                val context = requireContext()
                context.startActivity(
                    Intent(context, GYWebViewActivity::class.java)
                        .putExtra("url", "https://app.provider.example/prd/protocol/privacy.html")
                        .putExtra("title", "隐私协议")
                )
            }
            tvDisagree.setOnClickListener {
                // The dialog is dismissed before the result is reported, on both buttons.
                dismiss()
                onAgreeResult?.invoke(false)
            }
            tvAgree.setOnClickListener {
                dismiss()
                onAgreeResult?.invoke(true)
            }
        }
    }
}
