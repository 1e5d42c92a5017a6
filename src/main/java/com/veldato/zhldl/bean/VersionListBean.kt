/*
 * Wraps a nullable list of VersionDetailBean records, null when absent.
 */
package com.veldato.zhldl.bean

data class VersionListBean(
    val records: List<VersionDetailBean>? = null
)
