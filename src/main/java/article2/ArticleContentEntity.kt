/*
 * Pairs an article id with its list of parsed content blocks.
 */
package article2

import com.veltelio.uniwell.data.learn.article.ArticleBlockJsonModel

data class ArticleContentEntity(
    val id: String,
    val content: List<ArticleBlockJsonModel>
)
