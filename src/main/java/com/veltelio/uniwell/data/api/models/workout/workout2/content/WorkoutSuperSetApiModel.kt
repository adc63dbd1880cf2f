/*
 * Describes a super-set entry with type "SUPER_SET": a name, a string id, a set count, and a list
 * of rounds that each group playing items under their own type string.
 */
package com.veltelio.uniwell.data.api.models.workout.workout2.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.veltelio.uniwell.data.api.models.workout.workout2.playin.WorkoutPlayingItemApiModel

@JsonClass(generateAdapter = true)
class WorkoutSuperSetApiModel(
    @Json(name = "calculationId") calculationId: String,
    @Json(name = "duration") durationSec: Int,
    @Json(name = "name") val name: String,
    @Json(name = "sets") val sets: Int,
    @Json(name = "content") val content: List<Round>,
    @Json(name = "id") val id: String,
) : WorkoutContentApiModel(type = "SUPER_SET", calculationId = calculationId, durationSec = durationSec) {

    /**
     * Has its own generated adapter, so each round inside "content" is parsed field by field like
     * the outer model.
     */
    @JsonClass(generateAdapter = true)
    class Round(
        @Json(name = "type") val type: String,
        @Json(name = "content") val content: List<WorkoutPlayingItemApiModel>,
    )
}
