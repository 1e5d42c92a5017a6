/*
 * A status filter option that shows workerStatusName as its IFilter text and carries a nullable
 * status code.
 */
package com.veldato.zhldl.bean

data class WorkerStatusBean(val workerStatusName: String, val workerStatus: Int?) :
    IFilter {
    override fun getNameText(): String = workerStatusName
}
