/*
 * Holds four strings, email, name, token and uuid, each required and mapped to a JSON field of the
 * same name.
 */
package com.veltelio.uniwell.feature.intercom.auth.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IntercomAuthApiModel(
    @Json(name = "email") val email: String,
    @Json(name = "name") val name: String,
    @Json(name = "token") val token: String,
    @Json(name = "uuid") val uuid: String
)
