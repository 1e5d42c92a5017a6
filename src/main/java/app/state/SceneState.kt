/*
 * Screen display states as singletons: loading, idle, error, content or empty.
 */
package app.state

sealed class SceneState {
    object SceneLoading : SceneState()
    object SceneIdle : SceneState()
    object SceneError : SceneState()
    object SceneContent : SceneState()
    object SceneEmpty : SceneState()
}
