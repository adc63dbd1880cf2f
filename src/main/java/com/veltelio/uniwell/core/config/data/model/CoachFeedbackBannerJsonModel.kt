/*
 * Three Boolean flags that say on which screens a coach feedback banner may appear; the JSON keys
 * match the property names, and all three are required.
 */
package com.veltelio.uniwell.core.config.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoachFeedbackBannerJsonModel(
    @Json(name = "isAvailableOnFeedScreen")
    val isAvailableOnFeedScreen: Boolean,
    @Json(name = "isAvailableOnCoachProfileScreen")
    val isAvailableOnCoachProfileScreen: Boolean,
    @Json(name = "isAvailableOnMyProgramScreen")
    val isAvailableOnMyProgramScreen: Boolean
)
