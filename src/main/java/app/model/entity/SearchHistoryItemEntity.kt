/*
 * Search history entry tagged with a ContentType, plus title, learnId and an optional image URL.
 */
package app.model.entity

data class SearchHistoryItemEntity(
    val id: String,
    val type: ContentType,
    val title: String,
    val learnId: String,
    val imageUrl: String?
)
