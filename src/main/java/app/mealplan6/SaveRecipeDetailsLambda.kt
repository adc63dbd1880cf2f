/*
 * Caches one meal's details locally. It maps the API model onto a QuariRixUpsertData row and
 * upserts it, then stores the meal's essential ingredients, its to-your-taste ingredients and its
 * preparation steps through MealPlanLocalDataSource. All of these writes key on details.id. The
 * details are fixed when the lambda is built, and calling invoke performs the writes in sequence.
 */
package app.mealplan6

import app.ingredients.model.Ingredient.IngredientKind
import app.mapper2.toNullableAmountUnit
import quaririx.QuariRixUpsertData
import com.veltelio.uniwell.data.api.models.mealplan.MealDetailsApiModel

class SaveRecipeDetailsLambda(
    private val dataSource: MealPlanLocalDataSource,
    private val details: MealDetailsApiModel
) {

    /**
     * The course row is written before the ingredients and steps. Each nutrient amount is split
     * into its value and a unit, which toNullableAmountUnit may return as null.
     */
    suspend operator fun invoke(){
        // customRecipeId stays null when absent and is otherwise stored as its string form.
        // hasSwaps is always stored as true.
        val data = QuariRixUpsertData(
            id = details.id,
            courseId = details.courseId,
            customRecipeId = details.customRecipeId?.toString(),
            mealId = details.alteTor.name,
            name = details.dishName,
            imageUrl = details.media?.imageUrl,
            caloriesAmount = details.caloriesAmount.value,
            caloriesAmountType = details.caloriesAmount.type.toNullableAmountUnit(),
            cookingTime = details.cookingTime,
            proteinsAmount = details.proteinsAmount.value,
            proteinsAmountType = details.proteinsAmount.type.toNullableAmountUnit(),
            carbsAmount = details.carbsAmount.value,
            carbsAmountType = details.carbsAmount.type.toNullableAmountUnit(),
            fatsAmount = details.fatsAmount.value,
            fatsAmountType = details.fatsAmount.type.toNullableAmountUnit(),
            isTracked = details.isTracked,
            isFavorite = details.isFavorite,
            eatingTime = details.reminder?.time,
            userRating = details.userRating?.rating,
            hasSwaps = true,
            portion = details.portion
        )
        dataSource.quariRixDao.upsertQuariRix(data)

        dataSource.ingredientsDao.getMealPlanByDate(details.id)

        // Both ingredient groups are saved under the same meal id and are told apart only by their
        // IngredientKind.
        dataSource.saveIngredients(
            details.essentialIngredients,
            details.id,
            IngredientKind.Essential
        )

        dataSource.saveIngredients(
            details.toYourTasteIngredients,
            details.id,
            IngredientKind.Taste
        )

        // The steps are taken from the full details model rather than from a separate list.
        dataSource.savePreparationSteps(details)
    }

}
