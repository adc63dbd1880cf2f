/*
 * Holds a required token string and a required ProfileApiModel, which is read from and written to
 * the JSON name userProfile.
 */
package com.veltelio.uniwell.data.api.models.auth

import com.veltelio.uniwell.data.api.models.profile.ProfileApiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserTokenApiModel(
    @Json(name = "token")
    val token: String,
    @Json(name = "userProfile")
    val profile: ProfileApiModel
)
