package article2

/** A stored article category (table article_categories). */
data class ArticleCategory(
    val id: String,
    val name: String,
)
