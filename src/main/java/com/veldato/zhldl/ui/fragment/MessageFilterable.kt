package com.veldato.zhldl.ui.fragment

/** A message page that takes the 消息 tab's filter: date range and message type. */
interface MessageFilterable {
    fun applyFilter(startDate: String?, endDate: String?, messageType: Int)
}
