package com.veldato.zhldl.bean.work

/**
 * 作业选择范围类数据
 */
data class WorkScopeData(
    var rowNum: Int,
    var scope: ArrayList<String>,
    var unScope: ArrayList<String>,
    var plantBankName:String
)
