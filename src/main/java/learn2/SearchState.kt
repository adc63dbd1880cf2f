/*
 * Lists every state a search screen can be in, each carrying just the data it needs.
 */
package learn2

import app.search.Category
import app.search.RecentSearchItem
import app.search.RecentSearchQuery
import app.search.SearchItem
import app.learn.LearnItem

sealed class SearchState {
    /**
     * Idle, Loading and NoResults carry no data, so each is a single object.
     */
    object Idle : SearchState()
    object Loading : SearchState()
    object NoResults : SearchState()
    data class CategoriesAndTrending(val categories: List<Category>, val trends: List<LearnItem>) : SearchState()
    data class RecentSearches(val recentQueries: List<RecentSearchQuery>, val recentViewedContent: List<RecentSearchItem>) : SearchState()
    data class SearchResults(val results: List<SearchItem>) : SearchState()
    /**
     * A chosen category keeps its id and title next to the items shown for it.
     */
    data class CategorySelected(
        val categoryId: String,
        val titleSelectedCategory: String,
        val content: List<LearnItem>
    ) : SearchState()
}
