/*
 * Carries one tag id, which defaults to CUSTOM_RECIPE_MEALS when none is given.
 */
package app.ingredients.model

class CustomRecipeMealsTag(
    val id: String = "CUSTOM_RECIPE_MEALS"
)
