/*
 * Screens branch on the type. Objects are fixed states, and the data classes carry a flag or a
 * message. LoadMoreSuccess is an Inserted and Refreshed is an Appended, so a when that matches
 * Inserted or Appended first also catches them. Test the subclasses first when they must be told
 * apart. Inserted and Appended compare by identity, not value.
 */
package state

/**
 * State of a list screen, as its view model reports it.
 */
sealed class LoadState {
    object Idle : LoadState()
    data class Loading(val show: Boolean = true) : LoadState()
    object LoadingMore : LoadState()
    data class Refreshing(val refreshing: Boolean = true) : LoadState() {
        val isRefreshing: Boolean get() = refreshing
    }
    object RefreshDone : LoadState()
    object RefreshSuccess : LoadState()
    object Success : LoadState()
    object Failure : LoadState()
    object ShowContent : LoadState()
    object Content : LoadState()
    data class Complete(val isEnd: Boolean) : LoadState()
    data class Empty(val message: String? = null) : LoadState()
    data class Error(val message: String? = null) : LoadState()

    /** Items were added at [startPosition] and more pages follow. */
    open class Inserted(val startPosition: Int, val count: Int) : LoadState()

    /** Items were added at [startPosition] and there are no more pages. */
    open class Appended(val startPosition: Int, val count: Int) : LoadState()

    /** A page was added and more pages follow. */
    class LoadMoreSuccess(val start: Int, count: Int) : Inserted(start, count)

    /** A page was added and it was the last. */
    class Refreshed(val start: Int = 0, count: Int = 0) : Appended(start, count)

    /** Loading the next page failed. */
    object LoadMoreEnd : LoadState()

    companion object {
        /**
         * Returns the same object as LoadMoreEnd, so matching either name matches both.
         */
        val LoadMoreFailed: LoadState get() = LoadMoreEnd
    }
}
