/*
 * All three methods have empty bodies, so calls produce no output.
 */
package com.common.lib.util

/**
 * 日志输出已关闭，以下方法不做任何事
 */
object Logger {

    fun debug(tag: String, msg: String) {
    }

    fun info(tag: String, msg: String) {
    }

    fun error(tag: String, msg: String) {
    }
}
