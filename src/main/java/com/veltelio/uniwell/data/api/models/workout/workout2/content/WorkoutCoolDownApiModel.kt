/*
 * Declares the cool-down content entry read by a generated Moshi adapter. It declares no
 * properties of its own: every constructor argument, plus the fixed type "COOL_DOWN", goes to the
 * WorkoutContentModel superclass constructor.
 */
package com.veltelio.uniwell.data.api.models.workout.workout2.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.veltelio.uniwell.data.api.models.base.CategoryApiModel

import com.veltelio.uniwell.data.api.models.workout.SetUnits
import app.util2.StringKeyMap

/**
 * Only reps has a default, so JSON without "reps" yields 0. The generated adapter reaches that
 * default through the bitmask constructor. "media" is the only nullable field.
 */
@JsonClass(generateAdapter = true)
class WorkoutCoolDownApiModel(
    @Json(name = "calculationId") calculationId: String,
    @Json(name = "duration") durationSec: Int,
    @Json(name = "setUnits") setUnits: SetUnits,
    @Json(name = "name") name: String,
    @Json(name = "dark") isDark: Boolean,
    @Json(name = "category") category: CategoryApiModel,
    @Json(name = "id") id: Int,
    @Json(name = "description") description: List<String>,
    @Json(name = "media") workoutAssets: StringKeyMap?,
    @Json(name = "reps") reps: Int = 0,
) : WorkoutContentModel(
    type = "COOL_DOWN",
    calculationId = calculationId,
    durationSec = durationSec,
    setUnits = setUnits,
    name = name,
    isDark = isDark,
    category = category,
    id = id,
    description = description,
    workoutAssets = workoutAssets,
    reps = reps,
)
