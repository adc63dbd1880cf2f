/*
 * Holds a course's total and completed lesson counts and its next lesson id, all required, as read
 * from and written to JSON.
 */
package com.veltelio.uniwell.data.api.models.learn.courses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CourseProgressApiModel(
    @Json(name = "total") val total: Int,
    @Json(name = "completed") val completed: Int,
    @Json(name = "nextLessonId") val nextLessonId: String
)
