/*
 * A request body that carries one required start date string, sent under the JSON key startDate.
 */
package com.veltelio.uniwell.data.api.models.workout

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ChangeWorkoutsStartDateApiModel(
    @Json(name = "startDate") val startDate: String
)
