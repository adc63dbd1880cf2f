package app.learn.mapper2

import mapping.Mapper
import article.ArticleBlock
import articlemapper.ArticleBlockContentMapper
import com.veltelio.uniwell.data.api.models.learn.articles.ContentType
import com.veltelio.uniwell.data.api.models.learn.articles.LearnContentItemApiModel

/**
 * Builds one article block from an API content item, choosing the block kind from its content
 * type.
 */
class ArticleContentMapper(
    private val articleBlockContentMapper: ArticleBlockContentMapper
) : Mapper<LearnContentItemApiModel, ArticleBlock>() {
    override fun map(from: LearnContentItemApiModel): ArticleBlock {
        // Inner blocks are mapped for every type, even Image, Link and Divider which ignore them;
        // a null list becomes empty.
        val useless = from.innerBlocks.orEmpty().map(articleBlockContentMapper::map)
        return when (from.type) {
            ContentType.Unknown -> ArticleBlock.Divider
            ContentType.Paragraph -> ArticleBlock.Paragraph(useless)
            ContentType.UL -> ArticleBlock.UnorderedList(useless)
            ContentType.OL -> ArticleBlock.OrderedList(useless)
            ContentType.Image -> ArticleBlock.Image(from.image)
            ContentType.Header1 -> ArticleBlock.Header1(useless)
            ContentType.Header2 -> ArticleBlock.Header2(useless)
            ContentType.Header3 -> ArticleBlock.Header3(useless)
            ContentType.Header4 -> ArticleBlock.Header4(useless)
            // A missing title or href becomes an empty string rather than failing the block.
            ContentType.Link -> ArticleBlock.Link(from.attributes?.title ?: "", from.attributes?.href ?: "")
            else -> ArticleBlock.Divider
        }
    }
}
