/*
 * Request body carrying two required strings, email and pin, serialized by a generated Moshi
 * adapter.
 */
package com.veltelio.uniwell.data.api.models.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SignInApiModel(
    @Json(name = "email")
    val email: String,
    @Json(name = "pin")
    val pin: String
)
