/*
 * Describes one work status as a filter option.
 */
package com.veldato.zhldl.bean.work

import com.veldato.zhldl.bean.IFilter

/**
 * 作业状态
 */
data class WorkStatusBean(
        /**
         * 状态名称
         */
        val workerStatusName: String,
        /**
         * id
         */
        val workerStatus: Int?) : IFilter {
    /**
     * Filter display text is the status name.
     */
    override fun getNameText(): String {
        return workerStatusName
    }
}
