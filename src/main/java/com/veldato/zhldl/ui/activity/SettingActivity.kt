/*
 * Shows the signed-in user's phone number and handles logout. Tapping the logout text opens a
 * confirmation dialog, and its right button closes the dialog and calls logout. logout sends the
 * request under a loading indicator; on success it clears stored user and greenhouse data and
 * leaves the phone login screen as the only screen.
 */
package com.veldato.zhldl.ui.activity

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.veldato.zhldl.base.http.HttpRequests
import com.veldato.zhldl.base.manager.GreenHouseManager
import com.veldato.zhldl.base.manager.UserManager
import com.veldato.zhldl.base.ui.base.activity.GYBaseActivity
import com.veldato.zhldl.base.ui.dialog.ConfirmDialog
import com.veldato.zhldl.databinding.ActivitySettingBinding
import network.ServiceLocator
import api.UserApi

/**
 * 账号设置页面
 */
class SettingActivity : GYBaseActivity<ActivitySettingBinding>()  {
    override fun initView() {
        // The text comes from the cached user info; when none is cached it is set to null and the
        // field shows nothing.
        mViewBinding.tvPhone.text = UserManager.instance().getUserInfo()?.phone
        mViewBinding.tvLogout.setOnClickListener { onLogoutClick(it) }
    }

    override fun getToolbarTitle() = "账号设置"

    override fun isToolbarEnabled() = true

    private fun onLogoutClick(view: View) {
        ConfirmDialog.newInstance()
            .setMessage("确定退出当前账号吗？")
            .setRightButton { it.dismiss()
                onLogoutConfirmed()
            }
            .showWhenResumed(this)
    }

    private fun onLogoutConfirmed() {
        logout()
    }

    fun logout() {
        showLoading("请稍后...")
        // The user name is read inside the request block, when the request is sent. On success the
        // user is cleared before the login screen starts, and finishAffinity closes this activity
        // and those beneath it in the task, so back cannot return to a logged-in screen.
        HttpRequests.launchRequest(
            coroutineScope = lifecycleScope,
            request = {
                val userName = UserManager.instance().getUserInfo()?.userName ?: ""
                ServiceLocator.get(UserApi::class.java).logout(userName,2)
            },
            success = {
                UserManager.instance().clearUser()
                GreenHouseManager.instance().clearGreenHouse()
                val intent = Intent(this, PhoneLoginActivity::class.java)
                startActivity(intent)
                finishAffinity()
            },
            complete = {
                dismissLoading()
            }
        )
    }

}
