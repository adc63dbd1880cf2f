/*
 * Models one article content block: its type, an optional image URL and attributes, and nested
 * blocks read from the "content" key, which default to null when absent.
 */
package com.veltelio.uniwell.data.learn.article

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.veltelio.uniwell.data.api.models.learn.articles.AttributesApiModel

/** One block of an article's content as the API sends it. */
@JsonClass(generateAdapter = true)
data class ArticleBlockJsonModel(
    @Json(name = "type")
    val type: ArticleBlockType,
    @Json(name = "image_url")
    val imageUrl: String?,
    @Json(name = "attributes")
    val attributes: AttributesApiModel?,
    @Json(name = "content")
    val innerBlocks: List<ArticleBlockContentJsonModel>? = null,
) {
    enum class ArticleBlockType {
        Unknown,
        Blockquote,
        Link,
        Paragraph,
        Image,
        Header1,
        Header2,
        Header3,
        Header4,
        UL,
        OL,
        U,
        Strong,
        Em,
        Li,
        Default,
    }
}
