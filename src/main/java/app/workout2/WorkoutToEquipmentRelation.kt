package app.workout2

/**
 * One row of `workout2_workout_to_equipment_relation`.
 */
data class WorkoutToEquipmentRelation(
    val workoutId: String,
    val equipmentId: String,
)
