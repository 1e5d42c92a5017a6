/*
 * Signs in with an account and password. A shared text watcher and the agreement toggle keep the
 * login button's selected look in step with the inputs. A click rechecks agreement and input,
 * shows progress, disables the button and calls LoginViewModel.login. The loginStatus observer
 * undoes that and opens MainActivity on success.
 */
package com.veldato.zhldl.ui.activity

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.AnimationUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.lib.util.setSafeClickListener
import com.veldato.zhldl.R
import com.veldato.zhldl.base.ui.base.activity.GYBaseVMActivity
import com.veldato.zhldl.base.web.GYWebViewActivity
import com.veldato.zhldl.databinding.ActivityAccountLoginBinding
import com.veldato.zhldl.vm.LoginViewModel
import config.AppConfig
import app.util.ToastUtils

/**
 * 账号密码登录
 */
@Route(path = "/app/accountLogin")
class AccountLoginActivity : GYBaseVMActivity<ActivityAccountLoginBinding, LoginViewModel>() {

    override fun isStatusBarTransparent() = true

    override fun initViews() {
        // One watcher serves both fields, so editing either one recomputes both clear icons and
        // the button state.
        val watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.ivClear.visibility = if (binding.etAccount.text.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.ivPsdClear.visibility = if (binding.etPsd.text.isNullOrEmpty()) View.GONE else View.VISIBLE
                // Selected only when canLogin holds and the agreement is ticked; this changes the
                // look only, and the click handler repeats the checks.
                binding.llLogin.isSelected = canLogin() && binding.ivAgree.isSelected
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
        binding.etAccount.addTextChangedListener(watcher)
        binding.etPsd.addTextChangedListener(watcher)
        binding.ivClear.setOnClickListener { binding.etAccount.text.clear() }
        binding.ivPsdClear.setOnClickListener { binding.etPsd.text.clear() }

        binding.ivAgree.setOnClickListener {
            // Toggling the box fires no text change, so the button state is recomputed here as
            // well.
            it.isSelected = !it.isSelected
            binding.llLogin.isSelected = canLogin() && it.isSelected
        }

        binding.llLogin.setSafeClickListener {
            // Agreement is checked before input, so with empty fields and no agreement the user
            // sees the agreement toast and shake, not the input toast.
            if (!binding.ivAgree.isSelected) {
                ToastUtils.showToast(this, "请阅读并同意协议")
                binding.llAgreement.startAnimation(AnimationUtils.loadAnimation(this, R.anim.agreement_shake))
                return@setSafeClickListener
            }
            if (!canLogin()) {
                ToastUtils.showToast(this, "请输入账号和密码")
                return@setSafeClickListener
            }
            binding.progressBar.visibility = View.VISIBLE
            // Disabled until loginStatus emits, so another tap cannot start a second login while
            // one is pending.
            binding.llLogin.isEnabled = false
            // The account is trimmed; the password is sent exactly as typed.
            viewModel.login(binding.etAccount.text.toString().trim(), binding.etPsd.text.toString())
        }

        binding.tvPrivacy.text = "已阅读并同意${getString(R.string.user_agreement)}和${getString(R.string.user_privacy)}"
        binding.tvPrivacy.setOnClickListener {
            startActivity(
                Intent(this, GYWebViewActivity::class.java)
                    .putExtra("url", "https://app.example/zhldl/prd/protocol/privacy.html")
                    .putExtra("title", "隐私协议")
            )
        }

        binding.llDebug.visibility = View.GONE
        binding.tvDebug.text = "当前环境：${AppConfig.envName}"
        binding.tvDebug.setOnClickListener {
            startActivity(Intent(this, DebugActivity::class.java))
        }

        binding.tvSkipLogin.setOnClickListener {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }

        binding.tvPhoneLogin.setSafeClickListener {
            startActivity(Intent(this, PhoneLoginActivity::class.java))
            finish()
        }
    }

    override fun observeViewModel() {
        viewModel.loginStatus.observe(this) { success ->
            binding.progressBar.visibility = View.GONE
            binding.llLogin.isEnabled = true
            if (success) {
                startActivity(Intent(this, MainActivity::class.java))
                // finishAffinity closes this activity and those below it in the task, so going
                // back from MainActivity does not return to login.
                finishAffinity()
            }
        }
    }

    /**
     * The account needs at least one non-whitespace character, while any password character
     * counts. An account of two spaces fails, but a password of one space passes.
     */
    private fun canLogin() = binding.etAccount.text.isNotBlank() && binding.etPsd.text.isNotEmpty()
}
