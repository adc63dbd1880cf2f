/*
 * Describes one piece of article content as read from JSON: a kind, its text, a map of named
 * assets and optional link attributes. Moshi code generation builds the adapters for it and for
 * its attributes.
 */
package com.veltelio.uniwell.data.article

import com.veltelio.uniwell.data.api.models.common.AssetApiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ArticleContentJsonModel(
    @Json(name = "type") val type: Type,
    @Json(name = "text") val text: String,
    @Json(name = "assets") val assets: Map<String, AssetApiModel>,
    @Json(name = "attributes") val attributes: Attributes?
) {
    enum class Type {
        Unknown,

        Text,

        Image,

        Header,

        Link;

        companion object
    }

    @JsonClass(generateAdapter = true)
    class Attributes(
        @Json(name = "href") val href: String,
        @Json(name = "title") val title: String
    )
}
