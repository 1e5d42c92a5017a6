// Stand-in for the app's backend (the real server can't be had here): loads seed.json into the Store.
package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.LocalDate
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Reads the seed. Strings "@N" / "@N HH:mm:ss" are dates relative to today (e.g. "@-2" = two days ago), so
 * the seeded lists fall into the app's default date filters on any day.
 */
object Seed {
    private val RELATIVE = Regex("^@([+-]?\\d+)( \\d{2}:\\d{2}:\\d{2})?$")

    fun load(path: String): Store {
        val file = File(path)
        val text = if (file.isFile) file.readText() else
            Seed::class.java.getResourceAsStream("/stubs/backend/seed.json")?.reader()?.readText()
                ?: error("seed not found: ${file.absolutePath}")
        val tree = resolve(JsonParser.parseString(text))
        val store = gson.fromJson(tree, Store::class.java)
        store.greenhouses.forEach { fillBays(it) }
        store.versions.filter { it.ossUrl.startsWith("/files/") }.forEach { v -> store.files.getOrPut(v.ossUrl.removePrefix("/files/")) { apk(v) } }
        return store
    }

    /** A small zip standing for the release's apk, so the upgrade download has bytes to fetch. */
    private fun apk(v: Version): ByteArray = ByteArrayOutputStream().also { out ->
        ZipOutputStream(out).use { zip ->
            zip.putNextEntry(ZipEntry("assets/version.txt"))
            zip.write("${v.versionNumber}\n${v.upgradeStatement}\n".toByteArray())
            zip.closeEntry()
        }
    }.toByteArray()

    private fun resolve(e: JsonElement): JsonElement = when {
        e.isJsonObject -> JsonObject().also { o -> e.asJsonObject.entrySet().forEach { (k, v) -> o.add(k, resolve(v)) } }
        e.isJsonArray -> JsonArray().also { a -> e.asJsonArray.forEach { a.add(resolve(it)) } }
        e.isJsonPrimitive && e.asJsonPrimitive.isString -> RELATIVE.find(e.asString)?.let { m ->
            JsonPrimitive(LocalDate.now().plusDays(m.groupValues[1].toLong()).format(DATE) + m.groupValues[2])
        } ?: e
        else -> e
    }

    /** Every bay of a planted row starts at its theoretical counts, unplanted rows at 0; then the overrides. */
    private fun fillBays(g: Greenhouse) {
        for (side in g.sides()) {
            val planted = g.categoryOfRow(side.dropLast(1).toInt()) != null
            for (bay in 1..g.bayNum) {
                g.bays.getOrPut("$side-$bay") { if (planted) BayCount(g.headPerBay, g.plantPerBay) else BayCount() }
            }
        }
        g.bayOverrides.forEach { g.bay(it.rowSide, it.bayNum).apply { head = it.headCount; plant = it.plantCount } }
    }
}
