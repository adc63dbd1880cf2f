/*
 * Wraps the list of replacement pairs carried under the JSON key replacements.
 */
package com.veltelio.uniwell.data.api.models.workout.schedule

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RescheduleApiModel(
    @Json(name = "replacements")
    val replacements: List<ReplacementApiModel>
)
