package app.recipe.compose

import android.view.View
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.IntSize
import androidx.navigation.fragment.findNavController
import androidx.sqlite.SQLiteConnection
import app.analytics.events2.IngredientSwapSelectedEvent
import app.recipe.model.AmountPortion
import app.recipe.model.IngredientAction
import app.recipe.model.IngredientSectionState
import app.ui.util.pxToDp
import com.veltelio.uniwell.presentation.recipe.dialog.RecipePortionBottomSheet
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeSwapIngredientFragment
import com.veltelio.uniwell.presentation.recipe.models.RecipePortionScreenData
import com.veltelio.uniwell.presentation.recipe.models.RecipeSwapScreenData

/**
 * One shared function object for several lambdas: id picks the body, capture carries the value it
 * closed over, and both casts fail with ClassCastException if the pairing is wrong.
 */
class RecipeActionLambda(val capture: Any?, val id: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when(id){
            0 -> {
                val size = p1 as IntSize
                val captured =  capture as MutableIntState
                // The measured height arrives in pixels and is stored in dp, so readers can use it
                // directly as a dp padding.
                captured.intValue = pxToDp(size.height)
                Unit
            }

            1 -> {
                val connection = p1 as SQLiteConnection
                val superSetId = capture as String
                // The statement is closed in finally so a failed bind or step does not leave it
                // open on the connection.
                val statement = connection.prepare("DELETE FROM exercise_set_to_superset_relation WHERE superset_id=?")
                try {
                    statement.bindText(1, superSetId)
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }

            2 -> {
                // The clicked view is only cast, never used; the click just pops the bottom sheet
                // off the navigation stack.
                p1 as View
                val captured = capture as RecipePortionBottomSheet
                captured.findNavController().popBackStack()
                Unit
            }

            3 -> {
                val id = p1 as String
                val captured = capture as RecipeSwapIngredientFragment
                val values = captured.args.screenData
                val sharedViewModel = captured.viewModel

                fun RecipeSwapScreenData.swapIngredient(ingredientTargetId: String) {
                    val ingredients = sharedViewModel.ingredients
                    // An id not in the list is ignored, leaving selection and state unchanged.
                    val ingredientUIModel =
                        ingredients.firstOrNull { it.id == ingredientTargetId }
                            ?: return
                    // Tapping the selected ingredient again deselects it, so the new value is the
                    // inverse of the current one.
                    val isSelected = !ingredientUIModel.isSelected

                    // Selection is exclusive: all items are cleared first, then only the tapped
                    // one gets the new value.
                    ingredients.forEach { it.isSelected = false }

                    ingredientUIModel.isSelected = isSelected
                    // The same list object is reposted wrapped in a new Section, so observers see
                    // a fresh state value even though the items were mutated in place.
                    sharedViewModel.ingredientsState.value = IngredientSectionState.Section(
                        ingredients
                    )
                    // Analytics and the portion screen fire only on selection, never on
                    // deselection.
                    if (isSelected) {
                        sharedViewModel.analytics.logEvent(
                            IngredientSwapSelectedEvent,
                            mapOf(
                                "ingredientID" to originalIngredientId,
                                "ingredientSwapID" to ingredientUIModel.id,
                                "source" to "nutritionRecommend"
                            )
                        )
                        val action = IngredientAction.Swap(
                            originalIngredientId,
                            ingredientUIModel.id
                        )
                        val info = ingredientUIModel.info
                        val portions = ingredientUIModel.portions
                        val main = portions.main
                        val mainPortion = AmountPortion(main.unit, main.amount, main.weight)
                        val alternative = portions.alternative
                        // An ingredient without an alternative portion passes null, not an empty
                        // portion.
                        val alternativePortion = if (alternative != null) {
                            AmountPortion(alternative.unit, alternative.amount, alternative.weight)
                        } else {
                            null
                        }
                        val unitSystem = sharedViewModel.preferences.unitSystem()
                        sharedViewModel.portionScreenEvent.post(
                            RecipePortionScreenData(
                                courseCalculationId,
                                recipeId,
                                action,
                                main.unit,
                                portionSize,
                                mainPortion,
                                alternativePortion,
                                info.title,
                                originalIngredientId,
                                portionCount,
                                ingredientUIModel.imageUrl,
                                unitSystem,
                                ingredientIndex
                            )
                        )
                    }
                }
                values.swapIngredient(id)
                Unit

            }
            else -> {
                // Any id other than 0 to 3 lands here and forwards the string to the captured
                // callback.
                (capture as (String) -> Unit).invoke(p1 as String)
            }
        }
    }
}
