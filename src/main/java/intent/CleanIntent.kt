/*
 * Each command is one of four distinct PayState values, so the view model tells them apart by
 * value alone.
 */
package intent

import app.state.PayState

/**
 * The old clean screen's commands, named over the PayState codes CleanViewModel handles.
 */
object CleanIntent {
    val GetValidDate: PayState = PayState.PayCancel
    val GetBayNum: PayState = PayState.PaySuccess
    val GetCleanReasons: PayState = PayState.PayIdle
    val Submit: PayState = PayState.PayFailed
}
