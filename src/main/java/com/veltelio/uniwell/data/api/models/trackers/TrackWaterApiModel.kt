/*
 * Water entry pairing a date string with a volume given as an AmountApiModel.
 */
package com.veltelio.uniwell.data.api.models.trackers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.veltelio.uniwell.data.api.models.common.AmountApiModel

@JsonClass(generateAdapter = true)
class TrackWaterApiModel(
    @Json(name = "date") val date: String,
    @Json(name = "volume") val volume: AmountApiModel
)
