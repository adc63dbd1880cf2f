/*
 * Response to starting a conversation, holding the required new conversation id under
 * conversationId.
 */
package com.veltelio.uniwell.feature.consultation.conversation.um.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StartConversationResponseApiModel(
    @Json(name = "conversationId") val conversationId: String
)
