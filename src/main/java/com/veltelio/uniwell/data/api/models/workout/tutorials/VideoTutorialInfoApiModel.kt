/*
 * Holds one video tutorial entry read from JSON. Every field is required and non-null, and each
 * JSON key matches its property name.
 */
package com.veltelio.uniwell.data.api.models.workout.tutorials

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoTutorialInfoApiModel(

    @Json(name = "id")
    val id: Int,
    @Json(name = "image")
    val image: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "duration")
    val duration: Long,
)
