/*
 * Converts an API content tree into a stored article block. Each direct child of the top item
 * becomes one content group. That group holds every leaf beneath the child as a flat chunk list,
 * in depth-first order. A shared type stack records the path of block types from the child down to
 * each leaf, and each leaf chunk is tagged with that path.
 */
package app.learn.mapper

import com.veltelio.uniwell.data.api.models.learn.articles.LearnContentItemApiModel
import com.veltelio.uniwell.data.learn.article.ArticleBlockContentJsonModel
import com.veltelio.uniwell.data.learn.article.ArticleBlockJsonModel
import com.veltelio.uniwell.data.learn.article.ArticleBlockJsonModel.ArticleBlockType
import com.veltelio.uniwell.data.learn.article.ChunkArticleBlockContentJsonModel
import mapping.Mapper

class LearnContentItemMapper(
    private val learnContentItemApiModelMapper: ChunkContentMapper
) : Mapper<LearnContentItemApiModel, ArticleBlockJsonModel>() {

    override fun map(from: LearnContentItemApiModel): ArticleBlockJsonModel {
        val innerBlocks = from.innerBlocks
        // Items with no children get no inner blocks argument at all.
        return if (!innerBlocks.isNullOrEmpty()) {
            val inners = innerBlocks.map { item ->
                val types = ArrayList<ArticleBlockType>()
                val chunks = ArrayList<ChunkArticleBlockContentJsonModel>()
                collectChunks(item, types, chunks)
                ArticleBlockContentJsonModel(chunks = chunks)
            }
            ArticleBlockJsonModel(
                type = from.type,
                imageUrl = from.getImage(),
                attributes = from.attributes,
                innerBlocks = inners
            )
        } else {
            ArticleBlockJsonModel(
                type = from.type,
                imageUrl = from.getImage(),
                attributes = from.attributes
            )
        }
    }

    fun collectChunks(
        model: LearnContentItemApiModel,
        types: ArrayList<ArticleBlockType>,
        chunks: ArrayList<ChunkArticleBlockContentJsonModel>
    ) {
        // Pushed before descending and popped at the end, so the stack always holds exactly the
        // current path.
        types.add(model.type)
        val innerBlocks = model.innerBlocks
        if (!innerBlocks.isNullOrEmpty()) {
            innerBlocks.forEach { item ->
                collectChunks(item, types, chunks)
            }
        } else {
            // Only leaves become chunks; a parent's own content text is not emitted.
            val chunk = learnContentItemApiModelMapper.map(model)
            // Leaf chunk carries the types of all blocks on its path from the root
            chunk.type = ArrayList(chunk.type + types)
            chunks.add(chunk)
        }
        // Without this pop, siblings visited next would inherit the previous branch's types.
        types.removeAt(types.size - 1)
    }
}
