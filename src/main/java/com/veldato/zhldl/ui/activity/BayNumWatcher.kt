/*
 * Keeps one row's bay number in step with its EditText. Each edit is parsed into the row bean.
 * Once the view model knows the bay count, a non-empty value outside 1 to that count is rejected
 * with a toast and the field is cleared.
 */
package com.veldato.zhldl.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import app.util.ToastUtils
import com.veldato.zhldl.bean.FillPlantItemBean

class BayNumWatcher(private val bean: FillPlantItemBean, private val activity: FillSeedlingActivity, private val text:EditText) : TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {

    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {

    }

    override fun afterTextChanged(s: Editable?) {
        //实际输入值给行数据
        val input = s?.toString()
        // Empty text stores null. Digits too long for Int store Int.MAX_VALUE, so they still fail
        // the range check below.
        bean.bayNum = if (input.isNullOrEmpty()==false) (input.toIntOrNull() ?: Int.MAX_VALUE) else null

        if (activity.mViewModel.bayNum != null && input.isNullOrEmpty()==false) {
            val currentBayNum = input.toIntOrNull() ?: Int.MAX_VALUE
            // With a bay count of 8, input "12" or "0" fails here. setText("") then re-enters this
            // watcher, which stores null in the bean.
            if (currentBayNum !in 1..activity.mViewModel.bayNum!!) {
                ToastUtils.showToast(activity, "请输入1-${activity.mViewModel.bayNum}以内正整数的开间")
                text.setText("")
                return
            }
        }
    }
}
