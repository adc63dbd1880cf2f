/*
 * Moshi model for a named, typed group that holds a list of PropertyApiModel items; all four JSON
 * keys match the property names.
 */
package com.veltelio.uniwell.data.api.models.profile

import types.PropertyType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PropertyGroupApiModel(
    @Json(name = "id")
    val id: String,
    @Json(name = "type")
    val type: PropertyType,
    @Json(name = "name")
    val name: String,
    @Json(name = "items")
    val items: List<PropertyApiModel>
)
