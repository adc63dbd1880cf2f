/*
 * Pairs a workout id with an equipment id; a plain class, not data.
 */
package app.ids

public class WorkoutEquipmentIds(
  public val workoutId: String,
  public val equipmentId: String,
)
