/*
 * Wraps one required url string read from the JSON key url.
 */
package com.veltelio.uniwell.data.api.models.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SubscriptionUrlApiModel(
    @Json(name = "url")
    val url: String,
)
