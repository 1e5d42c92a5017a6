// Stand-in for the app's backend (the real server can't be had here): requests and the path table.
package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder

const val P = "/CYHLW/labor-force-app-admin/app/admin"
const val RK = "/CYHLW/labor-force-app-admin/ranking"

/** One request: query, JSON body, headers and the user its token names. Values are read from the body first, then the query. */
class Req(val exchange: HttpExchange, val store: Store, val baseUrl: String, val rawBody: ByteArray) {
    val method: String = exchange.requestMethod.uppercase()
    val path: String = exchange.requestURI.rawPath.let { URLDecoder.decode(it, "UTF-8") }
    val query: Map<String, String> = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
        val i = it.indexOf('=')
        if (i < 0) URLDecoder.decode(it, "UTF-8") to "" else URLDecoder.decode(it.substring(0, i), "UTF-8") to URLDecoder.decode(it.substring(i + 1), "UTF-8")
    }
    val body: JsonObject by lazy {
        runCatching { JsonParser.parseString(String(rawBody, Charsets.UTF_8)).asJsonObject }.getOrNull() ?: JsonObject()
    }
    var user: User? = null
    val me: User get() = user ?: fail(Envelope.SESSION_EXPIRED, 401)

    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)

    fun el(key: String): JsonElement? = body.get(key)?.takeUnless { it.isJsonNull }

    fun has(key: String): Boolean = el(key) != null || query.containsKey(key)

    fun str(key: String): String? {
        val e = el(key)
        val s = when {
            e == null -> query[key]
            e.isJsonPrimitive -> e.asString
            else -> e.toString()
        }
        return s?.trim()?.takeIf { it.isNotEmpty() && it != "null" }
    }

    fun long(key: String): Long? = str(key)?.let { it.toLongOrNull() ?: it.toDoubleOrNull()?.toLong() }
    fun int(key: String): Int? = long(key)?.toInt()
    fun dbl(key: String): Double? = str(key)?.toDoubleOrNull()
    fun bool(key: String): Boolean? = str(key)?.let { it == "true" || it == "1" }

    fun arr(key: String): JsonArray? = el(key)?.takeIf { it.isJsonArray }?.asJsonArray

    /** An array of ids, or a single id; nulls are skipped. */
    fun longs(key: String): List<Long> = arr(key)?.mapNotNull { e -> e.takeUnless { it.isJsonNull }?.asString?.toDoubleOrNull()?.toLong() }
        ?: listOfNotNull(long(key))

    fun ints(key: String): List<Int> = longs(key).map { it.toInt() }

    fun strs(key: String): List<String> = arr(key)?.mapNotNull { e -> e.takeUnless { it.isJsonNull }?.asString?.trim()?.takeIf { it.isNotEmpty() } }
        ?: str(key)?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList()

    /** companyId / baseId / greenhouseId: the body's value, else the header the app sends for its chosen greenhouse. */
    fun ctx(key: String): Long? = long(key) ?: header(key)?.toLongOrNull()

    fun hasPaging(): Boolean = PAGE_KEYS.any { has(it) } || SIZE_KEYS.any { has(it) }

    /** (page from 1, page size): pageNum/current/page/pageNo and pageSize/size/limit are all understood. */
    fun page(): Pair<Int, Int> {
        val num = PAGE_KEYS.firstNotNullOfOrNull { int(it) }?.coerceAtLeast(1) ?: 1
        val size = SIZE_KEYS.firstNotNullOfOrNull { int(it) }?.takeIf { it > 0 } ?: 20
        return num to size
    }

    fun <T> pageOf(list: List<T>): List<T> {
        val (num, size) = page()
        return list.drop((num - 1) * size).take(size)
    }

    /** A MyBatis-style page: records plus total/current/size/pages. */
    fun <T> pageMap(list: List<T>, recordsKey: String = "records"): Map<String, Any?> {
        val (num, size) = page()
        return linkedMapOf(recordsKey to pageOf(list), "total" to list.size, "current" to num, "size" to size, "pages" to (list.size + size - 1) / size)
    }

    fun url(path: String?): String? = when {
        path.isNullOrEmpty() -> path
        path.startsWith("http") -> path
        else -> baseUrl + (if (path.startsWith("/")) path else "/$path")
    }

    companion object {
        val PAGE_KEYS = listOf("pageNum", "current", "page", "pageNo", "pageIndex")
        val SIZE_KEYS = listOf("pageSize", "size", "limit")
    }
}

/** Answers with raw bytes (files, object store) instead of the JSON envelope. */
class RawAnswer(val status: Int, val bytes: ByteArray, val contentType: String = "application/octet-stream", val headers: Map<String, String> = emptyMap())

typealias Handler = (Req) -> Any?

class Router {
    private val exact = linkedMapOf<String, Handler>()
    private val prefixes = mutableListOf<Triple<String, String, Handler>>()
    val publicPaths = mutableSetOf<String>()

    fun post(path: String, h: Handler) { exact["POST $path"] = h }
    fun get(path: String, h: Handler) { exact["GET $path"] = h }
    fun prefix(method: String, prefix: String, h: Handler) { prefixes += Triple(method, prefix, h) }

    fun find(method: String, path: String): Handler? {
        val m = if (method == "HEAD") "GET" else method
        return exact["$m $path"]
            ?: exact.entries.firstOrNull { it.key.substringAfter(' ') == path }?.value
            ?: prefixes.firstOrNull { it.first == m && path.startsWith(it.second) }?.third
    }

    fun paths(): List<String> = exact.keys.toList()
}
