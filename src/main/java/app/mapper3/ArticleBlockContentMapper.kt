/*
 * Turns a stored article block JSON model into the domain ArticleBlockContent, handing its chunks
 * to ChunkArticleBlockMapper.
 */
package app.mapper3

import mapping.Mapper
import article.ArticleBlockContent
import com.veltelio.uniwell.data.learn.article.ArticleBlockContentJsonModel

class ArticleBlockContentMapper(
    private val chunkArticleBlockContentMapper: ChunkArticleBlockMapper
) : Mapper<Any?, ArticleBlockContent>() {
    override fun map(source: Any?): ArticleBlockContent {
        // The unchecked cast throws if the source is null or of any other type, so callers must
        // pass the JSON model.
        return with(source as ArticleBlockContentJsonModel) {
            ArticleBlockContent(
                chunks = chunkArticleBlockContentMapper.mapList(chunks)
            )
        }
    }
}
