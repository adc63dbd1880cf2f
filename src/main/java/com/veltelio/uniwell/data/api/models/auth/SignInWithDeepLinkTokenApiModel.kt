/*
 * Request body with one required string, token, serialized by a generated Moshi adapter.
 */
package com.veltelio.uniwell.data.api.models.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SignInWithDeepLinkTokenApiModel(
    @Json(name = "token")
    val token: String
)
