/*
 * Declares the six-field lesson summary that LessonShortApiModelJsonAdapter reads and writes.
 */
package com.veltelio.uniwell.data.api.models.learn.courses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is non-null and has no default, so the adapter requires each key to be present in
 * the JSON.
 */
@JsonClass(generateAdapter = true)
class LessonShortApiModel(
    @Json(name = "id") val id: String,
    @Json(name = "courseId") val courseId: String,
    @Json(name = "title") val title: String,
    @Json(name = "media") val media: Map<String, String>,
    @Json(name = "progress") val progress: Int,
    @Json(name = "durationSeconds") val durationSeconds: Int
)
