/*
 * Request body with a required message text and an optional numeric tipId that may be null.
 */
package com.veltelio.uniwell.feature.consultation.conversation.um.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StartConversationBodyApiModel(
    @Json(name = "message") val message: String,
    @Json(name = "tipId") val tipId: Int?
)
