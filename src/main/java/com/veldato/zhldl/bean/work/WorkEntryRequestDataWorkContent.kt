/*
 * Groups one employee's registration records under that employee's personnel file id.
 */
package com.veldato.zhldl.bean.work

data class WorkEntryRequestDataWorkContent(
    //员工id
    val personnelFileId: Long,
    //登记数据
    var records: List<WorkEntryRequestDataRecord>)
