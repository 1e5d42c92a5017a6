/*
 * Shows a count stepper: an integer field between minus and plus buttons, kept between 0 and
 * 10000. The buttons and the focus handling only rewrite the text. The single text watcher then
 * enables or disables the buttons, clamps values over 10000 and reports the count through
 * onCountChange. An empty field reports 0 while it is being edited and is refilled with 0 when it
 * loses focus.
 */
package com.veldato.zhldl.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.annotation.AttrRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.common.lib.util.ViewUtils
import com.veldato.zhldl.R
import app.util.showGlobalToast as showToast

class InspectCountOperateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Receives every accepted count, including 0 for an empty field. A clamped value is not
     * reported itself; the clamp's own setText reports 10000 instead.
     */
    var onCountChange: ((count: Int) -> Unit)? = null

    private val minusButton: ImageButton
    private val plusButton: ImageButton
    private val countEditText: EditText


    init {
        View.inflate(context, R.layout.view_inspect_operate, this)
        minusButton = findViewById(R.id.btn_minus)
        plusButton = findViewById(R.id.btn_plus)
        countEditText = findViewById(R.id.et_count)

        countEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    onCountChange?.invoke(0)
                    minusButton.isEnabled = false
                    plusButton.isEnabled = true
                } else {
                    val count = s.toString().toInt()
                    minusButton.isEnabled = count > 0
                    plusButton.isEnabled = count < 10000
                    // Typing 10001 rewrites the field to 10000 with the cursor at its end (5
                    // characters) and shows a toast. That setText re-enters this watcher, which
                    // then reports 10000 and disables plus.
                    if (count > 10000) {
                        countEditText.setText("10000")
                        countEditText.setSelection(5)
                        showToast("不能输入大于10,000的数字")
                    } else {
                        onCountChange?.invoke(count)
                    }
                }
            }
        })

        countEditText.setOnFocusChangeListener { _, hasFocus ->
            val editable = countEditText.text
            if (hasFocus) {
                // 获取焦点
                if (!editable.isNullOrEmpty() && editable.toString().toInt() == 0) {
                    countEditText.setText("")
                }

            } else {
                // 失去焦点
                if (editable.isNullOrEmpty()) {
                    countEditText.setText("0")
                }
            }
        }

        // 减
        minusButton.setOnClickListener {
            // The watcher disables minus at 0 and for an empty field, so this never writes a
            // negative count.
            val editable = countEditText.text.toString()
            val count = editable.toInt() - 1
            countEditText.setText(count.toString())
            countEditText.setSelection(count.toString().length)
        }

        // 加
        plusButton.setOnClickListener {
            val editable = countEditText.text
            // From an empty field, the first tap only restores 0 rather than 1.
            if (editable.isNullOrEmpty()) {
                countEditText.setText("0")
                countEditText.setSelection(1)
            } else {
                val count = editable.toString().toInt() + 1
                countEditText.setText(count.toString())
                countEditText.setSelection(count.toString().length)
            }
        }
        // Runs after all listeners are attached, so the watcher disables minus from the start;
        // onCountChange is still null at this point, so no callback fires.
        countEditText.setText("0")
    }


    /**
     * 设置数量
     */
    fun setCount(count: Int?) {
        // Goes through the watcher, so onCountChange fires and values over 10000 are clamped with
        // a toast.
        if (count == null) countEditText.setText("0")
        else countEditText.setText(count.toString())
    }

    /**
     * 设置是否可编辑
     */
    fun setEditAble(editAble: Boolean) {
        // Editable mode restores the fixed 53dp width; read-only mode hides the buttons and lets
        // the field wrap its text.
        if (editAble) {
            minusButton.isVisible = true
            plusButton.isVisible = true
            countEditText.isEnabled = true
            countEditText.updateLayoutParams {
                width = ViewUtils.intDpToPx(53)
            }
        } else {
            minusButton.isVisible = false
            plusButton.isVisible = false
            countEditText.isEnabled = false
            countEditText.layoutParams =
                LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                )
        }
    }
}
