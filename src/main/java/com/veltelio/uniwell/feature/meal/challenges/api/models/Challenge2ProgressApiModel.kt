/*
 * Holds a challenge's progress: a required integer percent plus optional start and completion
 * times, bound to same-named JSON keys.
 */
package com.veltelio.uniwell.feature.meal.challenges.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
class Challenge2ProgressApiModel(
    @Json(name = "percent") val percent: Int,
    @Json(name = "startDate") val startDate: ZonedDateTime?,
    @Json(name = "completeDate") val completeDate: ZonedDateTime?
)
