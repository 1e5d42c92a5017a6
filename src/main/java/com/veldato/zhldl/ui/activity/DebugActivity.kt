package com.veldato.zhldl.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import app.util.ToastUtils
import app.util.getVersionName
import com.veldato.zhldl.base.manager.UserManager
import com.veldato.zhldl.base.ui.base.activity.GYBaseActivity
import com.veldato.zhldl.databinding.ActivityDebugBinding
import config.AppConfig

/**
 * 调试信息：当前环境、服务地址、版本号和推送设备号。
 */
class DebugActivity : GYBaseActivity<ActivityDebugBinding>() {

    override fun initView() {
        binding.tvEnv.text = "当前环境：${AppConfig.envName}"
        binding.tvHost.text = AppConfig.baseUrl
        binding.tvVersion.text = "V${getVersionName(this).orEmpty()}"
        val deviceToken = UserManager.getInstance().getRegistrationId().orEmpty()
        binding.tvDeviceToken.text = deviceToken
        binding.btnCopyDeviceToken.setOnClickListener {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("deviceToken", deviceToken))
            ToastUtils.showToast(this, "已复制")
        }
        // One environment is configured (the settings' base URL); there is nothing to switch to.
        listOf(binding.btnDev, binding.btnUat, binding.btnPrd, binding.btnJump, binding.btnTest1)
            .forEach { it.visibility = View.GONE }
    }
}
