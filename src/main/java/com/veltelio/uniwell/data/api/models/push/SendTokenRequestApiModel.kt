/*
 * Moshi-serialized model with a single required, non-null token string.
 */
package com.veltelio.uniwell.data.api.models.push

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SendTokenRequestApiModel(
    @Json(name = "token") val token: String,
)
