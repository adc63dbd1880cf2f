package com.veltelio.uniwell.data.api.models.auth.social

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Body of the social sign-in and sign-up calls: the provider and the token it issued.
 */
@JsonClass(generateAdapter = true)
data class SocialLoginApiModel(
    @Json(name = "provider") val provider: Provider,
    @Json(name = "token") val token: String
) {
    enum class Provider {
        @Json(name = "google") Google,
        @Json(name = "facebook") Facebook
    }
}
