package com.veldato.zhldl.ui.fragment

import com.veldato.zhldl.bean.BaseInfoBean
import com.veldato.zhldl.bean.NameStatusBean

/**
 * The host of the base / department / group pages: each page reports the row picked on it.
 */
interface IBaseDepGroupSelected {

    fun onBaseInfoSelected(bean: BaseInfoBean?) = onBaseSelected(bean)

    fun onBaseSelected(base: BaseInfoBean?) {}

    fun onDepSelected(dep: NameStatusBean?) = onNameStatusSelected(dep)

    fun onNameStatusSelected(bean: NameStatusBean?) {}

    fun onGroupSelected(group: NameStatusBean?)
}
