/*
 * Converts a stored course, together with its ingredients and preparation steps, into the
 * QuariRixDetails display model. Every quantity goes through the caller's getAmount function: the
 * course's calories, macros and cooking time, and each ingredient's amounts. Unit handling
 * therefore stays with the caller.
 */
package app.data.mapper

import app.compound.IngredientCompoundEntity
import app.model5.Amount
import app.model5.Ingredient
import app.ingredients.model.IngredientKind
import app.meal.QuariRixDetails
import app.meal.PreparationStep
import app.mealplan.model.QuariRixWithIngredients
import java.time.LocalTime

fun QuariRixWithIngredients.toCourseModel(
    getAmount: (Float, Amount.AmountUnit) -> Amount,
): QuariRixDetails {
    // One lambda serves both ingredient lists, so taste and essential entries get the same
    // getAmount conversion. Ingredients of any other kind appear in neither list.
    val mapIngredient: (IngredientCompoundEntity) -> Ingredient = { it.toIngredientModel(getAmount) }
    // A null eatingTime stays null. A non-null eatingTime must be an ISO local time such as
    // "08:30", or LocalTime.parse throws. cookingTime is stored as a whole number and becomes a
    // Float with the Duration unit. nutritionMarkers is always empty here.
    return QuariRixDetails(
        id = quariRix.id,
        quariRixId = quariRix.courseId,
        customRecipeId = quariRix.customRecipeId,
        name = quariRix.name,
        calories = getAmount(quariRix.caloriesAmount, quariRix.caloriesAmountType.toAmountUnit()),
        cookingTime = getAmount(quariRix.cookingTime.toFloat(), Amount.AmountUnit.Duration),
        proteins = getAmount(quariRix.proteinsAmount, quariRix.proteinsAmountType.toAmountUnit()),
        carbs = getAmount(quariRix.carbsAmount, quariRix.carbsAmountType.toAmountUnit()),
        fats = getAmount(quariRix.fatsAmount, quariRix.fatsAmountType.toAmountUnit()),
        imageUrl = quariRix.imageUrl,
        dayId = quariRix.dayId,
        mealId = quariRix.mealId,
        eatingTime = quariRix.eatingTime?.let { LocalTime.parse(it) },
        preparationSteps = preparationSteps.map {
            // Steps keep the order of the stored list. sortOrder is copied into each step but is
            // not used to sort.
            PreparationStep(
                it.sortOrder,
                it.description,
                it.note,
            )
        },
        rating = quariRix.userRating,
        isTracked = quariRix.isTracked,
        isFavorite = quariRix.isFavorite,
        tasteIngredients = ingredients.filter { it.ingredient.type == IngredientKind.Taste }
            .map(mapIngredient),
        essentialIngredients = ingredients.filter { it.ingredient.type == IngredientKind.Essential }
            .map(mapIngredient),
        nutritionMarkers = listOf(),
        subName = quariRix.subName,
        portion = quariRix.portion,
    )
}
