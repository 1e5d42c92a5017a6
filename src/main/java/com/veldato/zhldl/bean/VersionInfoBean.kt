/*
 * Version data with upgrade type and ossUrl; strings default empty, type zero.
 */
package com.veldato.zhldl.bean

data class VersionInfoBean(
    val versionNo: String? = "",
    val versionNumber: String? = "",
    val upgradeType: Int = 0,
    val upgradeStatement: String? = "",
    val ossUrl: String? = ""
)
