/*
 * Holds the search queries and selected items of a search history, both lists required in JSON.
 */
package com.veltelio.uniwell.data.api.models.learn.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SearchHistoryApiModel(
    @Json(name = "searchQueries") val searchQueries: List<SearchQueryApiModel>,
    @Json(name = "selectionHistory") val selectionHistory: List<SearchHistoryItemApiModel>,
)
