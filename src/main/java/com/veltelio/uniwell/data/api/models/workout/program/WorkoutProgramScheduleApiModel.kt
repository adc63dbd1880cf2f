/*
 * Describes the JSON shape of a program schedule. The element and challenge lists are required.
 * The tutorial list and report flag fall back to an empty list and false when their keys are
 * absent.
 */
package com.veltelio.uniwell.data.api.models.workout.program

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.veltelio.uniwell.data.api.models.challenge.ChallengesShortApiModel
import com.veltelio.uniwell.data.api.models.workout.tutorials.VideoTutorialInfoApiModel

@JsonClass(generateAdapter = true)
class WorkoutProgramScheduleApiModel(
    @Json(name = "elements") val elements: List<WorkoutProgramElementApiModel>,
    @Json(name = "challenges") val challenges: List<ChallengesShortApiModel>,
    @Json(name = "videoTutorials") val videoTutorials: List<VideoTutorialInfoApiModel> = emptyList(),
    @Json(name = "hasReport") val hasReport: Boolean = false,
)
