/*
 * Mirrors one row's head count EditText into its bean on every edit. Zero is cleared, and values
 * above 10,000 are clamped back to "10000".
 */
package com.veldato.zhldl.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import app.util.ToastUtils
import com.veldato.zhldl.bean.FillPlantItemBean

class HeadCountWatcher(private val bean: FillPlantItemBean, private val text:EditText, private val activity: FillSeedlingActivity) : TextWatcher {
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
        val input = s?.toString()
        // Too many digits for Int become Int.MAX_VALUE, so "99999999999" is clamped to 10000.
        bean.headCount = if (input.isNullOrEmpty()==false) (input.toIntOrNull() ?: Int.MAX_VALUE) else null
        if (bean.headCount != null) {
            if (bean.headCount == 0) {
                text.setText("")
                ToastUtils.showToast(activity, "请输入大于0的整数")
            } else if (bean.headCount!! > 10_000) {
                // setText re-enters this watcher; 10000 triggers neither branch, so it stops
                // there. setSelection(5) puts the cursor after the five digits.
                text.setText("10000")
                text.setSelection(5)
                ToastUtils.showToast(activity, "不能输入大于10,000的数字")
            }
        }
    }
}
