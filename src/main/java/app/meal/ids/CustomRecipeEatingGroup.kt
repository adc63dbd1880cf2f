/*
 * Holds two string ids that link a custom recipe to an eating group.
 */
package app.meal.ids

public class CustomRecipeEatingGroup(
    public val customRecipeId: String,
    public val eatingGroupId: String,
)
