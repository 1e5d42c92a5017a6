/*
 * Centered dialog for editing a name: it prefills the field from arguments, opens the keyboard and
 * passes the confirmed text to the callback from setOnNameConfirm. Text under two characters is
 * refused with a toast and the dialog stays open.
 */
package com.veldato.zhldl.ui.dialog

import android.view.View
import androidx.core.os.bundleOf
import com.common.lib.base.ui.dialog.BaseDialog
import com.common.lib.util.KeyboardHelper
import com.common.lib.util.intDpToPx
import com.veldato.zhldl.databinding.DialogNameEditBinding
import filter.NameInputFilter
import app.util.showFragmentToast

class NameEditDialog : BaseDialog<DialogNameEditBinding>(
    factory = DialogNameEditBinding::inflate
) {
    companion object {
        /**
         * Taps outside do not close it, so cancel and confirm are the only ways out.
         */
        fun newInstance(name: String?): NameEditDialog {
            return NameEditDialog().apply {
                arguments = bundleOf(
                    "name" to name
                )
                isOutCancel = false
                height = 163.intDpToPx
                margin = 52.intDpToPx
            }
        }
    }

    private var onNameConfirm: ((String) -> Unit)? = null

    fun setOnNameConfirm(onNameConfirm: ((String) -> Unit)): NameEditDialog {
        this.onNameConfirm = onNameConfirm
        return this
    }

    override fun initView() {
        val name: String? = arguments?.getString("name")
        mDialogBinding.etName.run {
            requestFocus()
            setText(name)
            // Puts the cursor after the prefilled text, or at 0 when the name is null.
            setSelection(name?.length ?: 0)
            // Adds NameInputFilter to the field's existing filters instead of replacing them.
            filters = filters + NameInputFilter()
        }
        mDialogBinding.tvCancel.setOnClickListener(this::onCancelClick)
        mDialogBinding.tvConfirm.setOnClickListener(this::onConfirmClick)
        KeyboardHelper.showKeyboard(requireContext(), mDialogBinding.etName)
    }

    private fun onCancelClick(v: View) {
        KeyboardHelper.hideKeyboard(requireContext(), mDialogBinding.etName)
        dismiss()
    }

    private fun onConfirmClick(v: View) {
        val name = mDialogBinding.etName.text.toString()
        // Only the lower bound is checked here: one character is refused and two pass.
        if (name.length < 2) {
            showFragmentToast("请输入2-5位中文")
            return
        }
        KeyboardHelper.hideKeyboard(requireContext(), mDialogBinding.etName)
        dismiss()
        // The callback runs after dismiss has been called.
        this.onNameConfirm?.invoke(name)
    }

}
