/*
 * Pairs an employee type name with its count; both fields default to null.
 */
package com.veldato.zhldl.bean

class WorkerTypeNumberDetailBean(val employeeTypeName: String? = null, val num: Int? = null)
