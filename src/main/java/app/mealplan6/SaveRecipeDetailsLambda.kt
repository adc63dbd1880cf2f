package app.mealplan6

import app.mapper2.toNullableAmountUnit
import quaririx.QuariRixUpsertData
import com.veltelio.uniwell.data.api.models.mealplan.MealDetailsApiModel

/**
 * Copies one meal's details from the API model into local storage, then its ingredients and
 * preparation steps.
 */
class SaveRecipeDetailsLambda(
    private val dataSource: MealPlanRepositoryImpl,
    private val details: MealDetailsApiModel
) {

    suspend operator fun invoke(){
        // The course row always has isMainCourse set to true, and each nullable nested field
        // (customRecipeId, media, reminder, userRating) leaves its column null when absent.
        val data = QuariRixUpsertData(
            courseId = details.id,
            mealId = details.courseId,
            recipeId = details.customRecipeId?.toString(),
            mealTiming = details.alteTor.id,
            name = details.dishName,
            image = details.media?.imageUrl,
            calories = details.caloriesAmount.value,
            caloriesAmountUnit = details.caloriesAmount.type.toNullableAmountUnit(),
            cookingTime = details.cookingTime,
            proteins = details.proteinsAmount.value,
            proteinsAmountUnit = details.proteinsAmount.type.toNullableAmountUnit(),
            carbs = details.carbsAmount.value,
            carbsAmountUnit = details.carbsAmount.type.toNullableAmountUnit(),
            fats = details.fatsAmount.value,
            fatsAmountUnit = details.fatsAmount.type.toNullableAmountUnit(),
            isTracked = details.isTracked,
            isFavorite = details.isFavorite,
            reminder = details.reminder?.time,
            userRating = details.userRating?.rating,
            isMainCourse = true,
            portion = details.portion
        )
        // The course row is upserted first, so the ingredient and step writes that follow use the
        // same details.id as their key.
        dataSource.quariRixDao.upsertQuariRix(data)

        // Its return value is discarded.
        dataSource.ingredientsDao.getMealPlanByDate(details.id)

        // Essential and to-your-taste ingredients go through the same helper under the same id and
        // differ only by IngredientKind.
        saveIngredients(
            dataSource,
            details.essentialIngredients,
            details.id,
            IngredientKind.Essential
        )

        saveIngredients(
            dataSource,
            details.toYourTasteIngredients,
            details.id,
            IngredientKind.Taste
        )

        savePreparationSteps(dataSource, details)
    }

}
