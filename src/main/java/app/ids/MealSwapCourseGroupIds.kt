/*
 * Holds three string ids: a meal, a swap course and a meal group.
 */
package app.ids

public class MealSwapCourseGroupIds(
  public val mealId: String,
  public val swapCourseId: String,
  public val mealGroupId: String,
)
