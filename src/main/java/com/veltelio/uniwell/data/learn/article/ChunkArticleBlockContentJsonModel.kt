/*
 * Describes one chunk of article content: text, a list of block types, an optional image URL and
 * attributes. Every field has a default, so any key may be absent from the JSON, and type is the
 * only mutable property.
 */
package com.veltelio.uniwell.data.learn.article

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.veltelio.uniwell.data.api.models.learn.articles.AttributesApiModel

@JsonClass(generateAdapter = true)
class ChunkArticleBlockContentJsonModel(
    @Json(name = "text")
    val text: String = "",
    @Json(name = "type")
    var type: List<ArticleBlockJsonModel.ArticleBlockType> = listOf(),
    @Json(name = "image_url")
    val imageUrl: String? = null,
    @Json(name = "attributes")
    val attributes: AttributesApiModel? = null
)
