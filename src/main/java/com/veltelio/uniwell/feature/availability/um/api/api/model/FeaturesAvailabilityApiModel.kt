/*
 * Holds one required boolean flag, mapped for Moshi to the JSON key hasConsultationsFastingTips.
 */
package com.veltelio.uniwell.feature.availability.um.api.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FeaturesAvailabilityApiModel(
   @Json(name = "hasConsultationsFastingTips")
   val hasConsultationsFastingTips: Boolean
)
