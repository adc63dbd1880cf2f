/*
 * Holds four feature flags read from one JSON object, each wire key such as hasCoachFeature mapped
 * to a differently named Boolean property, and every flag required.
 */
package com.veltelio.uniwell.core.config.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FeaturesAvailabilityApiModel(
    @Json(name = "hasCoachFeature")
    val isConsultationsFeatureAvailable: Boolean,
    @Json(name = "hasPurchasedCoach")
    val isConsultationsPurchasedAtLeastOnce: Boolean,
    @Json(name = "hasPurchasedWebCredits")
    val hasPurchasedWebCredits: Boolean,
    @Json(name = "hasWalkingFeature")
    val isWalkingAvailable: Boolean
)
