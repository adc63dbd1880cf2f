/*
 * Links an eating group id to a favorite group id, which defaults to "FAVORITE_MEALS".
 */
package app.meal.ids

public class EatingGroupRelation(
    public val eatingGroupId: String,
    public val favoriteGroupId: String = "FAVORITE_MEALS",
)
