/*
 * Moshi maps remote-config JSON into this model. Every top-level field has a default, so a missing
 * key gives a disabled config with no conditions. The JSON key "conditions" fills ratingRequests.
 */
package com.veltelio.uniwell.core.config.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Remote-config rules for asking a rating of the coach: after workoutCount workouts, open urlType.
 */
@JsonClass(generateAdapter = true)
data class CoachRateUsConfigJsonModel(
    @Json(name = "isEnabled") val isEnabled: Boolean = false,
    @Json(name = "titleResId") val titleResId: String = "",
    @Json(name = "subtitleResId") val subtitleResId: String = "",
    @Json(name = "conditions") val ratingRequests: List<Condition> = emptyList()
) {
    /**
     * Both keys are required, because neither has a default.
     */
    @JsonClass(generateAdapter = true)
    data class Condition(
        @Json(name = "workoutCount") val workoutCount: Int,
        @Json(name = "urlType") val urlType: UrlType
    )

    /**
     * This enum reads the JSON strings "store" and "trust_pilot".
     */
    enum class UrlType {
        @Json(name = "store") Store,
        @Json(name = "trust_pilot") TrustPilot
    }
}
