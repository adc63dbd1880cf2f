/*
 * Carries a push token and a timezone string, both required, under the JSON keys token and
 * timezone.
 */
package com.veltelio.uniwell.data.api.models.push

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TokenInfoApiModel(@Json(name = "token") val token: String,
                        @Json(name = "timezone") val timezone: String)
