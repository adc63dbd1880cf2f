package com.veltelio.uniwell.data.api.models.push

import moshi.Json
import moshi.JsonClass

/**
 * The token is the only field and is required and non-null.
 */
@JsonClass(generateAdapter = true)
class SendTokenRequestApiModel(
    @Json(name = "token") val token: String,
)
