/*
 * Bundles a recipe descriptor with the list of meals under it.
 */
package app.mealplan.model

import app.ingredients.model.Meal
import app.ingredients.model.RecipeDescriptor

class EatingGroupMeals(
    val entity: RecipeDescriptor,
    val meals: List<Meal>,
)
