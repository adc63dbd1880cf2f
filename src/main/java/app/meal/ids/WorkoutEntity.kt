/*
 * Pairs an eating group id with a custom recipe group id, which defaults to "CUSTOM_RECIPE_MEALS".
 */
package app.meal.ids

public class WorkoutEntity(
    public val eatingGroupId: String,
    public val customRecipeGroupId: String = "CUSTOM_RECIPE_MEALS",
)
