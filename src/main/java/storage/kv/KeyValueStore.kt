/*
 * Wraps the default MMKV instance as a global key-value store. MMKV must be initialized before
 * defaultMMKV is called, so init has to run before the first read or write touches the lazy mmkv.
 * Numbers, booleans, strings, byte arrays and Parcelables go through put. Other objects are stored
 * as Gson JSON strings by putObject and read back with getAs.
 */
package storage.kv

import android.app.Application
import android.os.Parcelable
import com.google.gson.Gson
import com.tencent.mmkv.MMKV

object KeyValueStore {

    private val mmkvHolder = lazy {
        MMKV.defaultMMKV()
    }

    private val mmkv by mmkvHolder

    fun init(app: Application) {
        MMKV.initialize(app)
    }

    /**
     * With no default, MMKV's own fallback applies; otherwise value is returned when the key is
     * missing.
     */
    fun getBoolean(key: String, value: Boolean? = null) = if (value ==
        null
    ) {
        mmkv.decodeBool(key)
    } else {
        mmkv.decodeBool(key, value)
    }

    fun getString(key: String, value: String? = null): String? = mmkv.decodeString(key, value)

    /**
     * A null value deletes the key and reports true; any unlisted type throws.
     */
    fun put(key: String, value: Any?): Boolean = if (value == null) {
        remove2(key); true
    } else {
        when (value) {
            is Int -> mmkv.encode(key, value)
            is Long -> mmkv.encode(key, value)
            is Float -> mmkv.encode(key, value)
            is Double -> mmkv.encode(key, value)
            is Boolean -> mmkv.encode(key, value)
            is String -> mmkv.encode(key, value)
            is ByteArray -> mmkv.encode(key, value)
            is Parcelable -> mmkv.encode(key, value)
            else -> throw IllegalArgumentException("Unsupportable params type")
        }
    }

    fun putObject(key: String, value: Any?): Boolean {
        return mmkv.encode(key, Gson().toJson(value))
    }

    fun remove2(key: String) {
        mmkv.remove(key)
    }

    fun setBoolean(key: String, value: Boolean) = put(key, value)

    fun putBoolean(key: String, value: Boolean) = put(key, value)

    fun putString(key: String, value: String?) = put(key, value)

    fun remove(key: String) = remove2(key)

    /** Reads a value stored with [putObject]; null when absent. */
    inline fun <reified T> getAs(key: String): T? =
        getString(key)?.let { Gson().fromJson(it, T::class.java) }
}
