/*
 * Response body with two required strings, token and userUuid, whose Moshi adapter is generated
 * from the annotation.
 */
package com.veltelio.uniwell.data.api.models.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterTempUserResponse(
    @Json(name = "token")
    val token: String,
    @Json(name = "userUuid")
    val userUuid: String,
)
