package app.learn.search

/**
 * The history fetch must finish before the subscription starts, and the two are never run in
 * parallel.
 */
internal suspend fun SearchViewModel.loadRecentContent() {
    // Load the search history first, then subscribe for updates.
    fetchSearchHistory()
    subscribeSearchHistory()
}
