/*
 * One recently viewed search result with its learnId and optional image.
 */
package app.search

data class RecentSearchItem(
    val id: String,
    val type: ContentType,
    val title: String,
    val learnId: String,
    val imageUrl: String?,
)
