package com.veldato.zhldl.bean

/**
 * 已选择的清理原因
 */
data class SelectedCleanReasonBean (
    var parent: CleanPlantReasonBean? = null,
    var child: CleanPlantReasonBean? = null
)
