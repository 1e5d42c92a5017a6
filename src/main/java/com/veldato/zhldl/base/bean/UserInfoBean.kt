package com.veldato.zhldl.base.bean

/**
 * 登录用户信息
 */
data class UserInfoBean(
    val id: Long = 0,
    val userName: String? = "",//登录名

    val phone: String? = "",//手机

    /* 用户全名 */
    val userFullName: String? = "",
    val avatar: String? = "", //头像
    val birthday: String? = "",
    val sex: Int? = 0,

    var token: String? = ""
)
