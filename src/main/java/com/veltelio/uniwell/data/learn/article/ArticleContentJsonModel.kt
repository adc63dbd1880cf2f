/*
 * Holds one parsed block of article content: a content type, its text, a map of named assets and
 * optional link attributes with an href and a title.
 */
package com.veltelio.uniwell.data.learn.article

import com.veltelio.uniwell.data.api.models.common.AssetApiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ArticleContentJsonModel(
    @Json(name = "type") val type: ContentType,
    @Json(name = "text") val text: String,
    @Json(name = "assets") val assets: Map<String, AssetApiModel>,
    @Json(name = "attributes") val attributes: Attributes?
) {

    enum class ContentType {
        Unknown, Text, Image, Header2, Link;

        companion object
    }

    @JsonClass(generateAdapter = true)
    class Attributes(
        @Json(name = "href") val href: String,
        @Json(name = "title") val title: String,
    )
}
