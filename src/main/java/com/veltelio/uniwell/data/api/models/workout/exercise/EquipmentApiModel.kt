/*
 * Models a piece of equipment a workout needs. The JSON key "extra" is read into amount, an
 * EquipmentExtraApiModel that pairs a count with an AmountApiModel.
 */
package com.veltelio.uniwell.data.api.models.workout.exercise

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.veltelio.uniwell.data.api.models.common.AmountApiModel

/**
 * A piece of equipment a workout needs, with its amount and description.
 */
@JsonClass(generateAdapter = true)
data class EquipmentApiModel(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "media") val media: Map<String, String>?,
    @Json(name = "extra") val amount: EquipmentExtraApiModel?,
    @Json(name = "description") val description: EquipmentDescriptionApiModel?
) {
    /**
     * Description text arrives as a title plus a list of content strings, and both are required
     * whenever description is present.
     */
    @JsonClass(generateAdapter = true)
    data class EquipmentDescriptionApiModel(
        @Json(name = "title") val title: String,
        @Json(name = "content") val content: List<String>
    )

    /**
     * Both count and amount are required inside "extra".
     */
    @JsonClass(generateAdapter = true)
    data class EquipmentExtraApiModel(
        @Json(name = "count") val count: Int,
        @Json(name = "amount") val amount: AmountApiModel
    )
}
