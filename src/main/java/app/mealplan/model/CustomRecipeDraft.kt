/*
 * Mutable holder pairing a custom recipe with its ingredients; reading either field before it is
 * set throws.
 */
package app.mealplan.model

import app.compound.IngredientCompoundEntity
import app.ingredients.model.CustomRecipeEntity

class CustomRecipeDraft {
    lateinit var recipe: CustomRecipeEntity
    lateinit var ingredients: List<IngredientCompoundEntity>
}
