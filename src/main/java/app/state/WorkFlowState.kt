/*
 * Workflow phases as payload-free singletons, plus a tree case carrying an integer workerIndex.
 */
package app.state

sealed class WorkFlowState {
    object WorkFlowStart : WorkFlowState()
    object WorkFlowPause : WorkFlowState()
    object WorkFlowStop : WorkFlowState()
    object WorkFlowIdle : WorkFlowState()
    data class WorkFlowTree(val workerIndex: Int) : WorkFlowState()
}
