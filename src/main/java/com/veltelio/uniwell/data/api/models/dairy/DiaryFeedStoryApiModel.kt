/*
 * Moshi model of one diary feed story. The JSON key "id" fills storyId and "type" fills storyType.
 * progress and media are required and non-nullable. The text fields, the colour and the three
 * target ids may be absent or null.
 */
package com.veltelio.uniwell.data.api.models.dairy

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One story of the diary feed; the id fields point at the article, lesson or quote it shows.
 */
@JsonClass(generateAdapter = true)
data class DiaryFeedStoryApiModel(
    @Json(name = "id") val storyId: String,
    @Json(name = "internalId") val internalId: String?,
    @Json(name = "type") val storyType: StoryType,
    @Json(name = "progress") val progress: Float,
    @Json(name = "title") val title: String?,
    @Json(name = "subtitle") val subtitle: String?,
    @Json(name = "minimizedTitle") val minimizedTitle: String?,
    @Json(name = "articleId") val articleId: String?,
    @Json(name = "lessonId") val lessonId: String?,
    @Json(name = "quoteId") val quoteId: String?,
    @Json(name = "backgroundColor") val backgroundColor: String?,
    @Json(name = "media") val media: Map<String, String>
) {
    /**
     * Each type except Unknown has a lowercase JSON name. Unknown has none, so it is read only
     * from the literal string "Unknown".
     */
    enum class StoryType {
        @Json(name = "article") Article,
        @Json(name = "lesson") Lesson,
        @Json(name = "quote") Quote,
        @Json(name = "video") Video,
        Unknown
    }
}
