package action

/**
 * What a list screen asks of its view model.
 */
sealed class ListAction {
    object Init : ListAction()
    object Load : ListAction()
    object Refresh : ListAction()
    object Reload : ListAction()
    object Reset : ListAction()
    object Filter : ListAction()
    object LoadMore : ListAction()

    companion object {
        val onRefresh: ListAction get() = Refresh
    }
}
