/*
 * Declares the chat message kinds as a sealed hierarchy. Each subclass passes its fixed type
 * string to the base class and has Moshi generate an adapter for it. Each subclass carries a
 * payload and an actions list that defaults to empty when absent.
 */
package com.veltelio.uniwell.data.chat.model

import com.veltelio.uniwell.data.api.models.workout.workout2.playin.ExercisePlayingItemApiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The type argument is a plain constructor parameter, not a property, so subclass instances do not
 * store it.
 */
sealed class ChatMessageModel(
    @Json(name = "type")
    type: String,
) {
    @JsonClass(generateAdapter = true)
    class ChatMessageText(
        @Json(name = "payload")
        val payload: Payload,
        @Json(name = "actions")
        val actions: List<ChatActionApiModel> = emptyList(),
    ) : ChatMessageModel("text") {
        @JsonClass(generateAdapter = true)
        class Payload(
            @Json(name = "value")
            val text: String,
        )
    }

    @JsonClass(generateAdapter = true)
    class ChatMessageTextList(
        @Json(name = "payload")
        val payload: Payload,
        @Json(name = "actions")
        val actions: List<ChatActionApiModel> = emptyList(),
    ) : ChatMessageModel("text-list") {
        /**
         * items defaults to an empty list, so a text-list payload that has only label still
         * parses.
         */
        @JsonClass(generateAdapter = true)
        class Payload(
            @Json(name = "label")
            val label: String,
            @Json(name = "items")
            val items: List<String> = emptyList(),
        )
    }

    @JsonClass(generateAdapter = true)
    class ChatMessageTimer(
        @Json(name = "payload")
        val payload: Payload,
        @Json(name = "actions")
        val actions: List<ChatActionApiModel> = emptyList(),
    ) : ChatMessageModel("timer") {
        @JsonClass(generateAdapter = true)
        class Payload(
            @Json(name = "label")
            val label: String,
        )
    }

    /**
     * Uses the workout playback model as its payload type, so the JSON shape of payload follows
     * that model.
     */
    @JsonClass(generateAdapter = true)
    class ChatMessageExerciseVideo(
        @Json(name = "payload")
        val payload: ExercisePlayingItemApiModel,
        @Json(name = "actions")
        val actions: List<ChatActionApiModel> = emptyList(),
    ) : ChatMessageModel("exercise-video")
}
