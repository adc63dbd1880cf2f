/*
 * Pairs a search query's id with its text, both required strings in JSON.
 */
package com.veltelio.uniwell.data.api.models.learn.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SearchQueryApiModel(
    @Json(name = "id") val id: String,
    @Json(name = "query") val query: String
)
