/*
 * Request body with an email and a debugMode flag that is false unless given.
 */
package com.veltelio.uniwell.data.api.models.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EmailApiModel(
    @Json(name = "email")
    val email: String,
    @Json(name = "debugMode")
    val debugMode: Boolean = false
)
