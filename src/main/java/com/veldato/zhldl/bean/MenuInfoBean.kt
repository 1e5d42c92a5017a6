package com.veldato.zhldl.bean

/**
 * 菜单节点数据
 */
data class MenuInfoBean(
    val id: Long = 0,
    val parentId: Long = 0,
    val parentMenuName: String? = "",
    val menuName: String? = "",
    val iconUrl: String? = "",
    val menuUrl: String? = "",
    val status: Int = 0,
    val messageCount: Int = 0,
    val children: List<MenuInfoBean>? = null,
    val color: String? = null
)
