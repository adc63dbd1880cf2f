/*
 * Pairs a swap course id with a meal label id, both strings.
 */
package app.ids

public class SwapCourseMealLabelIds(
  public val swapCourseId: String,
  public val mealLabelId: String,
)
