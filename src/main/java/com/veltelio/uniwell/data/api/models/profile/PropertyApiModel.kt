/*
 * Holds one profile property read from JSON; id and name are required, while type and systemName
 * may be absent or null.
 */
package com.veltelio.uniwell.data.api.models.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import propertytype.PropertyType

@JsonClass(generateAdapter = true)
class PropertyApiModel(
    @Json(name = "id") val id: String,
    @Json(name = "type") val type: PropertyType?,
    @Json(name = "name") val name: String,
    @Json(name = "systemName") val systemName: String?,
)
