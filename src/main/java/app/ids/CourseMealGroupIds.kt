/*
 * Pairs a course id with a meal group id, both strings, without value equality.
 */
package app.ids

public class CourseMealGroupIds(
  public val courseId: String,
  public val mealGroupId: String,
)
