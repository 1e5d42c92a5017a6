/*
 * SMS verification screen. It shows the phone number from the intent, starts a 60-second resend
 * countdown on open, and logs in as soon as the code view reports a complete code. A resend click
 * asks the view model to send a code, and only a true send result restarts the countdown. A login
 * result emission opens MainActivity and calls finishAffinity, which finishes this activity and
 * those below it with the same affinity. keyboardVisible is kept current by a global-layout
 * listener and is checked before hiding the keyboard.
 */
package com.veldato.zhldl.ui.activity

import android.content.Intent
import android.view.MotionEvent
import androidx.lifecycle.lifecycleScope
import com.common.lib.util.KeyboardHelper
import com.common.lib.util.KeyboardVisibilityListener
import com.common.lib.util.getStatusBarHeight
import com.common.lib.util.setMargins
import com.common.lib.util.setSafeClickListener
import com.veldato.zhldl.base.ui.base.activity.GYBaseVMActivity
import com.veldato.zhldl.databinding.ActivityVerifyCodeBinding
import com.veldato.zhldl.vm.LoginViewModel
import kotlinx.coroutines.delay

class VerifyCodeActivity : GYBaseVMActivity<ActivityVerifyCodeBinding, LoginViewModel>() {

    companion object {
    }

    /**
     * Written only by the keyboard listener in initView; read on code completion and on touch.
     */
    @JvmField
    var keyboardVisible = false

    override fun useDefaultConfig(): Boolean = true

    override fun isToolbarEnabled(): Boolean = true

    override fun isStatusBarTransparent(): Boolean = true

    override fun observeViewModel() {
        viewModel.getSendCodeResult().observe(this) {
            if (it) {
                startCountdown()
            }
        }

        viewModel.getLoginResult().observe(this) {
            startActivity(Intent(this@VerifyCodeActivity, MainActivity::class.java))
            finishAffinity()
        }
    }

    override fun initView() {
        // The extra may be null; the view model calls receive phone.orEmpty() instead.
        val phone = intent.getStringExtra("phone")
        // The status bar is transparent, so the toolbar is pushed down by its height to avoid
        // sitting under it.
        binding.toolbar.setMargins(top = getStatusBarHeight())

        binding.root.viewTreeObserver.addOnGlobalLayoutListener(
            KeyboardVisibilityListener(
                binding.root
            ) { isVisible, h->
                keyboardVisible = isVisible
            }
        )
        binding.tvPhoneNum.text = "+86 $phone"
        startCountdown()

        binding.tvCountDown.setSafeClickListener {
            viewModel.sendVerifyCode(phone.orEmpty())
        }

        binding.verifyCodeView.onCompleteListener = {
            if (keyboardVisible) {
                KeyboardHelper.hideKeyboard(this@VerifyCodeActivity, binding.verifyCodeView)
            }
            viewModel.loginBySms(phone.orEmpty(), it)
        }
    }

    override fun initData() {
    }

    fun startCountdown() {
        // The button is disabled first so a click cannot start a second countdown while this one
        // runs; it is re-enabled only after the loop ends.
        binding.tvCountDown.isEnabled = false
        // The coroutine is tied to lifecycleScope. It shows 60, 59 … 1 with a one-second delay
        // after each, about 60 s in all, then the resend text.
        lifecycleScope.launchWhenCreated {
            (60 downTo 1).forEach { i ->
                binding.tvCountDown.text = "$i 秒后重新获取验证码"
                delay(1000)
            }
            binding.tvCountDown.text = "重新获取验证码"
            binding.tvCountDown.isEnabled = true
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Only ACTION_DOWN hides the keyboard, once per gesture; the event still goes on to the
        // default handling.
        if (event?.action == MotionEvent.ACTION_DOWN && keyboardVisible) {
            // 点击无响应区域需要关闭键盘
            KeyboardHelper.hideKeyboard(this@VerifyCodeActivity, binding.verifyCodeView)
        }
        return super.onTouchEvent(event)
    }
}
