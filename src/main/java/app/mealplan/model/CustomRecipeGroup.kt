/*
 * Groups a meal with the custom recipe drafts attached to it.
 */
package app.mealplan.model

import app.meal.Meal

class CustomRecipeGroup(
    val entity: Meal,
    val customRecipeList: List<CustomRecipeDraft>,
)
