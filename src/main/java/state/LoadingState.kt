/*
 * Many subclasses share a shape: a show or refreshing flag, an optional message, or no field. Each
 * is still a distinct type, so a screen's when must list every name its view model sends;
 * ShowEmpty, EmptyState and Empty never equal one another. The data classes compare by value, the
 * objects by identity.
 */
package state

/**
 * Loading state of a screen's content (the refresh indicator and the loading / empty / error
 * views), as its view model reports it.
 */
sealed class LoadingState {
    data class ShowLoading(val message: String? = null) : LoadingState()
    data class Refreshing(val show: Boolean = true) : LoadingState()
    data class RefreshState(val refreshing: Boolean = true) : LoadingState()
    data class ShowRefresh(val show: Boolean = true) : LoadingState()
    data class ShowRefreshing(val show: Boolean = true) : LoadingState()
    data class SuccessState(val message: String? = null) : LoadingState()
    data class EmptyState(val message: String? = null) : LoadingState()
    data class ShowEmpty(val message: String? = null) : LoadingState()
    data class Empty(val message: String? = null) : LoadingState()
    data class ShowError(val message: String? = null) : LoadingState()
    data class Error(val message: String? = null) : LoadingState()
    object Success : LoadingState()
    object Content : LoadingState()
    object IdleState : LoadingState()
    object Hide : LoadingState()
    object Hidden : LoadingState()
}
