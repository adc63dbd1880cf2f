/*
 * Describes one diet or allergy restriction option from JSON, with its id, active flag, name,
 * title and type.
 */
package com.veltelio.uniwell.data.api.models.mealplan.builder

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NutritionRestrictionApiModel(
    @Json(name = "id") val id: String,
    @Json(name = "active") val isActive: Boolean,
    @Json(name = "name") val name: String,
    @Json(name = "title") val title: String,
    @Json(name = "type") val type: RestrictionType,
) {
    enum class RestrictionType {
        Unknown,

        @Json(name = "DIET")
        Diet,

        @Json(name = "ALLERGY")
        Allergic,
    }
}
