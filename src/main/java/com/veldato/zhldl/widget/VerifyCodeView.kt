/*
 * Collects a four-character code through one EditText and mirrors it into four TextViews. Each
 * typed character is moved out of the EditText into the codes list, a four-character paste
 * replaces the list, and the delete key removes the last entry. Every change goes through
 * refreshCodeState, which redraws the boxes and calls onCompleteListener whenever the list holds
 * four entries.
 */
package com.veldato.zhldl.widget

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.veldato.zhldl.R

/**
 * 4位验证码输入View
 */
class VerifyCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    /**
     * 输入完成回调
     */
    var onCompleteListener: ((code: String) -> Unit)? = null
    /**
     * 当前输入验证码数值
     */
    private val codes = mutableListOf<String>()


    private lateinit var codeView0: TextView
    private lateinit var codeView1: TextView
    private lateinit var codeView2: TextView
    private lateinit var codeView3: TextView
    private lateinit var codeInput: EditText


    init {
        inflate(context, R.layout.view_verify_code, this)

        codeView0 = findViewById(R.id.tv_code_0)
        codeView1 = findViewById(R.id.tv_code_1)
        codeView2 = findViewById(R.id.tv_code_2)
        codeView3 = findViewById(R.id.tv_code_3)

        codeInput = findViewById(R.id.et_code)

        setupListeners()
    }


    private fun setupListeners() {
        codeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Clearing the EditText re-enters this callback with empty text, which the isEmpty
            // check ignores. So the EditText never keeps characters, and codes is the only record
            // of the input.
            override fun afterTextChanged(s: Editable?) {
                if (s != null && !TextUtils.isEmpty(s)) {
                    codeInput.setText("")

                    val sLength = s.length

                    // Only lengths 1 and 4 are handled. One character is appended while fewer than
                    // four are stored, so a fifth typed digit is dropped. A four-character paste
                    // such as 1234 becomes [1, 2, 3, 4], and texts of length 2, 3 or more than 4
                    // are discarded.
                    when (sLength) {
                        1 -> {
                            if (codes.size < 4) {
                                codes.add(s.toString())
                                refreshCodeState()
                            }
                        }
                        4 -> {
                            codes.clear()
                            s.toString().toCharArray().forEach {
                                codes.add("$it")
                            }
                            refreshCodeState()
                        }
                    }
                }
            }
        })
        codeInput.setOnKeyListener { v, keyCode, event ->
            handleKeyEvent(v, keyCode, event)
        }

    }


    /**
     * Consumes only the DEL key-down, and only when there is an entry to delete. DEL on an empty
     * list and key-up events return false, so the EditText handles them normally.
     */
    private fun handleKeyEvent(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_DEL -> {
                if (event.action == KeyEvent.ACTION_DOWN && codes.size > 0) {
                    codes.removeAt(codes.size - 1)
                    refreshCodeState()
                    return true
                }
            }
        }
        return false
    }


    /**
     * Boxes past the list size are blanked, so a deletion empties the freed box. The listener
     * fires on every refresh that reaches four entries, including a repeated paste.
     */
    private fun refreshCodeState() {
        val code0 = if (codes.size >= 1) codes[0] else ""
        val code1 = if (codes.size >= 2) codes[1] else ""
        val code2 = if (codes.size >= 3) codes[2] else ""
        val code3 = if (codes.size == 4) codes[3] else ""

        codeView0.text = code0
        codeView1.text = code1
        codeView2.text = code2
        codeView3.text = code3
        if (codes.size == 4) {
            val code = StringBuilder()
            codes.forEach {
                code.append(it)
            }
            onCompleteListener?.invoke(code.toString())
        }
    }


}
