/*
 * Removes one ingredient from the recipe edit view model, which is the reference's bound receiver,
 * when invoked with an EditIngredientModel. The removal records a DeleteIngredient alert for that
 * ingredient id, drops the entry from the ingredients list and then calls applyIngredientEdit with
 * null.
 */
package app.recipe.ui

import app.recipe.model.EditIngredientModel
import recipe.viewmodel.RecipeEditViewModel
import com.veltelio.uniwell.presentation.recipe.models.RecipeAlertType
import kotlin.jvm.internal.FunctionReferenceImpl

// Function reference that removes an ingredient from the bound view model.
class IngredientRemoveFunction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val editIngredientModel = p1 as EditIngredientModel
        val recipeEditViewModel = receiver as RecipeEditViewModel
        val ingredients = recipeEditViewModel.ingredients
        val index = RecipeEditViewModel.indexOfIngredient(editIngredientModel.ingredientId, ingredients)
        // When indexOfIngredient returns null, nothing is tracked, removed or applied, and invoke
        // still returns Unit.
        if (index != null) {
            val position = index.toInt()
            recipeEditViewModel.trackIngredientAlert(editIngredientModel.ingredientId, RecipeAlertType.DeleteIngredient)
            ingredients.removeAt(position)
            recipeEditViewModel.applyIngredientEdit(null)
        }
        return Unit
    }
}
