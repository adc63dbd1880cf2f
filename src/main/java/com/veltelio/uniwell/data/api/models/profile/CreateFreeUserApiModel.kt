/*
 * Data class around a single token string, so two instances are equal exactly when their tokens
 * match.
 */
package com.veltelio.uniwell.data.api.models.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateFreeUserApiModel(
    @Json(name = "token") val token: String
)
