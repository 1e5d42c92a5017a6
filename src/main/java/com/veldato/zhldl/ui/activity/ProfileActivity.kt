/*
 * Shows a user's profile and lets it be edited. initData2 dispatches UserState.UserEmpty, and the
 * resulting userInfoLiveData value fills the avatar, names, sex and birthday through bindUserInfo.
 * The birthday and sex pickers write each choice both to the label and to the view model, while
 * the name dialog changes only the label. The toolbar action reads the full name back from that
 * label and dispatches UserState.UserLoaded, and each saveResultLiveData emission shows a toast
 * and closes the page.
 */
package com.veldato.zhldl.ui.activity

import android.view.View
import com.bumptech.glide.Glide
import com.common.lib.util.KeyboardVisibilityListener
import com.veldato.zhldl.base.bean.UserInfoBean
import com.veldato.zhldl.base.ui.base.activity.GYBaseVMActivity
import com.veldato.zhldl.base.ui.dialog.DatePickDialog
import com.veldato.zhldl.base.ui.dialog.SinglePickDialog
import com.veldato.zhldl.databinding.ActivityProfileBinding
import com.veldato.zhldl.ui.dialog.NameEditDialog
import com.veldato.zhldl.vm.ProfileViewModel
import app.state.UserState
import app.util.DateUtils
import app.util.ToastUtils

/**
 * 个人资料页面
 *
 * 提供用户头像展示、姓名编辑、性别选择、生日选择等功能。
 *
 */
class ProfileActivity : GYBaseVMActivity<ActivityProfileBinding, ProfileViewModel>() {

    /**
     * Written by the keyboard listener registered in initView on every layout change of the root
     * view.
     */
    private var isKeyboardShown = false
    /**
     * Time in milliseconds of the last accepted picker tap, shared by both pickers; starting at 0
     * lets the first tap always pass the 500 ms check.
     */
    private var lastClickTime = 0L

    /**
     * 绑定用户信息
     *
     * @param user 用户数据模型，包含头像、姓名、性别及生日等信息
     */
    private fun bindUserInfo(user: UserInfoBean) {
        // 头像
        Glide.with(this)
            .load(user.avatar)
            .into(mViewBinding.ivAvatar)

        // 用户名
        mViewBinding.tvUserName.text = user.userName
        // 姓名
        mViewBinding.tvFullUserName.text = user.userFullName

        // 性别
        mViewBinding.tvSex.text = when (user.sex) {
            // Same codes that showSexPicker sends to updateSex: 0 for the first label, 1 for the
            // second, and any other value shows the prompt.
            0 -> "男"
            1 -> "女"
            else -> "请选择性别"
        }

        // 生日
        mViewBinding.tvBirthday.text = if (user.birthday.isNullOrEmpty()) {
            "请选择日期"
        } else {
            // Keeps only the text before the first space, so "1990-05-12 08:00:00" shows as
            // "1990-05-12"; a value with no space is shown whole.
            user.birthday!!.split(" ")[0]
        }
    }

    /**
     * 保存结果处理
     *
     * @param success 保存是否成功
     */
    private fun onSaveResult(success: Boolean?) {
        ToastUtils.showToast(this, "保存成功")
        finish()
    }

    /**
     * 初始化用户信息观察
     *
     * 订阅用户数据和保存结果的 LiveData 变化，自动刷新 UI 和处理返回逻辑
     */
    override fun observeViewModel() {
        // 观察用户数据
        viewModel.userInfoLiveData.observe(this) { user ->
            bindUserInfo(user)
        }

        // Every emission, whatever its value, goes to onSaveResult, which toasts and finishes the
        // page.
        viewModel.saveResultLiveData.observe(this) { success ->
            onSaveResult(success)
        }
    }

    /**
     * 初始加载数据
     */
    override fun initData2() {
        // Starts the load whose result comes back through userInfoLiveData, observed in
        // observeViewModel.
        viewModel.dispatch(UserState.UserEmpty)
    }

    /**
     * 初始化视图
     */
    override fun initView() {
        // Only the shown flag from the listener is kept; the second callback value is ignored.
        mViewBinding.root.viewTreeObserver.addOnGlobalLayoutListener(
            KeyboardVisibilityListener(mViewBinding.root) { shown, _ -> isKeyboardShown = shown }
        )

        // 生日选择
        mViewBinding.llBirthday.setOnClickListener { v ->
            showBirthdayPicker(v)
        }

        // 性别选择
        mViewBinding.llSex.setOnClickListener { v ->
            showSexPicker(v)
        }

        // The name row opens the editor directly, without the 500 ms check used by the other two
        // rows.
        mViewBinding.tvFullUserName.setOnClickListener { v ->
            showNameEditor(v)
        }
    }

    /**
     * 显示生日选择器
     */
    private fun showBirthdayPicker(v: View) {
        val currentClickTime = System.currentTimeMillis()
        // Example: a tap 300 ms after an accepted tap at 10,000 ms returns here, and lastClickTime
        // stays 10,000, so a tap at 10,500 is accepted.
        if (currentClickTime - lastClickTime < 500) return
        lastClickTime = currentClickTime

        val picker = DatePickDialog.newInstance()
            .setDateRange(
                startDate = DateUtils.parseDate("1900-01-01"),
                endDate = java.util.Date()
            )
            .setTitle("请选择出生日期")
            .setOnDatePicked { date ->
                val uiShow = DateUtils.formatDate(date)
                // The same formatted string goes to the view model and the label, so the saved and
                // shown birthday match.
                viewModel.updateBirthday(DateUtils.formatDate(date))
                mViewBinding.tvBirthday.text = uiShow
            }

        // 回显当前显示的日期
        val selectedText = mViewBinding.tvBirthday.text.toString()
        // Preselects a date only when the label holds something other than empty text or the "--"
        // placeholder.
        if (selectedText.isNotEmpty() && selectedText != "--") {
            picker.setSelectedDate(DateUtils.parseDate(selectedText))
        }

        picker.showWhenResumed(this)
    }

    /**
     * 显示性别选择器
     */
    private fun showSexPicker(v: View) {
        val currentClickTime = System.currentTimeMillis()
        if (currentClickTime - lastClickTime < 500) return
        lastClickTime = currentClickTime

        // Read before the dialog is built so the current label can be preselected; before any pick
        // this may be the prompt text.
        val sex = mViewBinding.tvSex.text.toString()

        val picker = SinglePickDialog.newInstance()
            .setTitle("请选择性别")
            .setItems(mutableListOf<Any>("男", "女"))
            .setOnPicked { selected ->
                mViewBinding.tvSex.text = selected.toString()
                // Any pick other than the first label is stored as 1.
                if ("男" == selected) {
                    viewModel.updateSex(0)
                } else {
                    viewModel.updateSex(1)
                }
            }

        if (sex.isNotEmpty()) {
            picker.setSelected(sex)
        }

        picker.showWhenResumed(this)
    }

    /**
     * 显示姓名编辑框
     */
    private fun showNameEditor(v: View) {
        NameEditDialog.newInstance(mViewBinding.tvFullUserName.text.toString())
            .setOnNameConfirm { name ->
                mViewBinding.tvFullUserName.text = name
            }
            .showWhenResumed(this)
    }

    /**
     * 获取标题文本
     */
    override fun getToolbarTitle(): String = "个人资料"

    /**
     * 获取保存按钮文本
     */
    override fun getToolbarSubtitle(): String = "保存"

    /**
     * 标题栏是否可见
     */
    override fun isToolbarEnabled(): Boolean = true

    /**
     * 保存按钮点击
     */
    override fun onToolbarActionClick(v: View) {
        val fullName = mViewBinding.tvFullUserName.text.toString()
        // Example: a one-character name shows the toast and nothing is dispatched; any name of two
        // or more characters is sent.
        if (fullName.length < 2) {
            ToastUtils.showToast(this, "请输入2-5位中文")
            return
        }
        // Sends the name as shown on screen, which is where the name dialog's result is kept;
        // birthday and sex were already passed to the view model by their pickers.
        viewModel.dispatch(UserState.UserLoaded(fullName))
    }
}
