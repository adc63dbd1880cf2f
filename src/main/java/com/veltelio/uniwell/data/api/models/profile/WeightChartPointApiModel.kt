/*
 * Represents one chart point: a date string, a weight amount, and the boolean previousPeriod, all
 * three required in the JSON.
 */
package com.veltelio.uniwell.data.api.models.profile

import com.veltelio.uniwell.data.api.models.common.AmountApiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class WeightChartPointApiModel(
    @Json(name = "date") val date: String,
    @Json(name = "weight") val weight: AmountApiModel,
    @Json(name = "previousPeriod") val previousPeriod: Boolean
)
