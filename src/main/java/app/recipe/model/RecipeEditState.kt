/*
 * Models the recipe edit screen's states; its only state, DefaultState, holds the title field,
 * calories, ingredient rows, cooking steps and their labels.
 */
package app.recipe.model

import app.base.UiText

sealed class RecipeEditState {

  data class DefaultState(
    val titleEditText: EditTextModel,
    val calories: UiText,
    val ingredientsTitle: UiText,
    val ingredientsList: List<EditIngredientModel>,
    val ingredientAddButtonTitle: UiText,
    val cookingTitle: UiText,
    val cookingStepsList: List<EditTextModel>,
    val cookingAddButtonTitle: UiText
  ) : RecipeEditState()
}
