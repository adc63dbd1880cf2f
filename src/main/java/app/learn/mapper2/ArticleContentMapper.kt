/*
 * Maps one API content item to an ArticleBlock by switching on its block type. Container kinds
 * such as paragraphs, lists and headers receive the inner blocks, each mapped through
 * ArticleBlockContentMapper. Image and Link blocks build their values from the item's own fields
 * instead.
 */
package app.learn.mapper2

import mapping.Mapper
import article.ArticleBlock
import articlemapper.ArticleBlockContentMapper
import com.veltelio.uniwell.data.learn.article.ArticleBlockJsonModel.ArticleBlockType
import com.veltelio.uniwell.data.api.models.learn.articles.LearnContentItemApiModel

class ArticleContentMapper(
    private val articleBlockContentMapper: ArticleBlockContentMapper
) : Mapper<LearnContentItemApiModel, ArticleBlock>() {
    override fun map(from: LearnContentItemApiModel): ArticleBlock {
        // This list is built for every type, including Image, Link and Divider, which ignore it. A
        // null innerBlocks becomes an empty list, so container blocks never receive null.
        val useless = ArrayList(from.innerBlocks.orEmpty().map(articleBlockContentMapper::map))
        return when (from.type) {
            // Unknown and any type not listed below both become a Divider, so an unexpected type
            // never throws here.
            ArticleBlockType.Unknown -> ArticleBlock.Divider
            ArticleBlockType.Paragraph -> ArticleBlock.Paragraph(useless)
            ArticleBlockType.UL -> ArticleBlock.UnorderedList(useless)
            ArticleBlockType.OL -> ArticleBlock.OrderedList(useless)
            ArticleBlockType.Image -> ArticleBlock.Image(from.getImage())
            ArticleBlockType.Header1 -> ArticleBlock.Header1(useless)
            ArticleBlockType.Header2 -> ArticleBlock.Header2(useless)
            ArticleBlockType.Header3 -> ArticleBlock.Header3(useless)
            ArticleBlockType.Header4 -> ArticleBlock.Header4(useless)
            // If attributes or either field is missing, the value falls back to an empty string
            // rather than failing.
            ArticleBlockType.Link -> ArticleBlock.Link(from.attributes?.title ?: "", from.attributes?.href ?: "")
            else -> ArticleBlock.Divider
        }
    }
}
