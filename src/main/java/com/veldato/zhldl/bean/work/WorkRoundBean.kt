/*
 * Holds one selectable round as a key/value pair, with nullable greyed-out and default-selection
 * flags.
 */
package com.veldato.zhldl.bean.work

data class WorkRoundBean(
        /**
         * 轮次id
         */
        var key: Long?,
        /**
         * 轮次名称
         */
        var value: String?,
        /**
         * 置灰
         */
        var disabled: Boolean?,
        /**
         * 默认选中
         */
        var defaultRound: Boolean?)
