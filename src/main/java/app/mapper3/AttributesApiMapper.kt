/*
 * Copies an article's link attributes from the API model into a new ChunkAttributes, putting href
 * into a and title into b.
 */
package app.mapper3

import mapping.Mapper
import com.veltelio.uniwell.data.api.models.learn.articles.AttributesApiModel
import article.ChunkAttributes

class AttributesApiMapper : Mapper<AttributesApiModel, ChunkAttributes>() {
    override fun map(source: AttributesApiModel): ChunkAttributes {
        return mapAttributes(source)
    }

    fun mapAttributes(articleAttributes: AttributesApiModel): ChunkAttributes {
        // ChunkAttributes is created empty and filled through apply, so any field not set here
        // keeps its default.
        return ChunkAttributes().apply {
            a = articleAttributes.href
            b = articleAttributes.title
        }
    }
}
