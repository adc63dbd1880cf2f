/*
 * Declares the warm-up workout item that Moshi parses through a generated adapter, passing every
 * field to WorkoutContentModel with the string WARM_UP as the first argument. Only reps has a
 * default, which is 0, and only workoutAssets may be null.
 */
package com.veltelio.uniwell.data.api.models.workout.workout2.content

import com.veltelio.uniwell.data.api.models.workout.SetUnits
import app.util2.StringKeyMap
import com.veltelio.uniwell.data.api.models.base.CategoryApiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter makes Moshi use WorkoutWarmUpApiModelJsonAdapter instead of reflecting over the
 * class.
 */
@JsonClass(generateAdapter = true)
class WorkoutWarmUpApiModel(
    @Json(name = "calculationId") calculationId: String,
    @Json(name = "duration") durationSec: Int,
    @Json(name = "setUnits") setUnits: SetUnits,
    @Json(name = "name") name: String,
    @Json(name = "dark") isDark: Boolean,
    @Json(name = "category") category: CategoryApiModel,
    @Json(name = "id") id: Int,
    @Json(name = "description") description: List<String>,
    @Json(name = "media") workoutAssets: StringKeyMap?,
    @Json(name = "reps") reps: Int = 0
) : WorkoutContentModel(
    "WARM_UP",
    calculationId,
    durationSec,
    setUnits,
    name,
    isDark,
    category,
    id,
    description,
    workoutAssets,
    reps
)
