/*
 * Moshi-serialized model holding a push token and a timezone string, both non-null.
 */
package com.veltelio.uniwell.data.api.models.push

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PushNotificationsAllowedApiModel(
    @Json(name = "token") val token: String,
    @Json(name = "timezone") val timezone: String,
)
