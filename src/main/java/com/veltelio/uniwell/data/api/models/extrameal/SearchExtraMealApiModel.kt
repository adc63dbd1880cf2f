/*
 * Holds one extra-meal search entry that Moshi parses from JSON: an id, a name and a
 * SearchExtraMealType.
 */
package com.veltelio.uniwell.data.api.models.extrameal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import mealtype.SearchExtraMealType

/**
 * Every property is non-null with no default, so a missing or null key fails parsing.
 */
@JsonClass(generateAdapter = true)
class SearchExtraMealApiModel(
    @Json(name = "id")
    val id: String,

    @Json(name = "name")
    val name: String,

    @Json(name = "type")
    val type: SearchExtraMealType
)
