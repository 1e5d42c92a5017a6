/*
 * Shows a small loading box that, once its view exists, stays up for at least 800 ms even when
 * dismiss is called sooner, by postponing the base dismiss in a coroutine.
 */
package com.veldato.zhldl.base.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.common.lib.base.ui.dialog.SimpleDialog
import com.common.lib.util.ViewUtils
import com.veldato.zhldl.base.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoadingDialog : SimpleDialog() {
    private var shownAtMillis = 0L

    /**
     * For example, a dismiss 300 ms after the view was created waits the remaining 500 ms first;
     * the wait runs in the view's lifecycle scope.
     */
    override fun dismiss() {
        val cost = System.currentTimeMillis() - shownAtMillis
        if (cost < 800) {
            viewLifecycleOwner.lifecycleScope.launch {
                delay(800 - cost)
                super.dismiss()
            }
        } else {
            super.dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        shownAtMillis = System.currentTimeMillis()
    }

    companion object {
        /**
         * The message is set only when non-empty; the 130 dp box has no dim behind it.
         */
        fun newInstance(msg: String?): LoadingDialog {
            return LoadingDialog().apply {
                setLayoutId(R.layout.dialog_loading)
                setConvertView { holder, _ ->
                    if (!msg.isNullOrEmpty()) holder.setText(R.id.tv_msg, msg)
                }
                setOutCancel(false)
                setHeight(ViewUtils.intDpToPx(130))
                setWidth(ViewUtils.intDpToPx(130))
                setDimAmount(0f)
            }
        }
    }
}
