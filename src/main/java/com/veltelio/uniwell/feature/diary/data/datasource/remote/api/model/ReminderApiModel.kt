/*
 * Holds a reminder's time as the raw string from the JSON "time" key.
 */
package com.veltelio.uniwell.feature.diary.data.datasource.remote.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReminderApiModel(
    @Json(name = "time") val time: String
)
