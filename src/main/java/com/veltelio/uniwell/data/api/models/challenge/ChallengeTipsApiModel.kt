/*
 * Describes one challenge tip as decoded from JSON. The text fields, the completion flag, the day
 * number and the string media map are required, while the content items and tags may be null.
 */
package com.veltelio.uniwell.data.api.models.challenge

import com.veltelio.uniwell.data.api.models.learn.articles.LearnContentItemApiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ChallengeTipsApiModel(
    @Json(name = "id") val id: String,
    @Json(name = "title") val title: String,
    @Json(name = "subtitle") val subtitle: String,
    @Json(name = "completed") val completed: Boolean,
    @Json(name = "day") val day: Int,
    @Json(name = "media") val media: Map<String, String>,
    @Json(name = "content") val content: List<LearnContentItemApiModel>?,
    @Json(name = "tags") val tags: List<String>?
)
