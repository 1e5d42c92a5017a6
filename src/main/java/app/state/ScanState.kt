/*
 * Marks whether scanning has started or stopped, as two singleton objects.
 */
package app.state

sealed class ScanState {
    object ScanStarted : ScanState()
    object ScanStopped : ScanState()
}
