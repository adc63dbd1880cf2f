/*
 * Pairs a serving id with a tracker food id, both strings.
 */
package app.ids

public class ServingTrackerFoodIds(
  public val servingId: String,
  public val trackerFoodId: String,
)
