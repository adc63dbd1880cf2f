/*
 * Holds an article's summary fields: title, optional image URL and read flag.
 */
package article2

data class ArticleEntity(
    val id: String,
    val title: String,
    val imageUrl: String?,
    val isRead: Boolean
)
