/*
 * Carries a chat-selected date as a raw, unparsed string under selected_date.
 */
package com.veltelio.uniwell.data.api.models.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ChatDatePayloadApiModel(
    @Json(name = "selected_date") val selectedDate: String,
)
