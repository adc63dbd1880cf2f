/*
 * Turns one API content item into a text chunk. A null content string becomes an empty text, and
 * the item's image and attributes are carried over unchanged.
 */
package app.learn.mapper

import com.veltelio.uniwell.data.api.models.learn.articles.LearnContentItemApiModel
import com.veltelio.uniwell.data.learn.article.ChunkArticleBlockContentJsonModel
import mapping.Mapper

class ChunkContentMapper : Mapper<LearnContentItemApiModel, ChunkArticleBlockContentJsonModel>() {
    override fun map(from: LearnContentItemApiModel): ChunkArticleBlockContentJsonModel {
        return ChunkArticleBlockContentJsonModel(
            text = from.content ?: "",
            imageUrl = from.getImage(),
            attributes = from.attributes
        )
    }
}
