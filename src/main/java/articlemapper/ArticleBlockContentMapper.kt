package articlemapper

import app.mapper2.toArticleBlockType
import app.mapper3.AttributesApiMapper
import article.ChunkArticleBlockContent
import com.veltelio.uniwell.data.api.models.learn.articles.LearnContentItemApiModel
import mapping.Mapper

/** Turns one inner content item of an article block into a chunk of text with its own block type. */
class ArticleBlockContentMapper(
    private val attributeMapper: AttributesApiMapper
) : Mapper<LearnContentItemApiModel, ChunkArticleBlockContent>() {
    override fun map(from: LearnContentItemApiModel): ChunkArticleBlockContent =
        ChunkArticleBlockContent(
            text = from.content ?: "",
            type = listOf(from.type.toArticleBlockType()),
            imageUrl = from.getImage(),
            attributes = from.attributes?.let { attributeMapper.mapAttributes(it) }
        )
}
