/*
 * Turns MealDetails into FavoriteQuariRixDetails. Ingredients are first grouped as essential or
 * taste and de-duplicated by ingredient id. Each group then goes through the injected ingredient
 * mapper. Calories, macros and cooking time become Amounts through UnitSystemManager.
 */
package app.data.mapper

import app.compound.IngredientCompoundEntity
import mapping.Mapper
import app.model5.Amount
import units.UnitSystemManager
import app.ingredients.model.Ingredient.IngredientKind
import app.mapper3.IngredientEntityToModelMapper
import app.meal.FavoriteQuariRixDetails
import app.mealplan.model.MealDetails

class FavoriteQuariRixMapper(
    private val unitSystemManager: UnitSystemManager,
    private val ingredientMapper: IngredientEntityToModelMapper,
) : Mapper<MealDetails, FavoriteQuariRixDetails>() {

    /**
     * Example: the ingredients A (essential), B (taste) and A again (essential) yield one
     * essential entry, the later A, and one taste entry, B.
     */
    override fun map(from: MealDetails): FavoriteQuariRixDetails = from.run {
        // Keyed by ingredient id, so a repeated ingredient keeps only its last entry
        val essentialIngredients = HashMap<String, IngredientCompoundEntity>()
        // HashMap keeps no defined order, so the order of the output ingredients need not match
        // the order of the input.
        val tasteIngredients = HashMap<String, IngredientCompoundEntity>()
        ingredients.forEach { compound ->
            val kind = compound.ingredient.type
            val id = compound.ingredient.ingredientId
            // Any kind other than Essential or Taste is dropped, so it appears in neither result
            // list.
            when (kind) {
                IngredientKind.Essential -> essentialIngredients[id] = compound
                IngredientKind.Taste -> tasteIngredients[id] = compound
                else -> Unit
            }
        }
        // Every createAmount call passes null as its third argument. cookingTime is stored as an
        // integer and is converted to Float with the Duration unit.
        FavoriteQuariRixDetails(
            userRating = entity.userRating,
            courseId = entity.id,
            name = entity.name,
            imageUrl = entity.imageUrl,
            essentialsIngredients = ArrayList(ingredientMapper.mapList(essentialIngredients.values.toList())),
            tasteIngredients = ArrayList(ingredientMapper.mapList(tasteIngredients.values.toList())),
            preparationSteps = entity.preparationSteps,
            calories = unitSystemManager.createAmount(
                entity.caloriesAmount,
                entity.caloriesAmountType.toAmountUnit(),
                null,
            ),
            cookingTime = unitSystemManager.createAmount(
                entity.cookingTime.toFloat(),
                Amount.AmountUnit.Duration,
                null,
            ),
            proteins = unitSystemManager.createAmount(
                entity.proteinsAmount,
                entity.proteinsAmountType.toAmountUnit(),
                null,
            ),
            carbs = unitSystemManager.createAmount(
                entity.carbsAmount,
                entity.carbsAmountType.toAmountUnit(),
                null,
            ),
            fats = unitSystemManager.createAmount(
                entity.fatsAmount,
                entity.fatsAmountType.toAmountUnit(),
                null,
            ),
            isFavorite = entity.isFavorite,
        )
    }
}
