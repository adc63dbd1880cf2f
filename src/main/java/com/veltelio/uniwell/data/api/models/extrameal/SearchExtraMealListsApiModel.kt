/*
 * Groups two lists of extra-meal entries, recent and popular, parsed together from one JSON
 * object.
 */
package com.veltelio.uniwell.data.api.models.extrameal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both keys are required. An empty array gives an empty list, but a missing key fails parsing.
 */
@JsonClass(generateAdapter = true)
class SearchExtraMealListsApiModel(
    @Json(name = "recent")
    val recent: List<SearchExtraMealApiModel>,

    @Json(name = "popular")
    val popular: List<SearchExtraMealApiModel>
)
