/*
 * Asks whether a rework is done or not needed, and returns a type code and a remark through a
 * callback. The radio group sets reworkType to 0 or 1 and shows the remark field only for 1.
 * Confirm stays open when type 1 has an empty remark. Otherwise it dismisses and then invokes the
 * callback.
 */
package com.veldato.zhldl.ui.dialog

import android.view.View
import app.util.toastFatal
import com.common.lib.base.ui.dialog.BaseDialog
import com.veldato.zhldl.R
import com.veldato.zhldl.databinding.DialogReworkConfirmBinding

class ReworkConfirmDialog : BaseDialog<DialogReworkConfirmBinding>() {

    /**
     * 0 stands for the done option and 1 for the no-rework option. It stays 0 until the radio
     * group reports a change.
     */
    private var reworkType = 0

    private var onConfirm: ((reworkType: Int, reworkRemark: String) -> Unit)? = null
    fun setOnConfirm(onConfirm: (reworkType: Int, reworkRemark: String) -> Unit): ReworkConfirmDialog {
        this.onConfirm = onConfirm
        return this
    }

    override fun initView() {
        mDialogBinding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_done -> {
                    mDialogBinding.etNoReworkRemark.visibility = View.GONE
                    reworkType = 0
                }

                R.id.rb_no_rework -> {
                    reworkType = 1
                    mDialogBinding.etNoReworkRemark.visibility = View.VISIBLE
                }
            }
        }
        mDialogBinding.apply {
            tvCancel.setOnClickListener { dismiss() }
            tvConfirm.setOnClickListener {
                val reworkRemark = etNoReworkRemark.text?.toString()
                if (reworkType == 1) {
                    // Only type 1 needs a remark, and an empty one stops here with a toast while
                    // the dialog stays open.
                    if (reworkRemark.isNullOrEmpty()) {
                        toastFatal("请输入30个字符以内的无需返工说明")
                        return@setOnClickListener
                    }
                }
                dismiss()
                // The remark is read again from the field and passed for type 0 too, even though
                // the field is hidden then.
                onConfirm?.invoke(reworkType, mDialogBinding.etNoReworkRemark.text.toString())
            }
        }
    }
}
