/*
 * Every getter resolves its setting anew at each read, so a system property set after the file has
 * loaded still wins. A name found in neither place reads as the empty string.
 */
package config

import java.util.Properties

/**
 * The app's settings, read from the class-path file config/app.properties; a system property of
 * the same name with the prefix "zhldl." overrides a value.
 */
object AppConfig {

    private val settings: Properties by lazy {
        Properties().apply {
            // When the resource is missing, the stream is null and the properties stay empty, with
            // no error.
            AppConfig::class.java.classLoader?.getResourceAsStream("config/app.properties")?.use { load(it) }
        }
    }

    private fun setting(name: String): String =
        System.getProperty("zhldl.$name") ?: settings.getProperty(name).orEmpty()

    val envName: String get() = setting("env.name")

    val baseUrl: String get() = setting("base.url")

    /** Bugly app id. */
    val appKey: String get() = setting("bugly.app.id")

    /** Umeng app key (analytics and push). */
    fun resolveProjectId(): String = setting("umeng.app.key")

    /** Umeng push message secret. */
    fun resolveSecret(): String = setting("umeng.message.secret")
}
