/*
 * Holds one superset's id, name, media map and list of exercise swaps, the list being read from
 * the JSON key "content".
 */
package com.veltelio.uniwell.data.api.models.workout.swap

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SwapsForSuperSetApiModel(
    @Json(name = "supersetId") val supersetId: String,
    @Json(name = "name") val name: String,
    @Json(name = "media") val media: Map<String, String>,
    @Json(name = "content") val availableSwaps: List<SwapsForExerciseApiModel>
)
