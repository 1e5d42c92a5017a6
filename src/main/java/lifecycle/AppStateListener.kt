/*
 * A single callback, given a Boolean each time the app's front state changes.
 */
package lifecycle

interface AppStateListener {
    fun onAppStateChanged(isFront: Boolean)
}
