/*
 * Holds one version's numbers, upgrade statement and creation time, all nullable strings.
 */
package com.veldato.zhldl.bean

data class VersionDetailBean(
    val versionNo: String? = null,
    val versionNumber: String? = null,
    val upgradeStatement: String? = null,
    val createTime: String? = null
)
