/*
 * Loaded user with a full name (identity equality, not data class), or empty.
 */
package app.state

sealed class UserState {
    class UserLoaded(val userFullName: String) : UserState()
    object UserEmpty : UserState()
}
