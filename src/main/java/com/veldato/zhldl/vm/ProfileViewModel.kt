/*
 * Loads the current user's profile and saves an edited full name. A UserEmpty intent runs
 * loadUserInfo, which publishes the user, stores it in UserManager and keeps its birthday and sex.
 * A UserLoaded intent runs saveFullName, which sends the new name together with the kept birthday
 * and sex. updateBirthday and updateSex replace the kept values sent by the next save. Any other
 * intent does nothing.
 */
package com.veldato.zhldl.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.UserApi
import app.state.UserState
import com.common.lib.util.JsonBodyUtil
import com.veldato.zhldl.base.bean.UserInfoBean
import com.veldato.zhldl.base.manager.UserManager
import com.veldato.zhldl.base.viewmodel.GYBaseViewModel
import com.google.gson.JsonElement
import network.ServiceLocator

class ProfileViewModel : GYBaseViewModel<UserState>() {
    
    private val userService by lazy {
        ServiceLocator.get(UserApi::class.java)
    }
    
    val userInfo = MutableLiveData<UserInfoBean>()
    val saveSuccess = MutableLiveData<Boolean>()
    
    override fun handleIntent(intent: UserState) {
        when (intent) {
            UserState.UserEmpty -> loadUserInfo()
            is UserState.UserLoaded -> saveFullName(intent.userFullName)
            else -> {

            }
        }
    }

    /**
     * Shared by load, the update methods and save; if none of them set a value, save sends null
     * for it.
     */
    var birthday: String? = null
    var sex:Int? = null
    
    fun loadUserInfo() {
        showLoading(true)
        request<UserInfoBean> {
            setApi {
                userService.getUserDetail()
            }
            setOnSuccess {
                // A null response leaves the published user, the stored user and both fields
                // unchanged.
                if (it != null) {
                    userInfo.value = it
                    UserManager.instance.saveUserInfo(it)
                    birthday = it.birthday
                    sex = it.sex
                }
            }
            setOnComplete {
                showLoading(false)
            }
        }
    }
    
    fun saveFullName(userFullName: String) {
        request<JsonElement> {
            setApi {
                // Sex and birthday are sent along with the name, so saving the name resends them
                // from the last load or pick.
                val hashMap = hashMapOf<String, Any?>(
                    "userFullName" to userFullName,
                    "sex" to sex,
                    "birthday" to birthday
                )
                val requestBody = JsonBodyUtil.toRequestBody(hashMap)
                userService.updateMine(requestBody)
            }
            // Nothing on this path sets saveSuccess to false or toggles the loading indicator; a
            // failed save leaves both as they were.
            setOnSuccess {
                saveSuccess.value = true
            }
        }
    }

    /** The screen's names for the loaded user and the save result. */
    val userInfoLiveData: LiveData<UserInfoBean> get() = userInfo
    val saveResultLiveData: LiveData<Boolean> get() = saveSuccess

    /** The picked birthday, sent with the next save. */
    fun updateBirthday(birthday: String) {
        this.birthday = birthday
    }

    /** The picked sex (0 男, 1 女), sent with the next save. */
    fun updateSex(sex: Int) {
        this.sex = sex
    }
}
