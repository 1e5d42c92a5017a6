/*
 * Both methods write into an images folder under the cache directory, created on demand, and name
 * files by the current time in milliseconds. saveUriAsJpeg keeps the full decoded size at quality
 * 100. compressImage decodes in two passes, bounds first and then a power-of-two subsample, before
 * scaling exactly.
 */
package image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import kotlin.math.max

/**
 * Copies picked or taken photos into the app's cache as JPEG files and shrinks them for upload.
 */
object ImageSaver {

    private const val MAX_SIDE = 1280
    private const val QUALITY = 80

    /** Reads the image behind [uri] and writes it as a JPEG file in the cache; the file is returned. */
    fun saveUriAsJpeg(context: Context, uri: Uri): File {
        val file = File(imageDir(context), "img_${System.currentTimeMillis()}.jpg")
        // A stream that is not an image decodes to null and throws here. This method catches
        // nothing, so the caller gets the exception.
        val bitmap = context.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
            ?: throw IllegalArgumentException("not an image: $uri")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        bitmap.recycle()
        return file
    }

    /**
     * Writes a copy of [file] scaled to at most [MAX_SIDE] pixels on its longer side at JPEG quality
     * [QUALITY]; [callback] gets whether it worked and the copy.
     */
    fun compressImage(context: Context, file: File, callback: (Boolean, File?) -> Unit) {
        val result = try {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(file.absolutePath, bounds)
            var sample = 1
            // Doubles the subsample while the halved longer side still reaches MAX_SIDE, so the
            // decoded side never drops below MAX_SIDE. Example: a 5000-pixel side gives sample 2
            // (5000 / 4 = 1250 < 1280), decodes to 2500 and is then scaled to 1280.
            while (max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) sample *= 2
            val bitmap = BitmapFactory.decodeFile(file.absolutePath, BitmapFactory.Options().apply { inSampleSize = sample })
            if (bitmap == null) {
                null
            } else {
                val longer = max(bitmap.width, bitmap.height)
                val scaled = if (longer > MAX_SIDE) {
                    val ratio = MAX_SIDE.toFloat() / longer
                    Bitmap.createScaledBitmap(bitmap, (bitmap.width * ratio).toInt(), (bitmap.height * ratio).toInt(), true)
                } else bitmap
                val out = File(imageDir(context), "cmp_${System.currentTimeMillis()}_${file.name}")
                FileOutputStream(out).use { scaled.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
                // Only a bitmap newly made by createScaledBitmap is recycled here; the decoded one
                // is recycled after it.
                if (scaled !== bitmap) scaled.recycle()
                bitmap.recycle()
                out
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // Runs on the calling thread. It gets false and null when decoding gave nothing or any
        // step threw.
        callback(result != null, result)
    }

    private fun imageDir(context: Context): File = File(context.cacheDir, "images").apply { mkdirs() }
}
