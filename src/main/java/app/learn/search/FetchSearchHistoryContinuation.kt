/*
 * Delegates directly to collectDiscoverHistory on the same view model.
 */
package app.learn.search

internal suspend fun SearchViewModel.fetchSearchHistory() {
    collectDiscoverHistory()
}
