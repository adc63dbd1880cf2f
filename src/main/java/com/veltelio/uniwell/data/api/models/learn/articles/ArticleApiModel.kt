/*
 * Holds one article as received from the API. The JSON key "headline" maps to title and "body"
 * maps to details, and details is the only property that may be null.
 */
package com.veltelio.uniwell.data.api.models.learn.articles

import com.veltelio.uniwell.data.api.models.base.CategoryApiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ArticleApiModel(
    @Json(name = "id") val id: String,
    @Json(name = "headline") val title: String,
    @Json(name = "category") val category: CategoryApiModel,
    @Json(name = "body") val details: List<LearnContentItemApiModel>?,
    @Json(name = "media") val media: Map<String, String>,
    @Json(name = "progress") val progress: Int
)
