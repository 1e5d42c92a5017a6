package com.veldato.zhldl.bean

/**
 * 工作台信息
 */
data class WorkbenchInfoBean(
    val checkName: String? = null, //尾项名称
    val checkCount: Int? = null, //待办数量
    val checkType: Int? = null, //工作项类型
    val display: Boolean = false
)
