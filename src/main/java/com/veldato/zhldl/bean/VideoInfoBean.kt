/*
 * Describes one recorded video with device, camera, timing, cover and title strings, each nullable
 * and defaulting to empty.
 */
package com.veldato.zhldl.bean

data class VideoInfoBean(
    val id: String? = "",
    val carVideoNo: String? = "",
    val equipId: String? = "",
    val equipMacAddress: String? = "",
    val equipName: String? = "",
    val startTime: String? = "",
    val endTime: String? = "",
    val videoDuration: String? = "",
    val videoDurationStr: String? = "",
    val cameraCode: String? = "",
    val coverPictureUrl: String? = "",
    val title: String? = "",
    val startTimeStr: String? = "",
    val endTimeStr: String? = "",
    val decodeVideoUrl: String? = "",
    var hasPlayed: Boolean = false
)
