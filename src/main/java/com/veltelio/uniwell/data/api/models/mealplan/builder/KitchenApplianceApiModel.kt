/*
 * Data holder for one kitchen appliance: string id, name, string-to-string media map and default
 * flag.
 */
package com.veltelio.uniwell.data.api.models.mealplan.builder

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class KitchenApplianceApiModel(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "media") val media: Map<String, String>,
    @Json(name = "isDefault") val isDefault: Boolean
)
