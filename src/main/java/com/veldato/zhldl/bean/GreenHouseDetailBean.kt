/*
 * Wraps one optional bayNum value, null when not given.
 */
package com.veldato.zhldl.bean

data class GreenHouseDetailBean (val bayNum: Int? = null)
