/*
 * Mirrors one row's plant count EditText into its bean on every edit. It rejects a count above the
 * same row's head count text, as well as zero, and clamps anything over 10,000 to "10000".
 */
package com.veldato.zhldl.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import app.util.ToastUtils
import com.veldato.zhldl.bean.FillPlantItemBean

class PlantCountWatcher(private val headCountText:EditText,private val bean: FillPlantItemBean,private val activity: FillSeedlingActivity,private val plantCountText:EditText) : TextWatcher {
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
        //校验株数不能大于头数
        val headCountInput = headCountText.text?.toString()

        //实际输入值给行数据
        val input = s?.toString()
        bean.plantCount = if (input.isNullOrEmpty()==false) (input.toIntOrNull() ?: Int.MAX_VALUE) else null
        if (bean.plantCount != null) {
            // With head "5" and plant "7" the field is cleared. Head text too long for Int counts
            // as Int.MAX_VALUE, so no plant count exceeds it.
            if (headCountInput.isNullOrEmpty()==false && bean.plantCount!! > (headCountInput.toIntOrNull() ?: Int.MAX_VALUE)) {
                ToastUtils.showToast(activity, "株数不能大于头数")
                plantCountText.setText("")
                return
            }
            // Reached only when the plant count does not exceed the head count. Clearing here
            // re-enters the watcher, which then stores null.
            if (bean.plantCount == 0) {
                plantCountText.setText("")
                ToastUtils.showToast(activity, "请输入大于0的整数")
            }else if (bean.plantCount!! > 10_000) {
                plantCountText.setText("10000")
                plantCountText.setSelection(5)
                ToastUtils.showToast(activity, "不能输入大于10,000的数字")
            }
        }
    }

}
