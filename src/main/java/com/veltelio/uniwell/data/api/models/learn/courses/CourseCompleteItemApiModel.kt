/*
 * Closed set of item shapes: Share and Lesson each wrap one required item, Completed carries no
 * data, and Empty is a single shared instance. Each subclass passes its own fixed tag to the base
 * constructor, which keeps it as a parameter, not a property.
 */
package com.veltelio.uniwell.data.api.models.learn.courses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class CourseCompleteItemApiModel(
    @Json(name = "type")
    type: String
) {
    @JsonClass(generateAdapter = true)
    class Share(
        @Json(name = "item")
        val item: ShareItemApiModel
    ) : CourseCompleteItemApiModel("SHARE")

    @JsonClass(generateAdapter = true)
    class Lesson(
        @Json(name = "item")
        val item: LessonShortApiModel
    ) : CourseCompleteItemApiModel("LESSON")

    @JsonClass(generateAdapter = true)
    class Completed() : CourseCompleteItemApiModel("COMPLETED")

    object Empty : CourseCompleteItemApiModel("")
}
