/*
 * Search screen states: initial, opened, results for a query, or no results for a query.
 */
package app.tracker.ui

import com.veltelio.uniwell.domain.models.trackers.TrackerFood

sealed class SearchState {
    data object Init : SearchState()
    data object OpenSearch : SearchState()
    /**
     * selectedTab defaults to 0, and totalResults is kept apart from results.
     */
    data class SearchResults(val searchQuery: String, val results: List<TrackerFood>, val totalResults: Int, val selectedTab: Int = 0) : SearchState()
    data class NoResults(val searchQuery: String) : SearchState()
}
