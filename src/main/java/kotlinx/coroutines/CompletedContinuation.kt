/*
 * Bundles a result with optional cancellation callbacks and, once set, the cancellation cause.
 */
package kotlinx.coroutines

internal data class CompletedContinuation(
    @JvmField val result: Any?,
    @JvmField val cancelHandler: k_2? = null,
    @JvmField val onCancellation: ((cause: Throwable) -> Unit)? = null,
    @JvmField val idempotentResume: Any? = null,
    @JvmField val cancelCause: Throwable? = null
) {
    public fun c(): Boolean = cancelCause != null

    /**
     * Hands each non-null callback and the cause to cont, handler first.
     */
    internal fun d(cont: n_2<*>, cause: Throwable) {
        cancelHandler?.let { cont.p(it, cause) }
        onCancellation?.let { cont.q(it, cause) }
    }
}
