/*
 * Holds two required Boolean feature flags. The second property, hasConsultationsIcon, maps to the
 * JSON key hasConsultationsIconEntry.
 */
package com.veltelio.uniwell.feature.availability.um.api.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
class FeaturesAvailabilityUMApiModel(
    @Json(name = "hasConsultationsFastingTips")
    val hasConsultationsFastingTips: Boolean,
    @Json(name = "hasConsultationsIconEntry")
    val hasConsultationsIcon: Boolean
)
