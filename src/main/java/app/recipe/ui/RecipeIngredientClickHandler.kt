/*
 * Suspending callback that opens the recipe options sheet for a tapped ingredient, passing the
 * ingredient name and id from RecipeIngredientOptionsDialogData into ToRecipeOptionsSheetAction.
 */
package app.recipe.ui

import app.recipe.model.RecipeIngredientOptionsDialogData
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeFragment

class RecipeIngredientClickHandler(private val fragment: RecipeFragment) : suspend (RecipeIngredientOptionsDialogData) -> Unit {
   override suspend fun invoke(ingredients: RecipeIngredientOptionsDialogData) {
      this.fragment.navigateTo(ToRecipeOptionsSheetAction(ingredients.ingredientName, ingredients.ingredientId), null);
   }
}
