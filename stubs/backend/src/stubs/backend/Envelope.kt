// Stand-in for the app's backend (the real server can't be had here): the {code, msg, data, toast} answer.
package stubs.backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder

val gson: Gson = GsonBuilder().disableHtmlEscaping().create()

/** A refused request: code and the user-facing toast. */
class ApiError(val code: Int, val toast: String) : RuntimeException(toast)

fun fail(toast: String, code: Int = 500): Nothing = throw ApiError(code, toast)

object Envelope {
    const val SESSION_EXPIRED = "登录信息已失效，请重新登录"

    fun ok(data: Any?): String = gson.toJson(linkedMapOf("code" to 200, "msg" to "success", "data" to data, "toast" to null))

    fun error(code: Int, toast: String): String = gson.toJson(linkedMapOf("code" to code, "msg" to toast, "data" to null, "toast" to toast))
}
