package kotlinx.coroutines

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

internal open class x_2(
    @JvmField public val a: Throwable,
    handled: Boolean = false
) {
    /**
     * An Int rather than a Boolean so the updater below can compare-and-set it; 1 means handled.
     */
    @Volatile
    private var _handled: Int = if (handled) 1 else 0

    public fun a(): Boolean = _handled != 0

    // atomically moves from unhandled to handled state and returns true
    // only if this call made that move
    public fun b() = b.compareAndSet(this, 0, 1)

    override fun toString(): String = "${l0_2.a(this)}[$a]"

    companion object {
        /**
         * Bound to the field by name and needs it volatile, so renaming _handled fails here.
         */
        private val b =
            AtomicIntegerFieldUpdater.newUpdater(x_2::class.java, "_handled")
    }
}
