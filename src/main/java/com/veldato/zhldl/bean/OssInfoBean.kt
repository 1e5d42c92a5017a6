package com.veldato.zhldl.bean

/**
 * Temporary OSS upload credentials from CommonApi.getOssPolicy.
 */
data class OssInfoBean(
    val endPoint: String? = null,
    val bucket: String? = null,
    val accessKeyId: String? = null,
    val accessKeySecret: String? = null,
    val securityToken: String? = null
)
