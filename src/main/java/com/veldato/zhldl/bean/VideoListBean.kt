/*
 * Holds a total count and a nullable list of video records.
 */
package com.veldato.zhldl.bean

data class VideoListBean(
    val total: Int = 0,
    val records:List<VideoInfoBean>?= null
)
