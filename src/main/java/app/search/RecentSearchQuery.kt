/*
 * One previously entered search query string with its own identifier.
 */
package app.search

data class RecentSearchQuery(
    val id: String,
    val query: String
)
