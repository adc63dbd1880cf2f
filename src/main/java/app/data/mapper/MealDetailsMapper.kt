package app.data.mapper

import mapping.Mapper
import app.model5.Amount
import units.UnitSystemManager
import app.ingredients.model.IngredientKind
import app.mapper3.IngredientEntityToModelMapper
import app.meal.CustomRecipeDetails
import app.mealplan.model.CustomRecipeDraft

/**
 * Turns a stored custom recipe into recipe details, with amounts converted for the current unit
 * system.
 */
class MealDetailsMapper(
    private val unitSystemManager: UnitSystemManager,
    private val ingredientMapper: IngredientEntityToModelMapper,
) : Mapper<CustomRecipeDraft, CustomRecipeDetails>() {

    override fun map(from: CustomRecipeDraft): CustomRecipeDetails = from.run {
        // Ingredients of any kind other than Essential or Taste appear in neither list.
        val essentials =
            ingredients.filter { it.ingredient.type == IngredientKind.Essential }

        val tastes = ingredients.filter { it.ingredient.type == IngredientKind.Taste }

        CustomRecipeDetails(
            id = entity.recipeId ?: "",
            customRecipeId = entity.customRecipeId,
            name = entity.recipeName,
            calories = unitSystemManager.createAmount(
                entity.caloriesAmount,
                entity.caloriesAmountType.toAmountUnit(),
                null,
            ),
            cookingTime = unitSystemManager.createAmount(
                entity.cookingTime,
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
            imageUrl = entity.image,
            preparationSteps = entity.preparationSteps,
            rating = entity.userRating,
            isFavorite = entity.isFavorite,
            essentialIngredients = ingredientMapper.mapList(essentials),
            tasteIngredients = ingredientMapper.mapList(tastes),
        )
    }
}
