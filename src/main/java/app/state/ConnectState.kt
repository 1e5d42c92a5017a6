/*
 * Closed set of connection phases: failed, connected, idle and connecting.
 */
package app.state

sealed class ConnectState {
    object ConnectFailed : ConnectState()
    object ConnectConnected : ConnectState()
    object ConnectIdle : ConnectState()
    object ConnectConnecting : ConnectState()
}
