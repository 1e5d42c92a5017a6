package com.veldato.zhldl.ui.fragment

import com.veldato.zhldl.bean.BaseInfoBean
import com.veldato.zhldl.bean.NameStatusBean

/**
 * What a base / department / group picker page reports to the dialog that holds it; the dialogs
 * override the members they name.
 */
interface IBaseDepGroupSelected {
    fun onBaseInfoSelected(bean: BaseInfoBean?) = onBaseSelected(bean)

    fun onBaseSelected(base: BaseInfoBean?) {}

    fun onDepSelected(dep: NameStatusBean?) = onNameStatusSelected(dep)

    fun onNameStatusSelected(bean: NameStatusBean?) {}

    fun onGroupSelected(group: NameStatusBean?) {}
}
