/*
 * Carries a single required integer progress value under the JSON key progress.
 */
package com.veltelio.uniwell.data.api.models.challenge

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MarkArticleApiModel(
    @Json(name = "progress") val progress: Int
)
