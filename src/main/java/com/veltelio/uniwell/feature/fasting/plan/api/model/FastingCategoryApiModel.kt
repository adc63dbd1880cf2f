/*
 * Defines the Moshi-mapped shape of a fasting category: required category and categoryTitle
 * strings plus a list of Type entries, where each Type needs type, eatingPeriod and isDefault,
 * while description, tag and tagColor may be null.
 */
package com.veltelio.uniwell.feature.fasting.plan.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FastingCategoryApiModel(
    @Json(name = "category") val category: String,
    @Json(name = "categoryTitle") val categoryTitle: String,
    @Json(name = "types") val types: List<Type>,
) {
    @JsonClass(generateAdapter = true)
    data class Type(
        @Json(name = "type") val type: String,
        @Json(name = "description") val description: String?,
        @Json(name = "tag") val tag: String?,
        @Json(name = "tagColor") val tagColor: String?,
        @Json(name = "eatingPeriod") val eatingPeriod: Int,
        @Json(name = "isDefault") val isDefault: Boolean,
    )
}
