/*
 * Toast.message is another name for text: both read the same value.
 */
package state

/**
 * One-off events a view model sends its screen: show or hide the loading dialog, show a toast.
 */
sealed class UiEvent {
    data class Loading(val show: Boolean, val message: String? = null) : UiEvent()
    data class Toast(val text: String) : UiEvent() {
        val message: String get() = text
    }
}
