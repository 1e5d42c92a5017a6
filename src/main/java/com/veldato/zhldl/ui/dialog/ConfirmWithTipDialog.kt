/*
 * Builds a confirm dialog with an optional title, message and tip and up to two buttons, keeping
 * its texts in the fragment arguments so initView can read them back. create fills the arguments
 * with default left and right texts, and the with* calls then overwrite entries and set the right
 * callback. initView hides each view whose value is missing. A button click runs its callback, or
 * dismisses the dialog when none is set.
 */
package com.veldato.zhldl.ui.dialog

import android.view.View
import androidx.core.os.bundleOf
import com.common.lib.base.ui.dialog.BaseDialog
import com.veldato.zhldl.databinding.DialogConfirmWithTipBinding

class ConfirmWithTipDialog : BaseDialog<DialogConfirmWithTipBinding>() {

    private var leftCallback: ((ConfirmWithTipDialog) -> Unit)? = null
    private var rightCallback: ((ConfirmWithTipDialog) -> Unit)? = null

    /**
     * Set as the root listener only when isOutCancel is true, so a tap outside the card closes the
     * dialog.
     */
    private fun onRootClick(v: View?) {
        dismiss()
    }

    /**
     * invoke returns Unit, never null, so dismiss runs only when no callback is set; a set
     * callback must dismiss the dialog itself.
     */
    private fun onLeftClick(v: View?) {
        leftCallback?.invoke(this) ?: dismiss()
    }

    private fun onRightClick(v: View?) {
        rightCallback?.invoke(this) ?: dismiss()
    }

    /**
     * Like the other with* setters, this writes only when arguments exist, as create sets them; on
     * a dialog built by the plain constructor the value is dropped.
     */
    fun withTitle(title: String): ConfirmWithTipDialog {
        arguments?.putString("title", title)
        return this
    }

    fun withTip(msg: String): ConfirmWithTipDialog {
        arguments?.putString("tip", msg)
        return this
    }

    fun withMessage(msg: String): ConfirmWithTipDialog {
        arguments?.putString("msg", msg)
        return this
    }

    /**
     * Passing null for s stores a null right text, which makes initView hide the right button and
     * the divider.
     */
    fun withRight(s: String? = "确定", callback: ((ConfirmWithTipDialog) -> Unit)? = null): ConfirmWithTipDialog {
        rightCallback = callback
        arguments?.putString("rightText", s)
        return this
    }

    /** The right button ("确定") runs [onConfirm]. */
    fun withCallbacks(onConfirm: (ConfirmWithTipDialog) -> Unit): ConfirmWithTipDialog = withRight("确定", onConfirm)

    /**
     * Each of these aliases replaces any earlier right callback and resets the right text to "确定".
     */
    fun withConfirm(onConfirm: (ConfirmWithTipDialog) -> Unit): ConfirmWithTipDialog = withRight("确定", onConfirm)

    fun withConfirmListener(onConfirm: (ConfirmWithTipDialog) -> Unit): ConfirmWithTipDialog = withRight("确定", onConfirm)

    fun onConfirm(onConfirm: (ConfirmWithTipDialog) -> Unit): ConfirmWithTipDialog = withRight("确定", onConfirm)

    fun withOnConfirmClick(onConfirm: (ConfirmWithTipDialog) -> Unit): ConfirmWithTipDialog = withRight("确定", onConfirm)

    override fun initView() {
        val title = arguments?.getString("title")
        val msg = arguments?.getString("msg")
        val tip = arguments?.getString("tip")
        val leftText = arguments?.getString("leftText")
        val rightText = arguments?.getString("rightText")
        binding.apply {
            if (isOutCancel) {
                root.setOnClickListener(::onRootClick)
            }
            if (title.isNullOrEmpty()) {
                tvTitle.visibility = View.GONE
            } else {
                tvTitle.text = title
            }
            if (msg.isNullOrEmpty()) {
                tvMsg.visibility = View.GONE
            } else {
                tvMsg.text = msg
            }
            // Unlike the title and message, the tip is hidden only when it was never set; its text
            // is written at the end either way.
            if (tip == null) {
                tvTip.visibility = View.GONE
            }
            // The middle divider goes whenever either button is hidden, so it shows only between
            // two buttons.
            if (leftText.isNullOrEmpty()) {
                tvLeft.visibility = View.GONE
                viewMiddleDivider.visibility = View.GONE
            } else {
                tvLeft.text = leftText
                tvLeft.setOnClickListener(::onLeftClick)
            }
            if (rightText.isNullOrEmpty()) {
                tvRight.visibility = View.GONE
                viewMiddleDivider.visibility = View.GONE
            } else {
                tvRight.text = rightText
                tvRight.setOnClickListener(::onRightClick)
            }
            tvTip.text = tip
        }
    }

    companion object {

        fun create(outCancel: Boolean = true): ConfirmWithTipDialog {
            val dialog = ConfirmWithTipDialog()
            dialog.arguments = bundleOf(
                "leftText" to "取消",
                "rightText" to "确定"
            )
            dialog.setOutCancel(outCancel)
            return dialog
        }

        fun newInstance(outCancel: Boolean = true): ConfirmWithTipDialog = create(outCancel)

        /** The same factory, under the name some screens use. */
        val factory: Companion get() = this
    }
}
