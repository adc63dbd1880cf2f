/*
 * Carries the full detail of one course in a meal on a given day: nutrition amounts, timing,
 * preparation steps, user state and ingredients split into essential and taste groups.
 */
package app.meal

import app.model2.MealLabel
import app.model5.Amount
import app.model5.Ingredient
import java.time.LocalTime

data class QuariRixDetails(
    val id: String,
    val courseId: String,
    val customRecipeId: String?,
    val name: String,
    val calories: Amount,
    val cookingTime: Amount,
    val proteins: Amount,
    val carbs: Amount,
    val fats: Amount,
    val image: String?,
    val dayId: String,
    val mealId: String,
    val eatingTime: LocalTime?,
    val preparationSteps: List<PreparationStep>,
    val userRating: Int?,
    val isTracked: Boolean,
    val isFavorite: Boolean,
    val essentialsIngredients: List<Ingredient>,
    val tasteIngredients: List<Ingredient>,
    val labelList: List<MealLabel>,
    val subName: String,
    val portion: Int
) {
    /**
     * Built on first access, with the essentials first and then the taste ingredients, and reused
     * after that; declared outside the constructor, so equals, hashCode and toString ignore it.
     */
    val allIngredients: Lazy<List<Ingredient>> = lazy {
        essentialsIngredients + tasteIngredients
    }
}
