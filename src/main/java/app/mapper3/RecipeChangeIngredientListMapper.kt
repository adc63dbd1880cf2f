/*
 * Maps each ingredient in a page through the single-item mapper, keeping source order; an empty
 * page yields an empty list.
 */
package app.mapper3

import app.meal.RecipeChangeIngredient
import com.veltelio.uniwell.data.api.models.mealplan.RecipeChangeIngredientApiModel

class RecipeChangeIngredientListMapper(
    private val recipeChangeIngredientMapper: RecipeChangeIngredientMapper
) : PagedResponseMapper<RecipeChangeIngredientApiModel, RecipeChangeIngredient>() {

    override fun mapItems(source: List<RecipeChangeIngredientApiModel>): List<RecipeChangeIngredient> =
        source.map { recipeChangeIngredientMapper.mapIngredient(it) }
}
