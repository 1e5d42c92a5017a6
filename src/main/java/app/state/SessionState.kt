/*
 * Session status as one of two singletons, expired or active.
 */
package app.state

sealed class SessionState {
    object SessionExpired : SessionState()
    object SessionActive : SessionState()
}
