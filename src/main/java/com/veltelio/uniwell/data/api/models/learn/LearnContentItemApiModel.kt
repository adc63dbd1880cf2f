/*
 * Describes one piece of learning content: required untyped content items and a required type. It
 * also holds optional named assets and optional link-style attributes. Each ContentType constant
 * carries its own apiValue string.
 */
package com.veltelio.uniwell.data.api.models.learn

import com.veltelio.uniwell.data.api.models.common.AssetApiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LearnContentItemApiModel(
    @Json(name = "assets") val assets: Map<String, AssetApiModel>?,
    @Json(name = "content") val content: List<Any>,
    @Json(name = "type") val type: ContentType,
    @Json(name = "attributes") val attributes: Attributes?,
) {

    /**
     * apiValue pairs each constant with a separate wire string. The constant names themselves
     * differ from those strings, for example Text pairs with "paragraph".
     */
    enum class ContentType(val apiValue: String) {
        Unknown(""), Text("paragraph"), Image("image"), Header1("header1"), Header2("header2"), Link("link");

        /**
         * The companion object is declared with no members of its own.
         */
        companion object
    }

    /**
     * Optional href and title, both nullable, decoded by their own adapter.
     */
    @JsonClass(generateAdapter = true)
    class Attributes(
        @Json(name = "href") val href: String?,
        @Json(name = "title") val title: String?,
    )

}
