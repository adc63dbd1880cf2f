/*
 * One content block of an article body as received from the API. innerBlocks nests further blocks
 * of the same type, and type is the only property that cannot be null.
 */
package com.veltelio.uniwell.data.api.models.learn.articles

import com.veltelio.uniwell.data.learn.article.ArticleBlockJsonModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LearnContentItemApiModel(
    @Json(name = "media") val media: Map<String, String>?,
    @Json(name = "content") val content: String?,
    @Json(name = "type") val type: ArticleBlockJsonModel.ArticleBlockType,
    @Json(name = "attributes") val attributes: AttributesApiModel?,
    @Json(name = "innerBlocks") val innerBlocks: List<LearnContentItemApiModel>?,
) {
    /**
     * Returns null when media is null or has no "image" key.
     */
    fun getImage(): String? = media?.get("image")
}
