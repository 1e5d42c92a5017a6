/*
 * Holds one alarm record; text fields default to empty, numbers to zero.
 */
package com.veldato.zhldl.bean

data class WarnInfoBean(
    //设备名字
    val equipName: String? = "",
    //模板名称
    val templateName: String? = "",
    //告警等级
    val alarmLevel:Int = 0,
    //状态
    val alarmStatus:Int = 0,
    //报警时间
    val triggerTime: String? = "",
    //解除时间
    val relieveTime: String? = "",
    //告警内容
    val warningMsg: String? = "",
){
    /**
     * Renders just the warning message, empty when null.
     */
    override fun toString(): String {
        return warningMsg?:""
    }
}
