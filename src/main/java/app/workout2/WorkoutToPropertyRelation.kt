package app.workout2

/**
 * One row of `workout2_workout_to_property_relation`.
 */
data class WorkoutToPropertyRelation(
    val workoutId: String,
    val propertyId: String,
)
