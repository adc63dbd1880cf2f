/*
 * Pairs a favorite course id with a meal label id, both strings.
 */
package app.ids

public class FavoriteCourseMealLabelIds(
  public val favoriteCourseId: String,
  public val mealLabelId: String,
)
