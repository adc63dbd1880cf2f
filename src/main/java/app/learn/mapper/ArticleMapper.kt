package app.learn.mapper

import article.Article
import mapping.Mapper
import refs.TripleRefs

/**
 * Builds a full article, including content blocks, from an article, category and info triple.
 */
class ArticleMapper(
    private val articleCategoryMapper: ArticleCategoryMapper,
    private val articleContentMapper: ArticleBlockItemMapper
) : Mapper<TripleRefs, Article>() {

    override fun map(from: TripleRefs): Article {
        return mapArticle(from)
    }

    /**
     * Maps TripleRefs (article entity, category entity, article info entity) to Article.
     */
    fun mapArticle(from: TripleRefs): Article {
        val articleBaseWithProgress = from.article
        val articleCategory = from.category
        val articleInfo = from.articleInfo
        return Article(
            id = articleBaseWithProgress.articleId,
            title = articleBaseWithProgress.title,
            imageUrl = articleBaseWithProgress.imageUrl,
            isRead = articleBaseWithProgress.isRead,
            category = articleCategoryMapper.map(articleCategory),
            contents = articleInfo?.blocks?.let {
                articleContentMapper.mapList(it)
            } ?: emptyList()
        )
    }
}
