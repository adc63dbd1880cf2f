/*
 * Turns one stored article block into a display block. Any inner blocks are run through the
 * content mapper, and their chunks are merged into a single list. The block type then picks which
 * display variant wraps that list. Image and link blocks ignore the chunks and read their own
 * image URL or attributes instead.
 */
package app.learn.mapper

import app.mapper3.ArticleBlockContentMapper
import article.ArticleBlock
import com.veltelio.uniwell.data.learn.article.ArticleBlockJsonModel
import mapping.Mapper

class ArticleBlockItemMapper(private val articleBlockContentMapper: ArticleBlockContentMapper) :
    Mapper<ArticleBlockJsonModel, ArticleBlock>() {
    override fun map(from: ArticleBlockJsonModel): ArticleBlock {
        // A block with no inner blocks yields an empty chunk list rather than failing.
        val blocks = from.innerBlocks.orEmpty()
        // Flattening merges all inner blocks; for example, inner blocks holding 2 and 3 chunks
        // give one list of 5 chunks.
        val contentBlocks = ArrayList(articleBlockContentMapper.mapList(blocks).flatMap { it.chunks })
        return when (from.type) {
            // Unknown types, and any type not listed below, render as a divider with no content.
            ArticleBlockJsonModel.ArticleBlockType.Unknown -> ArticleBlock.Divider
            ArticleBlockJsonModel.ArticleBlockType.Header1 -> ArticleBlock.Header1(contentBlocks)
            ArticleBlockJsonModel.ArticleBlockType.Header2 -> ArticleBlock.Header2(contentBlocks)
            ArticleBlockJsonModel.ArticleBlockType.Header3 -> ArticleBlock.Header3(contentBlocks)
            ArticleBlockJsonModel.ArticleBlockType.Header4 -> ArticleBlock.Header4(contentBlocks)
            ArticleBlockJsonModel.ArticleBlockType.Paragraph -> ArticleBlock.Paragraph(contentBlocks)
            ArticleBlockJsonModel.ArticleBlockType.UL -> ArticleBlock.UnorderedList(contentBlocks)
            ArticleBlockJsonModel.ArticleBlockType.OL -> ArticleBlock.OrderedList(contentBlocks)
            ArticleBlockJsonModel.ArticleBlockType.Image -> ArticleBlock.Image(imageUrl = from.imageUrl)
            // A missing attributes object or field becomes an empty title or href.
            ArticleBlockJsonModel.ArticleBlockType.Link -> ArticleBlock.Link(
                title = from.attributes?.title ?: "",
                href = from.attributes?.href ?: ""
            )
            else -> ArticleBlock.Divider
        }
    }
}
