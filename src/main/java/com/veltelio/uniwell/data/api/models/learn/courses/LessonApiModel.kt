/*
 * Describes one lesson as sent by the API. slides and userRating are nullable, and the last five
 * properties default to null when their keys are absent. LessonShortInfoApiModel reads the JSON
 * key id into lessonId, and Rating wraps a single int rating.
 */
package com.veltelio.uniwell.data.api.models.learn.courses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LessonApiModel(
    @Json(name = "id") val id: String,
    @Json(name = "courseId") val courseId: String,
    @Json(name = "title") val title: String,
    @Json(name = "media") val media: Map<String, String>,
    @Json(name = "progress") val progress: Int,
    @Json(name = "durationSeconds") val durationSeconds: Int,
    @Json(name = "slides") val slides: List<SlideApiModel>?,
    @Json(name = "userRating") val userRating: Rating?,
    @Json(name = "nextLesson") val nextLesson: LessonShortInfoApiModel? = null,
    @Json(name = "prevLesson") val prevLesson: LessonShortInfoApiModel? = null,
    @Json(name = "position") val position: Int? = null,
    @Json(name = "totalLessons") val totalLessons: Int? = null,
    @Json(name = "galdaRa") val galdaRa: GaldaRaApiModel? = null
) {

    @JsonClass(generateAdapter = true)
    class LessonShortInfoApiModel(
        @Json(name = "id") val lessonId: String
    )

    @JsonClass(generateAdapter = true)
    class Rating(
        @Json(name = "rating") val rating: Int
    )
}
