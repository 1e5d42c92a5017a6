/*
 * On/off switch state modelled as two singleton objects without payload.
 */
package app.state

sealed class ToggleState {
    object ToggleOff : ToggleState()
    object ToggleOn : ToggleState()
}
