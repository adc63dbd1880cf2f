/*
 * Body holding one required token string; as a data class it compares by that token.
 */
package com.veltelio.uniwell.data.api.models.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefreshTokenApiModel(
    @Json(name = "token")
    val token: String
)
