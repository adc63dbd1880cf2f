/*
 * Pairs an integer progress value with a date string, both required in JSON.
 */
package com.veltelio.uniwell.data.api.models.learn.articles

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleProgress(
    @Json(name = "progress") val progress: Int,
    @Json(name = "date") val date: String
)
