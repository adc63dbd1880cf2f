/*
 * Pairs a workout id with the analytics names for the workout and for its type.
 */
package app.workout.entities

data class Workout2ExtendedEntity(
    val workoutId: String,
    val analyticsName: String,
    val typeAnalyticsName: String
)
