package com.veldato.zhldl.bean

/**
 * One quality item of an inspection: the bad count found for it and the photo URLs.
 */
data class SubmitTemplateItemBean(
    val qualityItemId: Long? = null,
    val qualityItemName: String? = null,
    var qualityAmount: Int = 0,
    val imgUrls: MutableList<String> = arrayListOf()
)
