/*
 * Holds one article content block as a required, non-null list of chunks read from the "chunks"
 * key.
 */
package com.veltelio.uniwell.data.learn.article

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleBlockContentJsonModel(
    @Json(name = "chunks")
    val chunks: List<ChunkArticleBlockContentJsonModel>
)
