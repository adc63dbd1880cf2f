/*
 * Moshi model for a piece of text content tagged with an ArticleBlockType; both properties are
 * required.
 */
package com.veltelio.uniwell.data.api.models.learn.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.veltelio.uniwell.data.learn.article.ArticleBlockJsonModel.ArticleBlockType

@JsonClass(generateAdapter = true)
class FormattedTextApiModel(
    @Json(name = "type") val type: ArticleBlockType,
    @Json(name = "content") val content: String
)
