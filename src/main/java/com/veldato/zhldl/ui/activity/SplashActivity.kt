/*
 * Decides the first screen at launch. onCreate checks the stored agreement flag. Without it, the
 * privacy dialog is shown: agreeing stores the flag, runs app-wide init and moves on, while
 * declining opens an exit dialog that either kills the process or shows the privacy dialog again.
 * With the flag, init runs at once. Both paths pass through the notification permission step,
 * which always ends in navigateNext, and that opens the guide, main or login screen and then
 * finishes the splash.
 */
package com.veldato.zhldl.ui.activity

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.common.lib.base.ui.activity.BaseActivity
import com.common.lib.permission.PermissionHelper
import com.common.lib.util.hideNavigationBar
import com.veldato.zhldl.app.ZhldlApp
import com.veldato.zhldl.base.manager.UserManager
import com.veldato.zhldl.base.ui.dialog.ConfirmDialog
import com.veldato.zhldl.ui.dialog.PersonalInfoProtectDialog
import com.umeng.message.PushAgent
import kotlinx.coroutines.delay
import storage.kv.KeyValueStore

/**
 * 闪屏页
 *
 * 流程：检查用户协议 → 检查通知权限 → 跳转
 */
class SplashActivity : BaseActivity() {



    override fun onCreate(savedInstanceState: Bundle?) {
        hideNavigationBar(this)
        super.onCreate(savedInstanceState)
        // Both branches call initAll before the permission step, so it runs only after consent is
        // on record.
        val hasAgreed: Boolean = KeyValueStore.getBoolean("has_agree_agreement")
        if (!hasAgreed) {
            showPrivacyDialog()
        } else {
            ZhldlApp.instance.initAll()
            requestNotificationPermission()
        }
    }

    /** 显示隐私协议弹窗 */
    private fun showPrivacyDialog() {
        PersonalInfoProtectDialog.newInstance { agreed: Boolean ->
            if (agreed) {
                KeyValueStore.setBoolean("has_agree_agreement", true)
                ZhldlApp.instance.initAll()
                onPrivacyAgreed()
            } else {
                onPrivacyDeclined()
            }
        }.showWhenResumed(this)
    }

    /** 同意了协议 → 请求通知权限 */
    private fun onPrivacyAgreed() {
        requestNotificationPermission()
    }

    /** 拒绝了协议 → 弹出退出提示弹窗 */
    private fun onPrivacyDeclined() {
        showExitDialog()
    }

    /** 展示退出提示弹窗 */
    private fun showExitDialog() {
        // Not cancelable, so it can only be left through its buttons: exit, or back to the privacy
        // dialog. This can repeat until the user agrees or exits.
        ConfirmDialog.newInstance(cancelable = false)
            .setTitle("温馨提示")
            .setMessage("如您不同意本隐私政策，我们将无法为您提供服务")
            .setLeftButton("退出") { dialog: ConfirmDialog ->
                dialog.dismiss()
                finishAffinity()  // 结束所有 Activity，彻底退出应用
                android.os.Process.killProcess(android.os.Process.myPid())  // 杀死进程
            }
            .setRightButton("查看协议") { dialog: ConfirmDialog ->
                dialog.dismiss()
                reshowPrivacyDialog()
            }
            .showWhenResumed(this)
    }

    /** 重新弹出隐私协议弹窗 */
    private fun reshowPrivacyDialog() {
        showPrivacyDialog()
    }

    // ==================== 权限请求 ====================

    /** 请求通知权限，请求完成后进入下一步 */
    private fun requestNotificationPermission() {
        // Android 13 以下不需要动态请求通知权限，直接进入下一步
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            navigateNext()
            return
        }
        // 只要系统里已经授予过，就直接进入下一步
        val notificationEnable = PushAgent.getInstance(this).isNotificationEnabled
        if (notificationEnable){
            navigateNext()
            return
        }
        // 系统还没有授予权限，但之前本地已经请求过一次了，不再弹系统弹窗
        if (KeyValueStore.getBoolean("has_request_notification_permission")) {
            navigateNext()
            return
        }
        // 系统还没有授予权限，且是第一次请求，走系统权限请求
        KeyValueStore.putBoolean("has_request_notification_permission", true)
        PermissionHelper.request(
            activity = this,
            permissions = arrayOf(Manifest.permission.POST_NOTIFICATIONS),
            stopWhenPermanentlyDenied = false
        ) { onNotificationResult() }
    }

    /** 通知权限请求结果回调 */
    private fun onNotificationResult() {
        // Runs whether the permission was granted or denied; the result is not inspected.
        navigateNext()
    }

    // ==================== 跳转逻辑 ====================

    /** 根据引导状态和登录状态跳转到引导页、主页或登录页 */
    private fun navigateNext() {
            // launchWhenResumed holds the block while the activity is not resumed, so the 500 ms
            // wait and the navigation happen only in the foreground.
            lifecycleScope.launchWhenResumed {
            delay(500)
            val hasGuided: Boolean = KeyValueStore.getBoolean("has_guided")
            // The guide check comes first: a user who has not seen the guide is sent there even
            // when already logged in.
            if (!hasGuided) {
                startActivity(Intent(this@SplashActivity, GuideActivity::class.java))
                finish()
                return@launchWhenResumed
            }
            if (UserManager.instance().isLoggedIn()) {
                startActivity(Intent(this@SplashActivity, MainActivity::class.java))
            } else {
                startActivity(Intent(this@SplashActivity, PhoneLoginActivity::class.java))
            }
            // Finishing removes the splash, so back from the next screen does not return here.
            finish()

        }

    }
}
