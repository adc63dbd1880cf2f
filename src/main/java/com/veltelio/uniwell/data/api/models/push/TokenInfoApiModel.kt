package com.veltelio.uniwell.data.api.models.push

import xe0.Json
import xe0.JsonClass

/**
 * Both fields are required; missing or null values fail parsing.
 */
@JsonClass(generateAdapter = true)
class TokenInfoApiModel(@Json(name = "token") val token: String,
                        @Json(name = "timezone") val timezone: String)
