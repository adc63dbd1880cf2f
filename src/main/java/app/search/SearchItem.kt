package app.search

/**
 * Title is a list of formatted text runs; description is one such list per paragraph.
 */
data class SearchItem(
    val id: String,
    val imageUrl: String?,
    val title: List<FormattedText>,
    val description: List<List<FormattedText>>,
    val type: ContentType
)
