package app.state

/**
 * Payment lifecycle, where success, failure and cancel all end one payment.
 */
sealed class PayState {
    /**
     * 初始状态
     */
    object PayIdle : PayState()

    /**
     * 预创建状态
     */
    object PayLoading : PayState()

    /**
     * 支付完成 - 成功
     */
    object PaySuccess : PayState()

    /**
     * 支付完成 - 失败
     */
    object PayFailed : PayState()

    /**
     * 支付完成 - 取消
     */
    object PayCancel : PayState()
}
