package com.common.lib.util

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody as stringToRequestBody

/**
 * Request bodies: the value as JSON (Gson; null fields are left out).
 */
object JsonBodyUtil {

    private val gson = Gson()
    private val jsonType = "application/json; charset=utf-8".toMediaType()

    fun toRequestBody(value: Any?): RequestBody = gson.toJson(value).stringToRequestBody(jsonType)

    fun toJsonBody(value: Any?): RequestBody = toRequestBody(value)

    fun toBody(value: Any?): RequestBody = toRequestBody(value)

    fun createJsonBody(value: Any?): RequestBody = toRequestBody(value)
}

fun toJsonBody(value: Any?): RequestBody = JsonBodyUtil.toRequestBody(value)

fun Any?.toRequestBody(): RequestBody = JsonBodyUtil.toRequestBody(this)
