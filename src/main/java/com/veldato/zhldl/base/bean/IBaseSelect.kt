package com.veldato.zhldl.base.bean

/** A row of a selection list: its id and the name shown. */
interface IBaseSelect {
    fun getId(): Long
    fun getName(): String
}
