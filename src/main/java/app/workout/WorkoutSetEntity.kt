/*
 * Holds a calculationId with a duration in seconds and a set count.
 */
package app.workout

data class WorkoutSetEntity(
    val calculationId: String,
    val durationSec: Int,
    val sets: Int
)
