/*
 * Converts one stored chunk JSON model into a domain chunk, turning each raw type through
 * toArticleBlockType and the attributes through AttributesApiMapper. ArticleBlockContentMapper
 * uses it for the chunks of a block.
 */
package app.mapper3

import mapping.Mapper
import app.mapper2.toArticleBlockType
import article.ChunkArticleBlockContent
import com.veltelio.uniwell.data.learn.article.ChunkArticleBlockContentJsonModel

class ChunkArticleBlockMapper(
    private val attributeMapper: AttributesApiMapper
) : Mapper<Any?, ChunkArticleBlockContent>() {
    override fun map(source: Any?): ChunkArticleBlockContent {
        return with(source as ChunkArticleBlockContentJsonModel) {
            // Null attributes stay null; only attributes that are present pass through the
            // attribute mapper.
            ChunkArticleBlockContent(
                text = text,
                type = type.map { it.toArticleBlockType() },
                imageUrl = imageUrl,
                attributes = attributes?.let { attributeMapper.mapAttributes(it) }
            )
        }
    }
}
