package com.veltelio.uniwell.data.api.models.workout.exercise

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A rest between exercises; media holds the voice-over announcement.
 */
@JsonClass(generateAdapter = true)
data class RestApiModel(
    @Json(name = "id") val id: String,
    @Json(name = "type") val type: RestType,
    @Json(name = "name") val name: String,
    @Json(name = "duration") val duration: Int,
    @Json(name = "media") val media: Map<String, String>
) {
    /** apiValue is the wire value that RestTypeAdapter reads and writes. */
    enum class RestType(val apiValue: String) {
        GetReady("get_ready"),
        BetweenRound("between_round"),
        WaterTime("water_time"),
        Unknown("unknown")
    }
}
