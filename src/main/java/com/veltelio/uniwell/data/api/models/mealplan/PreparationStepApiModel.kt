/*
 * Describes one preparation step: an integer position, a required description text and optional
 * media, each mapped from the key of the same name.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.veltelio.uniwell.data.api.models.base.MediaApiModel

@JsonClass(generateAdapter = true)
class PreparationStepApiModel(
    @Json(name = "position") val position: Int,
    @Json(name = "description") val description: String,
    @Json(name = "media") val media: MediaApiModel?
)
