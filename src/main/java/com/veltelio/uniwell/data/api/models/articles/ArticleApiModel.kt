/*
 * Holds one article as Moshi reads it from JSON. The @Json names map wire keys onto fields, so
 * headline becomes title and publishedAt becomes date.
 */
package com.veltelio.uniwell.data.api.models.articles

import com.veltelio.uniwell.data.api.models.base.CategoryApiModel
import com.veltelio.uniwell.data.api.models.common.AssetApiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only body may be absent or null. Every other field is required, so ArticleApiModelJsonAdapter
 * throws if any of them is missing or null.
 */
@JsonClass(generateAdapter = true)
class ArticleApiModel(
    @Json(name = "id") val id: String,
    @Json(name = "headline") val title: String,
    @Json(name = "publishedAt") val date: String,
    @Json(name = "category") val category: CategoryApiModel,
    @Json(name = "body") val body: List<ArticleContentItemApiModel>?,
    @Json(name = "assets") val assets: Map<String, AssetApiModel>,
    @Json(name = "progress") val progress: Int
)
