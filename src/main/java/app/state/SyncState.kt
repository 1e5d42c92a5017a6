/*
 * Sync progress in three singleton steps: idle, running and done.
 */
package app.state

sealed class SyncState {
    object SyncIdle : SyncState()
    object SyncRunning : SyncState()
    object SyncDone : SyncState()
}
