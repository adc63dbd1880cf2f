/*
 * Maps a custom recipe draft to CustomRecipeDetails. Ingredients are split by kind, with input
 * order kept, and each group is converted by the injected ingredient mapper. Calories, macros and
 * cooking time become Amounts through UnitSystemManager.
 */
package app.data.mapper

import mapping.Mapper
import app.model5.Amount
import units.UnitSystemManager
import app.ingredients.model.Ingredient.IngredientKind
import app.mapper3.IngredientEntityToModelMapper
import app.meal.CustomRecipeDetails
import app.mealplan.model.CustomRecipeDraft

class MealDetailsMapper(
    private val unitSystemManager: UnitSystemManager,
    private val ingredientMapper: IngredientEntityToModelMapper,
) : Mapper<CustomRecipeDraft, CustomRecipeDetails>() {

    /**
     * Example: a draft with ingredients E1 (essential), T1 (taste) and E2 (essential) yields
     * essentials [E1, E2] and tastes [T1].
     */
    override fun map(from: CustomRecipeDraft): CustomRecipeDetails = from.run {
        // Filtering keeps input order and any repeated entries, unlike the id-keyed grouping in
        // FavoriteQuariRixMapper. Ingredients of other kinds end up in neither list.
        val essentials =
            ingredients.filter { it.ingredient.type == IngredientKind.Essential }

        val tastes = ingredients.filter { it.ingredient.type == IngredientKind.Taste }

        // A draft whose recipe id is null yields an empty courseId rather than failing. Each
        // createAmount call passes null as its third argument, and cookingTime is converted to
        // Float with the Duration unit.
        CustomRecipeDetails(
            courseId = recipe.id ?: "",
            customRecipeId = recipe.customRecipeId,
            name = recipe.name,
            calories = unitSystemManager.createAmount(
                recipe.caloriesAmount,
                recipe.caloriesAmountType.toAmountUnit(),
                null,
            ),
            cookingTime = unitSystemManager.createAmount(
                recipe.cookingTime.toFloat(),
                Amount.AmountUnit.Duration,
                null,
            ),
            proteins = unitSystemManager.createAmount(
                recipe.proteinsAmount,
                recipe.proteinsAmountType.toAmountUnit(),
                null,
            ),
            carbs = unitSystemManager.createAmount(
                recipe.carbsAmount,
                recipe.carbsAmountType.toAmountUnit(),
                null,
            ),
            fats = unitSystemManager.createAmount(
                recipe.fatsAmount,
                recipe.fatsAmountType.toAmountUnit(),
                null,
            ),
            image = recipe.image,
            preparationSteps = recipe.preparationSteps,
            userRating = recipe.userRating,
            isFavorite = recipe.isFavorite,
            essentialsIngredients = ArrayList(ingredientMapper.mapList(essentials)),
            tasteIngredients = ArrayList(ingredientMapper.mapList(tastes)),
        )
    }
}
