/*
 * Pairs an exercise set id with a superset id, both strings.
 */
package app.ids

public class ExerciseSupersetIds(
  public val exerciseSetId: String,
  public val supersetId: String,
)
