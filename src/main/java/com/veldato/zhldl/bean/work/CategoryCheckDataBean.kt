/*
 * Describes a category group and its work scopes; every field is nullable.
 */
package com.veldato.zhldl.bean.work

data class CategoryCheckDataBean(
    /**分组ID*/
    var categoryId:Long?,
    /**分组名称*/
    var categoryName:String?,
    /**包含的作业范围*/
    var workScopes:Array<String>?,
    /**作业范围数量*/
    var scopeNum:Int?)
