/*
 * Two-value refresh marker, either idle or done, carrying no data.
 */
package app.state

sealed class RefreshState {
    object RefreshIdle : RefreshState()
    object RefreshDone : RefreshState()
}
