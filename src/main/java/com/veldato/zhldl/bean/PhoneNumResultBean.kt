/*
 * Carries result fields as nullable values; strings default to empty and requestCode to zero.
 */
package com.veldato.zhldl.bean

data class PhoneNumResultBean(
    val carrierFailedResultData: String?="",
    val code: String?="",
    val msg: String?="",
    val requestCode: Int?=0,
    val requestId: String?="",
    val token: String?="",
    val vendorName: String?=""
)
