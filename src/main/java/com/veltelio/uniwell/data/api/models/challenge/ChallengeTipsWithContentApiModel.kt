/*
 * Holds a challenge tip with its content, read from JSON where completion comes under the
 * isCompleted key. The id, title, that flag and the media map are non-null, while content and tags
 * may be null.
 */
package com.veltelio.uniwell.data.api.models.challenge

import com.veltelio.uniwell.data.api.models.learn.articles.LearnContentItemApiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ChallengeTipsWithContentApiModel(
    @Json(name = "id") val id: String,
    @Json(name = "title") val title: String,
    @Json(name = "isCompleted") val isCompleted: Boolean,
    @Json(name = "media") val media: Map<String, String>,
    @Json(name = "content") val content: List<LearnContentItemApiModel>?,
    @Json(name = "tags") val tags: List<String>?
)
