/*
 * Holds a required token and a user profile that defaults to null when absent.
 */
package com.veltelio.uniwell.data.api.models.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PinVerificationApiModel(
    @Json(name = "token")
    val token: String,

    @Json(name = "userProfile")
    val profile: ProfileApiModel? = null
)
