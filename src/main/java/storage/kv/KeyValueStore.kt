package storage.kv

import android.app.Application
import android.os.Parcelable
import com.google.gson.Gson
import com.tencent.mmkv.MMKV

object KeyValueStore {

    /**
     * Created on first access, not when the object loads.
     */
    private val mmkvHolder = lazy {
        MMKV.i()
    }

    private val mmkv by mmkvHolder

    fun init(app: Application) {
        MMKV.v(app)
    }

    fun getBoolean(key: String, value: Boolean? = null) = if (value ==
        null
    ) {
        mmkv.c(key)
    } else {
        mmkv.d(key, value)
    }

    fun getString(key: String, value: String? = null): String? = mmkv.f(key, value)

    /**
     * A null value removes the key and always reports true.
     */
    fun put(key: String, value: Any?): Boolean = if (value == null) {
        remove2(key); true
    } else {
        // Any other type, such as Short or Char, throws; putObject stores objects as JSON.
        when (value) {
            is Int -> mmkv.o(key, value)
            is Long -> mmkv.p(key, value)
            is Float -> mmkv.n(key, value)
            is Double -> mmkv.m(key, value)
            is Boolean -> mmkv.t(key, value)
            is String -> mmkv.r(key, value)
            is ByteArray -> mmkv.u(key, value)
            is Parcelable -> mmkv.q(key, value)
            else -> throw IllegalArgumentException("Unsupportable params type")
        }
    }

    /**
     * A null value is stored as the JSON text "null", not removed.
     */
    fun putObject(key: String, value: Any?): Boolean {
        return mmkv.r(key, Gson().toJson(value))
    }

    fun remove2(key: String) {
        mmkv.remove(key)
    }
}
