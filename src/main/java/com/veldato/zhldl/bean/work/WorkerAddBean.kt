/*
 * Form state for adding a worker's work entry, with the selected department, group, worker, hours,
 * charge type, work amount, remark and a two-level workflow choice, held together in one mutable
 * object.
 */
package com.veldato.zhldl.bean.work

import app.enums.PayType
import com.veldato.zhldl.bean.BaseInfoBean
import com.veldato.zhldl.bean.FilterWorkerInfoBean
import com.veldato.zhldl.bean.NameStatusBean
import com.veldato.zhldl.bean.WorkFlowTreeBean

/**
 * All properties are mutable and have defaults, so an empty instance can be filled in step by
 * step; only chargeType is non-null and starts as Piecework.
 */
data class WorkerAddBean (
        // 基础信息
        var baseInfo: BaseInfoBean? = null,
        var depInfo: NameStatusBean? = null,
        var groupInfo: NameStatusBean? = null,
        // 选择工人
        var worker: FilterWorkerInfoBean? = null,
        // 工时
        var workHour: String? = null,
        // 计费方式
        var chargeType: PayType = PayType.Piecework,
        // 工作量
        var workCount: String? = null,
        // 备注
        var remark: String? = null,
        // 选择一级
        var workflowFirst: WorkFlowTreeBean? = null,
        // 选择二级
        var workflowSecond: WorkFlowTreeBean? = null,
        var workflow: WorkFlowTreeBean? = null
)
