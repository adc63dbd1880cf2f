/*
 * Holds what a recipe details screen shows: name, image, favorite and tracked flags, rating,
 * times, macro amounts, steps and two ingredient lists, with a secondary constructor and two
 * derived members.
 */
package app.recipe.model

import app.login.DispatchingAction
import app.model5.Amount
import app.model5.Ingredient
import java.time.LocalTime

data class RecipeDetailsUiModel(
  val name: String,
  val imageUrl: String?,
  val customRecipeId: String?,
  val isFavorite: Boolean,
  val isTracked: Boolean,
  val userRating: Int?,
  val eatingTime: LocalTime?,
  val cookingTime: Amount,
  val calories: Amount,
  val proteins: Amount,
  val carbs: Amount,
  val fats: Amount,
  val preparationSteps: List<String>,
  val essentialsIngredients: List<Ingredient>,
  val tasteIngredients: List<Ingredient>,
) {

  /**
   * Takes its arguments in a different order, always sets isTracked to false and leaves eatingTime
   * null.
   */
  constructor(
    userRating: Int?,
    name: String,
    imageUrl: String?,
    customRecipeId: String?,
    essentialsIngredients: ArrayList<Ingredient>,
    tasteIngredients: ArrayList<Ingredient>,
    preparationSteps: List<String>,
    cookingTime: Amount,
    calories: Amount,
    proteins: Amount,
    carbs: Amount,
    fats: Amount,
    isFavorite: Boolean,
  ) : this(
    name,
    imageUrl,
    customRecipeId,
    isFavorite,
    false,
    userRating,
    null,
    cookingTime,
    calories,
    proteins,
    carbs,
    fats,
    preparationSteps,
    essentialsIngredients,
    tasteIngredients
  )

  val details by lazy(DispatchingAction(this, 6))

  /**
   * False when customRecipeId is null, empty or only whitespace.
   */
  val hasCustomRecipeId = customRecipeId.isNullOrBlank().not()
}
