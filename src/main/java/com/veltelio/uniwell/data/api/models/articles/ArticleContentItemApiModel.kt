/*
 * Holds one block of an article body: the content strings, a type saying what kind of block it is,
 * and optional assets and link attributes. Moshi-generated adapters read and write both this class
 * and Attributes.
 */
package com.veltelio.uniwell.data.api.models.articles

import com.veltelio.uniwell.data.api.models.common.AssetApiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ArticleContentItemApiModel(
    @Json(name = "assets") val assets: Map<String, AssetApiModel>?,
    @Json(name = "content") val content: List<String>,
    @Json(name = "type") val type: ItemType,
    @Json(name = "attributes") val attributes: Attributes?
) {
    /**
     * Each constant carries a wire string, which getApiValue exposes.
     */
    enum class ItemType(private val apiValue: String) {

        Unknown(""),
        Text("paragraph"),
        Image("image"),
        Header("header2"),
        Link("link");

        fun getApiValue(): String {
            return apiValue
        }

        companion object
    }

    /**
     * Link data for a block. Both href and title may be absent.
     */
    @JsonClass(generateAdapter = true)
    class Attributes(
        @Json(name = "href") val href: String?,
        @Json(name = "title") val title: String?
    )
}
