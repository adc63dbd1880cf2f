/*
 * Holds one piece of reminder content: a title, body and push id, all required, plus an optional
 * deep link, each read from the JSON key of the same name.
 */
package com.veltelio.uniwell.data.api.models.reminders

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReminderContentApiModel(
    @Json(name = "title") val title: String,
    @Json(name = "body") val body: String,
    @Json(name = "pushId") val pushId: String,
    @Json(name = "deepLink") val deepLink: String?
)
