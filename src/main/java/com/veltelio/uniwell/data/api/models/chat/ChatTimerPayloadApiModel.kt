/*
 * Carries a chat timer's time as a required, non-null integer.
 */
package com.veltelio.uniwell.data.api.models.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ChatTimerPayloadApiModel(
    @Json(name = "time") val time: Int,
)
