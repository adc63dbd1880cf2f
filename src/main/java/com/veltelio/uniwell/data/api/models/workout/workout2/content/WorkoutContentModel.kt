package com.veltelio.uniwell.data.api.models.workout.workout2.content

import app.util2.StringKeyMap
import com.veltelio.uniwell.data.api.models.workout.SetUnits
import com.veltelio.uniwell.data.api.models.base.CategoryApiModel

/**
 * Base for workout content that carries display and timing fields alongside the API fields.
 */
abstract class WorkoutContentModel(
    type: String,
    calculationId: String,
    durationSec: Int,
    val setUnits: SetUnits,
    val name: String,
    val isDark: Boolean,
    val category: CategoryApiModel,
    val id: Int,
    val description: List<String>,
    val workoutAssets: StringKeyMap?,
    val reps: Int
) : WorkoutContentApiModel(
    type,
    calculationId,
    durationSec
)
