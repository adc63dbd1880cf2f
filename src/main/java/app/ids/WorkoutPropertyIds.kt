/*
 * Pairs a workout id with a property id; a plain class, not data.
 */
package app.ids

public class WorkoutPropertyIds(
  public val workoutId: String,
  public val propertyId: String,
)
