/*
 * Holds the timezone string read from the JSON timezone key.
 */
package com.veltelio.uniwell.data.api.models.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TimezoneApiModel(@Json(name = "timezone") val timezone: String)
