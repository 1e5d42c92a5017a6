package com.veldato.zhldl.ui.fragment

/** A page of the 消息 tab's message list. */
interface MessageListView : MessageFilterable
