/*
 * Handles phone-number login. The send-code button looks ready only when the number field has text
 * and the agreement icon is selected. A tap re-checks both, then hides the keyboard, shows a
 * progress bar, disables the button and asks LoginViewModel to send a code. The codeSentStatus
 * observer restores the button after a delay and, on success, opens VerifyCodeActivity with the
 * number. keyboardVisible is written by a layout listener and read by the send handler and
 * onTouchEvent.
 */
package com.veldato.zhldl.ui.activity

import android.content.Intent
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.lib.util.KeyboardHelper
import com.common.lib.util.KeyboardVisibilityListener
import com.common.lib.util.setSafeClickListener
import com.veldato.zhldl.R
import com.veldato.zhldl.base.ui.base.activity.GYBaseVMActivity
import com.veldato.zhldl.base.web.GYWebViewActivity
import com.veldato.zhldl.databinding.ActivityPhoneLoginBinding
import com.veldato.zhldl.vm.LoginViewModel
import config.AppConfig
import app.util.ToastUtils

@Route(path = "/app/login")
class PhoneLoginActivity : GYBaseVMActivity<ActivityPhoneLoginBinding, LoginViewModel>() {

    /**
     * Updated from the global layout listener, so hideKeyboard is only called while the keyboard
     * is shown.
     */
    private var keyboardVisible = false

    override fun isStatusBarTransparent() = true
    override fun isImmersive() = true

    override fun initViews() {
        // 键盘可见性监听
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(
            KeyboardVisibilityListener(binding.root) { isVisible, _ ->
                keyboardVisible = isVisible
            }
        )

        // 手机号输入监听
        binding.etPhoneNum.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Selected state is only a visual cue: it is true when the field has text and
                // ivAgree is selected. The ivAgree handler uses the same rule, so both must change
                // together.
                binding.llVerifyCode.isSelected = binding.etPhoneNum.text.toString().isNotEmpty() && binding.ivAgree.isSelected
                if (!s.isNullOrEmpty()) binding.ivClear.visibility = View.VISIBLE else binding.ivClear.visibility = View.GONE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // 清空文本
        binding.ivClear.setOnClickListener {
            // Clearing fires afterTextChanged, which hides ivClear and deselects the send button.
            binding.etPhoneNum.text.clear()
        }

        // 发送验证码
        binding.llVerifyCode.setSafeClickListener {
            // Agreement is checked before the number, so with both missing only the agreement
            // prompt and the shake on llAgreement appear.
            if (!binding.ivAgree.isSelected) {
                ToastUtils.showToast(this, "请阅读并同意协议")
                binding.llAgreement.startAnimation(AnimationUtils.loadAnimation(this, R.anim.agreement_shake))
                return@setSafeClickListener
            }
            // Only the length is checked: 10 characters are rejected, while any 11 or more pass
            // here.
            if (binding.etPhoneNum.text.toString().length < 11) {
                ToastUtils.showToast(this, "请输入正确格式的手机号")
                return@setSafeClickListener
            }
            if (keyboardVisible) {
                KeyboardHelper.hideKeyboard(this, binding.etPhoneNum)
            }

            // 进入loading状态
            binding.progressBar.visibility = View.VISIBLE
            // Stays disabled until resetVerifyButton runs after codeSentStatus emits.
            binding.llVerifyCode.isEnabled = false

            // The result arrives asynchronously through codeSentStatus in observeViewModel.
            viewModel.sendVerifyCode(binding.etPhoneNum.text.toString())
        }

        // 同意协议
        binding.ivAgree.setOnClickListener {
            it.isSelected = !it.isSelected
            binding.llVerifyCode.isSelected = binding.etPhoneNum.text.toString().isNotEmpty() && it.isSelected
        }

        // 开发调试入口
        binding.llDebug.visibility = View.GONE
        binding.tvDebug.text = "当前环境：${AppConfig.envName}"
        binding.tvDebug.setOnClickListener {
            startActivity(Intent(this, DebugActivity::class.java))
        }

        // 跳过登录
        binding.tvSkipLogin.setOnClickListener {
            // finish removes this screen, so Back from the main screen does not return to login.
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }

        // 隐私政策
        setupAgreementText()

        // 账号密码登录
        binding.tvAccountLogin.setSafeClickListener {
            startActivity(Intent(this, AccountLoginActivity::class.java))
            finish()
        }
    }

    override fun observeViewModel() {
        // 验证码下发状态
        viewModel.codeSentStatus.observe(this) { isSuccess ->
            resetVerifyButton()
            // On failure only the button is reset; no message is shown from here.
            if (isSuccess) {
                val intent = Intent(this, VerifyCodeActivity::class.java)
                // The number is read from the field when the result arrives, not when the request
                // was sent.
                intent.putExtra("phone", binding.etPhoneNum.text.toString())
                startActivity(intent)
            }
        }
    }

    /**
     * 重置验证码按钮状态
     */
    private fun resetVerifyButton() {
        // Runs on both outcomes; for 500 ms after the result the button stays disabled and the
        // spinner stays visible.
        binding.llVerifyCode.postDelayed({
            binding.llVerifyCode.isEnabled = true
            binding.progressBar.visibility = View.GONE
        }, 500)
    }

    fun onCreateExtra() {
    }

    private fun setupAgreementText() {
        val userAgreement = getString(R.string.user_agreement)
        val userPrivacy = getString(R.string.user_privacy)
        // Both link texts come from string resources; indexOf below finds where each one first
        // occurs in this sentence.
        val fullText = "已阅读并同意${userAgreement}和${userPrivacy}"

        val spannableString = SpannableStringBuilder(fullText)
        // 用户协议
        val startIndexUser = fullText.indexOf(userAgreement)
        // The span runs from the first occurrence of the user-agreement text to start plus its
        // length. A click opens that page in GYWebViewActivity with url and title extras.
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // 跳转用户协议页面
                    val intent = Intent(this@PhoneLoginActivity, GYWebViewActivity::class.java)
                    intent.putExtra("url", "https://app.example/zhldl/prd/protocol/userProtocol.html")
                    intent.putExtra("title", "用户协议")
                    startActivity(intent)
                }

                override fun updateDrawState(ds: android.text.TextPaint) {
                    super.updateDrawState(ds)
                    // Colors the link text and drops the default underline.
                    ds.color = ContextCompat.getColor(this@PhoneLoginActivity, R.color.color_6B91F4)
                    ds.isUnderlineText = false
                }
            },
            startIndexUser,
            startIndexUser + userAgreement.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // 隐私政策
        val startIndexPrivacy = fullText.indexOf(userPrivacy)
        // Same pattern as above for the privacy text, with its own page and title.
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(this@PhoneLoginActivity, GYWebViewActivity::class.java)
                    intent.putExtra("url", "https://app.example/zhldl/prd/protocol/privacy.html")
                    intent.putExtra("title", "隐私协议")
                    startActivity(intent)
                }

                override fun updateDrawState(ds: android.text.TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(this@PhoneLoginActivity, R.color.color_6B91F4)
                    ds.isUnderlineText = false
                }
            },
            startIndexPrivacy,
            startIndexPrivacy + userPrivacy.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        binding.tvPrivacy.apply {
            text = spannableString
            // Without LinkMovementMethod the ClickableSpans would not receive taps; a transparent
            // highlight removes the pressed background.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = android.graphics.Color.TRANSPARENT
        }
    }

    /**
     * An Activity only gets touches that no view consumed, so a press on empty space hides an open
     * keyboard before normal handling.
     */
    override fun onTouchEvent(event: android.view.MotionEvent?): Boolean {
        // 点击空白处隐藏键盘
        if (event?.action == android.view.MotionEvent.ACTION_DOWN && keyboardVisible) {
            KeyboardHelper.hideKeyboard(this, binding.etPhoneNum)
        }
        return super.onTouchEvent(event)
    }
}
