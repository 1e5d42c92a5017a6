// Stand-in for the app's backend (the real server can't be had here): weather, OSS policy, object store, file downloads.
package stubs.backend

import com.google.gson.JsonObject
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.UUID
import javax.imageio.ImageIO

object CommonEndpoints {
    fun register(r: Router) {
        r.get("$P/common/now") { req ->
            val w = weather(req)
            val today = w.days.getOrNull(1) ?: JsonObject()
            linkedMapOf("textDay" to today.s("textDay"), "tempMin" to today.s("tempMin"), "tempMax" to today.s("tempMax"))
        }

        r.get("$P/common/detail") { req ->
            val w = weather(req)
            val start = LocalDate.now().minusDays(1)
            val days = w.days.mapIndexed { i, d -> d.deepCopy().apply { addProperty("fxDateStr", start.plusDays(i.toLong()).format(DATE)) } }
            linkedMapOf("cityName" to w.cityName, "today" to w.today, "nearlySevenDays" to days)
        }

        r.post("$P/common/oss/policy") { req ->
            val s = req.store
            linkedMapOf(
                "endPoint" to req.baseUrl, "bucket" to s.ossBucket, "accessKeyId" to s.ossAccessKeyId, "accessKeySecret" to s.ossAccessKeySecret,
                "securityToken" to UUID.randomUUID().toString(), "expiration" to LocalDateTime.now().plusHours(1).format(DATE_TIME),
            )
        }

        r.prefix("GET", "/files/") { req ->
            val name = req.path.removePrefix("/files/")
            val bytes = req.store.files[name] ?: if (name.endsWith(".png")) icon(name).also { req.store.files[name] = it } else null
            when {
                bytes == null -> RawAnswer(404, "Not Found".toByteArray(), "text/plain")
                name.endsWith(".apk") -> RawAnswer(200, bytes, "application/vnd.android.package-archive")
                else -> RawAnswer(200, bytes, "image/png")
            }
        }

        // No Authorization header is checked before storing. OSS verifies the request signature
        // unless the bucket allows anonymous writes.
        r.prefix("PUT", "/") { req ->
            val key = objectKey(req) ?: return@prefix RawAnswer(404, ossError("NoSuchBucket"), "application/xml")
            req.store.objects[key] = req.rawBody
            val md5 = MessageDigest.getInstance("MD5").digest(req.rawBody).joinToString("") { "%02X".format(it) }
            RawAnswer(200, ByteArray(0), "application/xml", linkedMapOf(
                "ETag" to "\"$md5\"", "x-oss-request-id" to UUID.randomUUID().toString().replace("-", "").uppercase(),
                "x-oss-hash-crc64ecma" to java.lang.Long.toUnsignedString(crc64(req.rawBody)),
            ))
        }

        r.prefix("GET", "/") { req ->
            val key = objectKey(req)
            val bytes = key?.let { req.store.objects[it] } ?: return@prefix RawAnswer(404, ossError("NoSuchKey"), "application/xml")
            // The type is taken from the key: .png gives PNG and anything else JPEG. OSS answers
            // with the object's stored Content-Type.
            RawAnswer(200, bytes, if (key.endsWith(".png")) "image/png" else "image/jpeg")
        }
    }

    private fun JsonObject.s(k: String): String? = get(k)?.takeUnless { it.isJsonNull }?.asString

    private fun weather(req: Req): Weather {
        val baseId = req.long("baseId") ?: req.ctx("baseId")
        return req.store.weathers.firstOrNull { it.baseId == baseId } ?: fail("暂无该基地的天气数据")
    }

    /** "bucket/objectKey" of a path-style object URL of the configured bucket. */
    private fun objectKey(req: Req): String? {
        val path = req.path.removePrefix("/")
        val bucket = path.substringBefore('/')
        val key = path.substringAfter('/', "")
        return if (bucket == req.store.ossBucket && key.isNotEmpty()) "$bucket/$key" else null
    }

    /**
     * The body holds only Code, while OSS error bodies also carry Message, RequestId and HostId.
     */
    private fun ossError(code: String) = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>$code</Code></Error>".toByteArray()

    /** CRC-64/ECMA-182 as OSS reports it (reflected, init and xorout all ones). */
    fun crc64(bytes: ByteArray): Long {
        val poly = -0x3693a86a2878f0beL
        var crc = -1L
        for (b in bytes) {
            crc = crc xor (b.toLong() and 0xff)
            repeat(8) { crc = if (crc and 1L != 0L) (crc ushr 1) xor poly else crc ushr 1 }
        }
        return crc.inv()
    }

    /** A plain coloured square, one colour per name, for menu and message icons. */
    private fun icon(name: String): ByteArray {
        val img = BufferedImage(48, 48, BufferedImage.TYPE_INT_ARGB)
        val g = img.createGraphics()
        g.color = Color.getHSBColor((name.hashCode() and 0xffff) / 65535f, 0.55f, 0.85f)
        g.fillRoundRect(0, 0, 48, 48, 14, 14)
        g.dispose()
        return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
    }
}
