/*
 * Shows a two-button confirmation dialog whose title, message and button labels are kept in the
 * fragment arguments bundle. newInstance creates that bundle with default left and right labels.
 * The chained setters write into it and store the button callbacks, and initView reads it back to
 * fill or hide each view. Setters must run before initView, because the values are read only
 * there.
 */
package com.veldato.zhldl.base.ui.dialog

import android.view.View
import androidx.core.os.bundleOf
import com.common.lib.base.ui.dialog.BaseDialog
import com.veldato.zhldl.base.databinding.DialogConfirmBinding

class ConfirmDialog : BaseDialog<DialogConfirmBinding>() {

    /**
     * Null means the left button only dismisses; when set, the callback runs instead and must
     * dismiss the dialog itself if that is wanted.
     */
    private var leftCallback: ((ConfirmDialog) -> Unit)? = null
    private var rightCallback: ((ConfirmDialog) -> Unit)? = null

    companion object Factory {

        fun newInstance(cancelable: Boolean = true): ConfirmDialog {
            val dialog = ConfirmDialog()
            val bundle = bundleOf("leftText" to "取消", "rightText" to "确定")
            dialog.arguments = bundle
            dialog.setOutCancel(cancelable)
            return dialog
        }
    }

    private fun onRootClick(view: View) {
        dismiss()
    }

    private fun onLeftClick(view: View) {
        // invoke returns Unit, which is never null, so dismiss runs only when no callback is set.
        leftCallback?.invoke(this) ?: dismiss()
    }

    private fun onRightClick(view: View) {
        rightCallback?.invoke(this) ?: dismiss()
    }


    /**
     * Writes through arguments?, so on an instance not made by newInstance, which has no bundle,
     * this silently does nothing.
     */
    fun setMessage(msg: String):ConfirmDialog{
        arguments?.putString("msg", msg)
        return this
    }

    fun setTitle(title: String):ConfirmDialog{
        arguments?.putString("title", title)
        return this
    }


    /**
     * A null or empty label hides this button and the middle divider in initView.
     */
    fun setLeftButton(s: String?, callback: ((ConfirmDialog) -> Unit)?):ConfirmDialog{
        leftCallback = callback
        arguments?.putString("leftText", s)
        return this
    }

    fun setRightButton(s: String? ="确定", callback: ((ConfirmDialog) -> Unit)? = null):ConfirmDialog{
        rightCallback = callback
        arguments?.putString("rightText", s)
        return this
    }


    override fun initView() {
        val title: String? = arguments?.getString("title")
        val msg: String? = arguments?.getString("msg")
        val leftText: String? = arguments?.getString("leftText")
        val rightText: String? = arguments?.getString("rightText")

        binding.apply {
            // The backdrop closes the dialog only when it was made cancelable.
            if (isOutCancel()) {
                root.setOnClickListener { onRootClick(it) }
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
            if (leftText.isNullOrEmpty()) {
                tvLeft.visibility = View.GONE
                viewMiddleDivider.visibility = View.GONE
            } else {
                tvLeft.text = leftText
                tvLeft.setOnClickListener { onLeftClick(it) }
            }
            if (rightText.isNullOrEmpty()) {
                tvRight.visibility = View.GONE
                viewMiddleDivider.visibility = View.GONE
            } else {
                tvRight.text = rightText
                tvRight.setOnClickListener { onRightClick(it) }
            }
        }
    }
}
