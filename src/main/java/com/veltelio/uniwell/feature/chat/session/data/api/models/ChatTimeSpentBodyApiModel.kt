/*
 * Wraps one required integer, which Moshi serializes under the JSON key value.
 */
package com.veltelio.uniwell.feature.chat.session.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatTimeSpentBodyApiModel(
   @Json(name = "value")
   val value: Int
)
