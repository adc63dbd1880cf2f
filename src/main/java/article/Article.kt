/*
 * Models an article as a LearnItem, with its category, ordered content blocks and read flag.
 */
package article

import app.model5.Category
import app.learn.LearnItem

public data class Article(
    val id: String,
    override val title: String,
    override val imageUrl: String?,
    val category: Category,
    val content: List<ArticleBlock>,
    val isRead: Boolean,
) : LearnItem
