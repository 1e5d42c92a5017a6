package com.veldato.zhldl.bean

/**
 * 员工数量数据实体
 */
class WorkerTypeNumberBean(
    val totalNum: Int? = null,
    val data: MutableList<WorkerTypeNumberDetailBean>? = null
)
