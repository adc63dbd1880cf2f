/*
 * Holds one weight history entry mapped to JSON by a generated Moshi adapter; the JSON key
 * revisionDate fills the date property.
 */
package com.veltelio.uniwell.data.api.models.profile

import com.veltelio.uniwell.data.api.models.common.AmountApiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class WeightHistoryRecordApiModel(
    @Json(name = "id")
    val id: String,
    @Json(name = "revisionDate")
    val date: String,
    @Json(name = "weight")
    val weight: AmountApiModel,
    @Json(name = "isEssential")
    val isEssential: Boolean,
    @Json(name = "isStarting")
    val isStarting: Boolean?
)
