/*
 * Holds a chat action name plus optional untyped context and payload, both defaulting to null.
 */
package com.veltelio.uniwell.data.api.models.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ChatActionApiModel(
    @Json(name = "action") val action: String,
    @Json(name = "context") val context: Any? = null,
    @Json(name = "payload") val payload: Any? = null,
)
