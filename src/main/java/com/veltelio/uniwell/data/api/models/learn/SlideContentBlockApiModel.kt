/*
 * Describes one content block of a slide: a block type from ArticleBlockJsonModel, text content as
 * a list of strings, and optional attributes. Only the type and content are non-null.
 */
package com.veltelio.uniwell.data.api.models.learn

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.veltelio.uniwell.data.api.models.learn.articles.AttributesApiModel
import com.veltelio.uniwell.data.learn.article.ArticleBlockJsonModel

@JsonClass(generateAdapter = true)
class SlideContentBlockApiModel(
    @Json(name = "type") val type: ArticleBlockJsonModel.ArticleBlockType,
    @Json(name = "content") val content: List<String>,
    @Json(name = "attributes") val attributes: AttributesApiModel?
)
