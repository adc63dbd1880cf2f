package com.veltelio.uniwell.data.api.models.workout.workout2.content

/**
 * Passes the code, label and duration in seconds straight through to WorkoutContentApiModel without adding fields.
 */
class BasicWorkoutContentModel(
    code: String,
    label: String,
    levelId: Int,
    seconds: Int
) : WorkoutContentApiModel(code, label, seconds)
