/*
 * Adds one throwable to another's suppressed list by calling Throwable.addSuppressed through a
 * Method looked up by reflection and cached in a nested object. It also hands out a default
 * suppression strategy, and both methods are open so a subclass can replace either one.
 */
package app.exception

import strategy.DefaultSuppressionStrategy
import strategy.SuppressionStrategy
import java.lang.reflect.Method

/**
 * Adds suppressed exceptions through the [Throwable] methods looked up by reflection.
 */
internal open class SuppressionHelper {

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // If the lookup found no method, the ?. skips the call and nothing happens; otherwise
        // exception is attached as suppressed under cause.
        MethodCache.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun createStrategy(): SuppressionStrategy = DefaultSuppressionStrategy()

    internal object MethodCache {
        // Both lookups run once, the first time the object is used, and search only public
        // methods; addSuppressed is matched by name and by a Throwable parameter.
        @JvmField
        val addSuppressedMethod: Method? = Throwable::class.java.methods
            .firstOrNull { it.name == "addSuppressed" && it.parameterTypes.single() == Throwable::class.java }

        @JvmField
        val getSuppressedMethod: Method? = Throwable::class.java.methods
            .firstOrNull { it.name == "getSuppressed"}
    }
}
