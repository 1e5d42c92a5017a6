/*
 * A worker type filter option that shows workerTypeName as its IFilter text and carries a nullable
 * type code.
 */
package com.veldato.zhldl.bean

data class WorkerTypeBean(val workerTypeName: String, val workerType: Int?) : IFilter {
    override fun getNameText(): String = workerTypeName
}
