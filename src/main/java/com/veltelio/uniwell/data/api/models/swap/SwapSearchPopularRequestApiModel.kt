/*
 * Carries two string lists under the JSON keys "recentSearches" and "popularSearches", both
 * required.
 */
package com.veltelio.uniwell.data.api.models.swap

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SwapSearchPopularRequestApiModel(
    @Json(name = "recentSearches") val recentSearches: List<String>,
    @Json(name = "popularSearches") val popularSearches: List<String>
)
