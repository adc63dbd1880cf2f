/*
 * Builds a full article from a stored article together with its category and optional details. The
 * article fields are copied directly. The category goes through the category mapper, and each
 * detail content block goes through the block mapper, keeping their order.
 */
package app.learn.mapper

import article.Article
import mapping.Mapper
import articlerelations.ArticleWithRelations

class ArticleMapper(
    private val articleCategoryMapper: ArticleCategoryMapper,
    private val articleContentMapper: ArticleBlockItemMapper
) : Mapper<ArticleWithRelations, Article>() {

    override fun map(from: ArticleWithRelations): Article {
        // Delegating here lets the base mapper's list mapping produce full articles through the
        // same path.
        return mapArticle(from)
    }

    /**
     * Maps TripleRefs (article entity, category entity, article info entity) to Article.
     */
    fun mapArticle(from: ArticleWithRelations): Article {
        val articleBaseWithProgress = from.article
        val articleCategory = from.category
        // Details may be absent, as when an article is stored without its body.
        val articleInfo = from.details
        return Article(
            id = articleBaseWithProgress.id,
            title = articleBaseWithProgress.title,
            imageUrl = articleBaseWithProgress.imageUrl,
            isRead = articleBaseWithProgress.isRead,
            category = articleCategoryMapper.map(articleCategory),
            content = articleInfo?.content?.let {
                // With no details or no content, the article gets an empty content list instead of
                // null.
                articleContentMapper.mapList(it)
            } ?: emptyList()
        )
    }
}
