/*
 * Holds an exercise swap body with three integer ids and two enums, where oldCalculationId travels
 * as calculationId, newCalculationId as swappedByActivityId, replaceMode as mode and
 * replacedItemType as type.
 */
package com.veltelio.uniwell.data.api.models.workout.swap

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import replacement.ReplacedItemType
import replacement.ReplaceMode

@JsonClass(generateAdapter = true)
data class SwapExerciseBodyApiModel(
    @Json(name = "workoutProgramElementId")
    val workoutProgramElementId: Int,
    @Json(name = "calculationId")
    val oldCalculationId: Int,
    @Json(name = "swappedByActivityId")
    val newCalculationId: Int,
    @Json(name = "mode")
    val replaceMode: ReplaceMode,
    @Json(name = "type")
    val replacedItemType: ReplacedItemType
)
