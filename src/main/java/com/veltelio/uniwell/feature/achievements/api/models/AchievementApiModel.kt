/*
 * Describes one achievement as Moshi reads it from JSON, with nested progress and button objects.
 * Non-null properties must be present, while the nullable animation, entityId, progress and button
 * read as null when absent.
 */
package com.veltelio.uniwell.feature.achievements.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AchievementApiModel(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String,
    @Json(name = "description") val description: String,
    @Json(name = "image") val image: String,
    @Json(name = "animation") val animation: String?,
    @Json(name = "status") val status: Status,
    @Json(name = "entityId") val entityId: Int?,
    @Json(name = "progress") val progress: Progress?,
    @Json(name = "button") val button: Button?
) {
    enum class Status { InProgress, Completed, Closed, Seen, Unknown }

    /**
     * Step counts as sent, e.g. 3 completed of 5 total; nothing here keeps completedSteps within
     * totalSteps.
     */
    @JsonClass(generateAdapter = true)
    class Progress(
        @Json(name = "totalSteps") val totalSteps: Int,
        @Json(name = "completedSteps") val completedSteps: Int
    )

    @JsonClass(generateAdapter = true)
    class Button(
        @Json(name = "title") val title: String,
        @Json(name = "url") val url: String
    )
}
