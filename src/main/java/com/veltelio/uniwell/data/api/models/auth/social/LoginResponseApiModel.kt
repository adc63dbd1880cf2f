/*
 * Holds the login reply decoded from JSON: a required token string and an optional profile that
 * defaults to null.
 */
package com.veltelio.uniwell.data.api.models.auth.social

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.veltelio.uniwell.data.api.models.profile.ProfileApiModel

@JsonClass(generateAdapter = true)
class LoginResponseApiModel(
    @Json(name = "token")
    val token: String,
    @Json(name = "userProfile")
    val profile: ProfileApiModel? = null
)
