/*
 * Two Mapper implementations turn stored recipe rows, a favourite course and a custom recipe
 * draft, into the QuariRixDetails the recipe screen shows. Both build amounts with
 * UnitSystemManager.createAmount and a null unit system. Both reuse this package's ofKind to split
 * ingredients into essential and taste lists. The fields that belong only to plan courses get
 * fixed values: empty day and meal ids, an empty subName, portion 1 and isTracked false.
 */
package app.data.local.mapper

import app.data.mapper.toAmountUnit
import app.ingredients.model.Ingredient.IngredientKind
import app.meal.PreparationStep
import app.meal.QuariRixDetails
import app.mealplan.model.CustomRecipeDraft
import app.mealplan.model.MealDetails
import app.model2.MealLabel
import app.model5.Amount
import java.time.LocalTime
import mapping.Mapper
import units.UnitSystemManager

/**
 * A stored favourite course as course details for the recipe screen; a favourite has no plan day,
 * meal or portion of its own.
 */
class FavoriteQuariRixDetailsMapper(
    private val unitSystemManager: UnitSystemManager,
) : Mapper<MealDetails, QuariRixDetails>() {

    /**
     * The favourite's own id serves as both id and courseId. Its labels come from mealLabelList,
     * which the custom recipe mapper leaves empty.
     */
    override fun map(input: MealDetails): QuariRixDetails = with(input.entity) {
        // Steps are stored as plain strings, so their list order sets the numbering: index 0
        // becomes step 1 and index 2 becomes step 3, each with no note.
        QuariRixDetails(
            id = id,
            courseId = id,
            customRecipeId = null,
            name = name,
            calories = unitSystemManager.createAmount(caloriesAmount, caloriesAmountType.toAmountUnit(), null),
            cookingTime = unitSystemManager.createAmount(cookingTime.toFloat(), Amount.AmountUnit.Duration, null),
            proteins = unitSystemManager.createAmount(proteinsAmount, proteinsAmountType.toAmountUnit(), null),
            carbs = unitSystemManager.createAmount(carbsAmount, carbsAmountType.toAmountUnit(), null),
            fats = unitSystemManager.createAmount(fatsAmount, fatsAmountType.toAmountUnit(), null),
            image = imageUrl,
            dayId = "",
            mealId = "",
            eatingTime = eatingTime?.let { LocalTime.parse(it) },
            preparationSteps = preparationSteps.mapIndexed { index, step -> PreparationStep(index + 1, step, null) },
            userRating = userRating,
            isTracked = false,
            isFavorite = isFavorite,
            essentialsIngredients = input.ingredients.ofKind(IngredientKind.Essential, unitSystemManager::createAmount),
            tasteIngredients = input.ingredients.ofKind(IngredientKind.Taste, unitSystemManager::createAmount),
            labelList = input.mealLabelList.map { MealLabel(it.id, it.title) },
            subName = "",
            portion = 1,
        )
    }
}

/** A stored custom recipe as course details for the recipe screen. */
class CustomRecipeDetailsMapper(
    private val unitSystemManager: UnitSystemManager,
) : Mapper<CustomRecipeDraft, QuariRixDetails>() {

    /**
     * A draft may have no id yet; then customRecipeId is used for both id and courseId. For
     * example, a null id with customRecipeId "r1" gives id "r1" and courseId "r1".
     */
    override fun map(input: CustomRecipeDraft): QuariRixDetails = with(input.recipe) {
        // A stored eatingTime must be ISO local-time text, or LocalTime.parse throws. The image is
        // read from the draft's image field, not from an imageUrl.
        QuariRixDetails(
            id = id ?: customRecipeId,
            courseId = id ?: customRecipeId,
            customRecipeId = customRecipeId,
            name = name,
            calories = unitSystemManager.createAmount(caloriesAmount, caloriesAmountType.toAmountUnit(), null),
            cookingTime = unitSystemManager.createAmount(cookingTime.toFloat(), Amount.AmountUnit.Duration, null),
            proteins = unitSystemManager.createAmount(proteinsAmount, proteinsAmountType.toAmountUnit(), null),
            carbs = unitSystemManager.createAmount(carbsAmount, carbsAmountType.toAmountUnit(), null),
            fats = unitSystemManager.createAmount(fatsAmount, fatsAmountType.toAmountUnit(), null),
            image = image,
            dayId = "",
            mealId = "",
            eatingTime = eatingTime?.let { LocalTime.parse(it) },
            preparationSteps = preparationSteps.mapIndexed { index, step -> PreparationStep(index + 1, step, null) },
            userRating = userRating,
            isTracked = false,
            isFavorite = isFavorite,
            essentialsIngredients = input.ingredients.ofKind(IngredientKind.Essential, unitSystemManager::createAmount),
            tasteIngredients = input.ingredients.ofKind(IngredientKind.Taste, unitSystemManager::createAmount),
            labelList = emptyList(),
            subName = "",
            portion = 1,
        )
    }
}
