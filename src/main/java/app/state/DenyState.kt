/*
 * Denial outcome: none, allowed, or a message that may be null.
 */
package app.state

sealed class DenyState {
    object DenyNone : DenyState()
    object DenyAllow : DenyState()
    data class DenyMessage(val msg: CharSequence?) : DenyState()
}
