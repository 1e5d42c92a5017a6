/*
 * A version check flagged by isClick, or no version action at all.
 */
package app.state

sealed class VersionState {
    data class CheckVersion(val isClick: Boolean) : VersionState()
    object VersionNone : VersionState()
}
