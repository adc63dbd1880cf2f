/*
 * Groups the recent item list and recent query list into one history.
 */
package app.search

data class SearchHistory(
    val recentItems: List<RecentSearchItem>,
    val recentQueries: List<RecentSearchQuery>
)
