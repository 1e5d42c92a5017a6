package com.veldato.zhldl.bean.work

/**
 *
 * 用工item
 */
data class WorkItemListBean(
    val total: Int,
    val list: List<WorkItemBean> )
