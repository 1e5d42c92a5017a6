package com.veldato.zhldl.bean

/**
 * 消息列表数据
 */
data class MessageListDataBean(
    val records: MutableList<MessageInfoBean>? = null
)
