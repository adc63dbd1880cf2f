package articlerelations

import article2.ArticleCategory
import article2.ArticleContentEntity
import article2.ArticleEntity

/**
 * An article with its category and its stored content, as the article query reads them.
 */
class ArticleWithRelations {
    lateinit var article: ArticleEntity
    lateinit var category: ArticleCategory
    var details: ArticleContentEntity? = null
}
