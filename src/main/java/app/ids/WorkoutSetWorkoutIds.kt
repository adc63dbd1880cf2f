/*
 * Pairs a workout set id with a workout id, both strings.
 */
package app.ids

public class WorkoutSetWorkoutIds(
  public val workoutSetId: String,
  public val workoutId: String,
)
