/*
 * Value-compared search history entry holding an id and its query text.
 */
package app.model.entity

data class SearchHistoryQueryEntity(
    val id: String,
    val query: String
)
