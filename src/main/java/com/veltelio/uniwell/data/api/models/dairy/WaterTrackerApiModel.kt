/*
 * Pairs two required AmountApiModel values. The JSON key recommended fills the property total, and
 * the key tracked fills tracked.
 */
package com.veltelio.uniwell.data.api.models.dairy

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.veltelio.uniwell.data.api.models.common.AmountApiModel

@JsonClass(generateAdapter = true)
class WaterTrackerApiModel(
    @Json(name = "recommended")
    val total: AmountApiModel,
    @Json(name = "tracked")
    val tracked: AmountApiModel,
)
