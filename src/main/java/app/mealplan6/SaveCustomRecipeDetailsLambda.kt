/*
 * Suspendable action that stores one custom recipe and its ingredients. The recipe row comes from
 * recipe: image URL, four nutrient values with units, cooking time, ordered step texts, favorite
 * flag and rating. It is inserted through customRecipeDao. The ingredients come from details and
 * are saved under details.customRecipeId, essential ones before to-your-taste ones.
 */
package app.mealplan6

import app.ingredients.model.CustomRecipeEntity
import app.ingredients.model.Ingredient
import app.mapper2.toNullableAmountUnit
import app.meal.PreparationStep
import com.veltelio.uniwell.data.api.models.mealplan.CustomRecipeDetailsApiModel

class SaveCustomRecipeDetailsLambda(
    val dataSource: MealPlanLocalDataSource,
    val recipe: CustomRecipeDetailsApiModel,
    val details: CustomRecipeDetailsApiModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        val customRecipeDao = dataSource.customRecipeDao
        val customRecipeApiModel = recipe
        val media = customRecipeApiModel.media
        // A recipe without media gets an empty image URL instead of null.
        val imageUrl = media?.imageUrl ?: ""
        val caloriesAmount = customRecipeApiModel.caloriesAmount
        // Each nutrient keeps its value and its unit in separate columns; the unit comes from
        // toNullableAmountUnit on the amount's type.
        val caloriesAmountUnit = caloriesAmount.type.toNullableAmountUnit()
        val proteinsAmount = customRecipeApiModel.proteinsAmount
        val proteinsAmountUnit = proteinsAmount.type.toNullableAmountUnit()
        val carbsAmount = customRecipeApiModel.carbsAmount
        val carbsAmountUnit = carbsAmount.type.toNullableAmountUnit()
        val fatsAmount = customRecipeApiModel.fatsAmount
        val fatsAmountUnit = fatsAmount.type.toNullableAmountUnit()
        val preparationSteps = customRecipeApiModel.preparationSteps
        val mapped = preparationSteps.map { step ->
            val position = step.position
            val description = step.description
            val stepImageUrl = step.media?.imageUrl
            PreparationStep(position, description, stepImageUrl)
        }
        // Steps are stored as their descriptions, ordered by position.
        val sortedWith = mapped.sortedWith(compareBy { step -> step.position })
        // Only the texts are kept. For example, steps at positions 2 and 1 become [text of step 1,
        // text of step 2]. Step image URLs are dropped.
        val mapped2 = sortedWith.map { preparationStep -> preparationStep.description }
        val userRatingApiModel = customRecipeApiModel.userRating
        // Null when the recipe has no user rating.
        val rating = userRatingApiModel?.rating

        val customRecipeEntity = CustomRecipeEntity(
            customRecipeApiModel.customRecipeId,
            customRecipeApiModel.id,
            customRecipeApiModel.name,
            imageUrl,
            caloriesAmount.value,
            caloriesAmountUnit,
            customRecipeApiModel.cookingTime,
            proteinsAmount.value,
            proteinsAmountUnit,
            carbsAmount.value,
            carbsAmountUnit,
            fatsAmount.value,
            fatsAmountUnit,
            mapped2,
            customRecipeApiModel.isFavorite,
            userRating = rating
        )
        customRecipeDao.insertCustomRecipe(customRecipeEntity)
        dataSource.ingredientsDao.getMealPlanByDate(details.customRecipeId)
        // Both ingredient saves use details, not recipe, so ingredients follow
        // details.customRecipeId even if the two models differ.
        dataSource.saveIngredients(details.essentialIngredients, details.customRecipeId, Ingredient.IngredientKind.Essential)
        dataSource.saveIngredients(details.toYourTasteIngredients, details.customRecipeId, Ingredient.IngredientKind.Taste)
    }
}
