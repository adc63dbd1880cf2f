/*
 * Holds one required token string read from the JSON key "token".
 */
package com.veltelio.uniwell.data.api.models.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IterableJWTTokenApiModel(
    @Json(name = "token")
    val token: String
)
