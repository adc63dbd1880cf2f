/*
 * Turns an API recipe change ingredient into its model, converting the numeric id to text and the
 * portion through the portion mapper.
 */
package app.mapper3

import app.meal.RecipeChangeIngredient
import com.veltelio.uniwell.data.api.models.mealplan.RecipeChangeIngredientApiModel
import mapping.Mapper
import units.UnitSystemManager

class RecipeChangeIngredientMapper(
    private val portionMapper: RecipeIngredientPortionMapper,
    private val unitSystemManager: UnitSystemManager
) : Mapper<RecipeChangeIngredientApiModel, RecipeChangeIngredient>() {

    override fun map(from: RecipeChangeIngredientApiModel): RecipeChangeIngredient {
        return mapIngredient(from)
    }

    /**
     * The unit system is read from the manager on each call, so the result carries whichever
     * system is current when mapping runs.
     */
    fun mapIngredient(from: RecipeChangeIngredientApiModel): RecipeChangeIngredient {
        return RecipeChangeIngredient(
            id = from.id.toString(),
            name = from.name,
            imageUrl = from.media?.imageUrl,
            portion = portionMapper.map(from.portion),
            unitSystem = unitSystemManager.unitSystem
        )
    }
}
