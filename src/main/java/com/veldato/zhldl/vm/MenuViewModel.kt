package com.veldato.zhldl.vm

import androidx.lifecycle.MutableLiveData
import api.UserApi
import com.common.lib.util.JsonBodyUtil
import com.veldato.zhldl.base.viewmodel.GYBaseViewModel
import com.veldato.zhldl.bean.MenuInfoBean
import intent.MenuIntent
import network.ServiceLocator

/**
 * The menus the server grants under [menuId] (597 工作台, 604 统计), for the chosen greenhouse.
 */
class MenuViewModel : GYBaseViewModel<MenuIntent>() {

    private val apiService: UserApi by lazy {
        ServiceLocator.getService(UserApi::class.java)
    }

    var menuId: Int = 0

    /** ok, the menus, the error message. */
    val stateData = MutableLiveData<Triple<Boolean, List<MenuInfoBean>, String?>>()

    val menuData = MutableLiveData<List<MenuInfoBean>>()

    override fun handleIntent(intent: MenuIntent) {
        when (intent) {
            MenuIntent.Load, MenuIntent.Refresh -> loadMenu()
        }
    }

    private fun loadMenu() {
        request<List<MenuInfoBean>> {
            api {
                apiService.getMenuTree(JsonBodyUtil.toRequestBody(hashMapOf("menuId" to menuId)))
            }
            onSuccess { result ->
                val list = result ?: emptyList()
                stateData.value = Triple(true, list, null)
                menuData.value = list
            }
            onError { _, _, message ->
                stateData.value = Triple(false, emptyList(), message)
            }
        }
    }
}
