/*
 * Holds lists of workouts grouped under string keys, read from a required items object.
 */
package com.veltelio.uniwell.data.api.models.workout

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ExploreFeedApiModel(
    @Json(name = "items")
    val items: Map<String, List<WorkoutApiModel>>,
)
