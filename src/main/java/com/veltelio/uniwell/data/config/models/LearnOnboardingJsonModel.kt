/*
 * Describes a config object holding two required course and lesson id pairs, which Moshi-generated
 * adapters read from and write to JSON.
 */
package com.veltelio.uniwell.data.config.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LearnOnboardingJsonModel(
    @Json(name = "contentToDisplay")
    val contentToDisplay: Content,
    @Json(name = "contentToTrack")
    val contentToTrack: Content,
) {

    /**
     * The JSON keys spell ID in capitals and are mapped here to courseId and lessonId.
     */
    @JsonClass(generateAdapter = true)
    class Content(
        @Json(name = "courseID")
        val courseId: String,
        @Json(name = "lessonID")
        val lessonId: String
    )
}
