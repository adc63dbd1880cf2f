/*
 * Describes one learning course as sent by the API, where id, title, media, status and progress
 * must be present and non-null. type, views and audioSupported fall back to null when their keys
 * are absent. description, lessons and shareLink have no default but accept null.
 */
package com.veltelio.uniwell.data.api.models.learn.courses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import status.CompletionStatusKind

@JsonClass(generateAdapter = true)
class LearnCourseApiModel(
    @Json(name = "id") val id: String,
    @Json(name = "type") val type: String? = null,
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String?,
    @Json(name = "media") val media: Map<String, String>,
    @Json(name = "lessons") val lessons: List<LessonShortApiModel>?,
    @Json(name = "shareLink") val shareLink: String?,
    @Json(name = "status") val status: CompletionStatusKind,
    @Json(name = "progress") val progress: CourseProgressApiModel,
    @Json(name = "views") val views: Int? = null,
    @Json(name = "audioSupported") val audioSupported: Boolean? = null
)
