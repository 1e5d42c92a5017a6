package contract

import app.state.ConnectState

/**
 * What the farming inspection add screen asks of its view model, in the view model's intent codes.
 */
object FarmingInspectionAddIntent {
    /** Load the greenhouse tree and pick a greenhouse. */
    val SelectGreenhouse: ConnectState get() = ConnectState.ConnectFailed

    /** Load the workflows that have a quality template and pick one. */
    val SelectWorkFlow: ConnectState get() = ConnectState.ConnectIdle

    /** Check the form and add the inspection. */
    val Submit: ConnectState get() = ConnectState.ConnectConnected
}
