/*
 * Request body sending a user's email together with a debug-mode flag, serialized by a
 * Moshi-generated adapter.
 */
package com.veltelio.uniwell.data.api.models.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CheckOrCreateUserBodyApiModel(
    @Json(name = "email") val email: String,
    @Json(name = "debugMode") val debugMode: Boolean
)
