/*
 * Groups three required lists of weight chart points, under the keys month, week and year; an
 * empty list is valid for each.
 */
package com.veltelio.uniwell.data.api.models.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class WeightChartDataApiModel(
    @Json(name = "month") val month: List<WeightChartPointApiModel>,
    @Json(name = "week") val week: List<WeightChartPointApiModel>,
    @Json(name = "year") val year: List<WeightChartPointApiModel>
)
