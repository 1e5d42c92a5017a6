/*
 * Pages through app versions: requestList posts the current paging map to getVersionList and hands
 * each page's records to the list base class.
 */
package com.veldato.zhldl.vm

import api.UserApi
import com.common.lib.util.JsonBodyUtil
import com.veldato.zhldl.base.viewmodel.GYBaseListViewModel
import com.veldato.zhldl.bean.VersionDetailBean
import com.veldato.zhldl.bean.VersionListBean
import network.ServiceLocator

/**
 * 版本列表
 */
class VersionsListViewModel : GYBaseListViewModel<VersionDetailBean>() {

    /**
     * Resolved from ServiceLocator on first request, then reused.
     */
    private val api: UserApi by lazy { ServiceLocator.instance[UserApi::class.java] }

    override fun requestList() {
        listRequest<VersionListBean> {
            listApi = {
                api.getVersionList(JsonBodyUtil.toJsonBody(pageCurMap()))
            }
            // 获取列表数据
            getList = { it?.records }
        }

    }

}
