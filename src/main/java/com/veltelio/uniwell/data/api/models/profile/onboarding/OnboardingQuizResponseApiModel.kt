/*
 * Holds the onboarding quiz reply, which Moshi parses through a generated adapter into a required
 * profile object and a required token string.
 */
package com.veltelio.uniwell.data.api.models.profile.onboarding

import com.veltelio.uniwell.data.api.models.profile.ProfileApiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OnboardingQuizResponseApiModel(
    @Json(name = "profile") val profile: ProfileApiModel,
    @Json(name = "token") val token: String
)
