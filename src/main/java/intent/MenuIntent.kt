/*
 * Both are singletons, compared by identity, and carry no data.
 */
package intent

/**
 * What a detail screen asks of its view model: the first load, or a refresh.
 */
sealed class MenuIntent {
    object Load : MenuIntent()
    object Refresh : MenuIntent()
}
