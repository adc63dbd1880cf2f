/*
 * Holds a progress value together with its date string. Both fields are required when
 * ArticleProgressJsonAdapter reads them.
 */
package com.veltelio.uniwell.data.api.models.articles

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleProgress(
    @Json(name = "progress") val progress: Int,
    @Json(name = "date") val date: String
)
