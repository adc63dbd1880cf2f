/*
 * Carries a conversation's id, mapped to and from the JSON field named id.
 */
package com.veltelio.uniwell.feature.consultation.conversation.um.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConversationApiModel(
    @Json(name = "id") val id: String
)
