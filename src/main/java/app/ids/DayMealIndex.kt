/*
 * Holds a day id, a meal id and an integer index together.
 */
package app.ids

public class DayMealIndex(
  public val dayId: String,
  public val mealId: String,
  public val index: Int,
)
