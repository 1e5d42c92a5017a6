/*
 * Holds an optional change-head count, left null unless supplied.
 */
package com.veldato.zhldl.bean

data class PlantMaintainCountBean(
    val changeHeadCount: Int? = null,
    																																)
