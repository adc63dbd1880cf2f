/*
 * Flattens an API learn content item, which may nest through innerBlocks, into an
 * ArticleBlockContent whose chunks are the leaf blocks. Each chunk carries the block types on its
 * path from the top item down to the leaf, and its attributes are converted by
 * AttributesApiMapper. An item with null or empty innerBlocks becomes a single chunk of its own,
 * with null content turned into an empty string.
 */
package app.mapper3

import mapping.Mapper
import app.mapper2.toArticleBlockType
import article.ArticleBlockContent
import article.ChunkArticleBlockContent
import com.veltelio.uniwell.data.api.models.learn.articles.LearnContentItemApiModel
import article.ArticleBlockType

class ArticleContentMapper(
    private val attributeMapper: AttributesApiMapper
) : Mapper<Any?, ArticleBlockContent>() {
    override fun map(source: Any?): ArticleBlockContent {
        val apiModel = source as LearnContentItemApiModel
        val innerBlocks = apiModel.innerBlocks
        val mainType = apiModel.type
        return if (!innerBlocks.isNullOrEmpty()) {
            val result = ArrayList<ChunkArticleBlockContent>()
            for (innerBlock in innerBlocks) {
                // Each top-level inner block starts from a fresh list, so types from one branch
                // never reach the next. For example, item A with inner block B holding leaves C
                // and D gives chunks typed [A, B, C] and [A, B, D].
                val types = arrayListOf(mainType.toArticleBlockType())
                innerBlock.collectItems(
                    types = types,
                    blocks = result
                )
            }
            ArticleBlockContent(chunks = result)
        } else {
            val chunkArticleBlockContent = ChunkArticleBlockContent(
                text = apiModel.content ?: "",
                type = listOf(mainType.toArticleBlockType()),
                imageUrl = apiModel.getImage(),
                attributes = apiModel.attributes?.let { attributeMapper.mapAttributes(it) }
            )

            ArticleBlockContent(chunks = listOf(chunkArticleBlockContent))
        }
    }

    // Depth-first walk: every level adds its block type, leaf blocks become chunks.
    fun LearnContentItemApiModel.collectItems(
        types: ArrayList<ArticleBlockType>,
        blocks: ArrayList<ChunkArticleBlockContent>
    ) {
        types.add(this.type.toArticleBlockType())
        val innerBlocks = innerBlocks
        if (!innerBlocks.isNullOrEmpty()) {
            for (block in innerBlocks) {
                // Each child gets its own copy of the list. If types itself were passed, C and D
                // would share one list, and C's chunk would end up as [A, B, C, D].
                block.collectItems(ArrayList(types), blocks)
            }
        } else {
            blocks.add(
                ChunkArticleBlockContent(
                    text = this.content ?: "",
                    type = types,
                    imageUrl = getImage(),
                    attributes = attributes?.let { attributeMapper.mapAttributes(it) }
                )
            )
        }
    }
}
