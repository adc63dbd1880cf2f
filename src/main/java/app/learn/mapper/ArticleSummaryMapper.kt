/*
 * Builds an article from a stored article and its category only, so its content is always empty.
 * It suits list views where block content is not needed.
 */
package app.learn.mapper

import article.Article
import mapping.Mapper
import refs.PairedRefs

class ArticleSummaryMapper(
    private val articleCategoryMapper: ArticleCategoryMapper
) : Mapper<PairedRefs, Article>() {

    /**
     * Routing through the base map lets list mapping produce summaries.
     */
    override fun map(from: PairedRefs): Article {
        return mapArticleSummary(from)
    }

    /**
     * Maps PairedRefs (article entity and category entity) to Article without contents.
     */
    fun mapArticleSummary(from: PairedRefs): Article {
        return Article(
            id = from.article.id,
            title = from.article.title,
            imageUrl = from.article.imageUrl,
            isRead = from.article.isRead,
            category = articleCategoryMapper.map(from.category),
            content = emptyList()
        )
    }
}
