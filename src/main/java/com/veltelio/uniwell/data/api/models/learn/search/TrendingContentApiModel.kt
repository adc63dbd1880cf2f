/*
 * Wraps a list of trending items of any type T, read from the JSON key "items".
 */
package com.veltelio.uniwell.data.api.models.learn.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TrendingContentApiModel<T>(
    @Json(name = "items") val content: List<T>,
)
