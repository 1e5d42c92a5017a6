/*
 * Holds one message record whose equality ignores all fields except businessId and msgType;
 * readStatus stays mutable.
 */
package com.veldato.zhldl.bean

/**
 * 消息数据对象
 */
data class MessageInfoBean(
    val id: Long? = null,
    val businessId: Long? = null,
    val msgBody: String? = null,
    val msgTitle: String? = null,
    val createTime: String? = null,
    val status: Int? = null,
    val statusLabel: String? = null,
    var readStatus: Int? = null,
    val relevancyProcess: Int? = null,
    val msgType: Int? = null,
    val iconUrl: String? = null
) {
    override fun equals(other: Any?): Boolean {
        return if (other is MessageInfoBean)
            other.businessId == businessId && other.msgType == msgType
        else
            false
    }

    /**
     * Hashes businessId alone, so equal messages always share a hash; msgType only separates them
     * in equals.
     */
    override fun hashCode(): Int {
        return businessId.hashCode()
    }
}
