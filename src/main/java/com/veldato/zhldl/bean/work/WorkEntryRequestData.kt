/*
 * Request data carrying work contents for one greenhouse and one work date.
 */
package com.veldato.zhldl.bean.work

data class WorkEntryRequestData(
    val greenhouseId: Long,
    val workDate: String,
    val commit: Boolean,
    val workerContents: List<WorkEntryRequestDataWorkContent>
)
