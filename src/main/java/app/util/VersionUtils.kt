/*
 * Reads the installed app's version name and compares dotted version strings number by number.
 * Failures in either function give null or false instead of throwing.
 */
package app.util

import android.content.Context

/**
 * 获取当前版本名
 */
fun getVersionName(context: Context): String? {
    return try {
        // Any failure in the package lookup gives null.
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
    } catch (e: Exception) {
        null
    }
}


/**
 * 版本比较方法（新版本主版本号 > 旧版本主版本号，
 * 若主版本号相同，则比较次版本号，
 * 依此类推比较修订版本号）
 */
fun String.isNewerVersion(newVersion: String): Boolean {
    // The receiver is the old version and the argument the new one. Major, minor and patch are
    // compared in turn, so "1.2.3" against "1.2.4" gives true and equal versions give false. A
    // missing or non-numeric part throws only when the comparison reaches it, and the catch then
    // returns false.
    return try {
        val oldParts = this.split(".")
        val newParts = newVersion.split(".")

        // 比较主版本号
        when {
            newParts[0].toInt() > oldParts[0].toInt() -> true
            newParts[0].toInt() < oldParts[0].toInt() -> false
            else -> {
                // 主版本号相同，比较次版本号
                when {
                    newParts[1].toInt() > oldParts[1].toInt() -> true
                    newParts[1].toInt() < oldParts[1].toInt() -> false
                    else -> {
                        // 次版本号也相同，比较修订版本号
                        newParts[2].toInt() > oldParts[2].toInt()
                    }
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        false // 解析出错时返回false
    }
}

/** The version helpers above, for callers that name them through an object. */
object VersionUtils {
    fun getVersionName(context: Context): String? = app.util.getVersionName(context)
    fun isNewerVersion(current: String, newVersion: String): Boolean = current.isNewerVersion(newVersion)
}
