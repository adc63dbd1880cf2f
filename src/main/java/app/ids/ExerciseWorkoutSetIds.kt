/*
 * Pairs an exercise id with a workout set id, both strings.
 */
package app.ids

public class ExerciseWorkoutSetIds(
  public val exerciseId: String,
  public val workoutSetId: String,
)
