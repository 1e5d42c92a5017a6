/*
 * Three singleton login phases (idle, loading, cancelled), with no success case.
 */
package app.state

sealed class LoginState {

    object LoginIdle : LoginState()
    object LoginLoading : LoginState()
    object LoginCancel : LoginState()
}
