package app.mealplan.model

import app.ingredients.model.Meal

/**
 * Groups custom recipe drafts under the meal they belong to.
 */
class CustomRecipeGroup(
    val entity: Meal,
    val customRecipeList: List<CustomRecipeDraft>,
)
