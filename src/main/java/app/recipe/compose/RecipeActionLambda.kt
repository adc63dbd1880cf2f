/*
 * Packs several unrelated one-argument callbacks into one function class, whose behaviour is
 * picked by the integer id given at construction. Each branch casts the stored capture and the
 * incoming argument to the types it expects, so a mismatched pairing fails at the cast. The
 * handled branches return Unit.
 */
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
import com.veltelio.uniwell.presentation.recipe.models.RecipePortionScreenData
import com.veltelio.uniwell.presentation.recipe.models.RecipeSwapScreenData

/**
 * The capture's type must match what the chosen id's branch casts it to; one class covers a size
 * listener, a database delete, a back-stack pop and a plain String callback.
 */
class RecipeActionLambda(val capture: Any?, val id: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Ids other than 0 to 3 all fall through to treating the capture as a callback taking a
        // String.
        return when(id){
            0 -> {
                val size = p1 as IntSize
                val captured =  capture as MutableIntState
                // Writing the state notifies any composable that reads it, so a layout using this
                // height recomposes after a size change.
                captured.intValue = pxToDp(size.height)
                Unit
            }

            1 -> {
                val connection = p1 as SQLiteConnection
                val superSetId = capture as String
                // Removes every relation row for the given superset id; the one placeholder is
                // bound at index 1 because SQLite parameter indexes start at 1.
                val statement = connection.prepare("DELETE FROM exercise_set_to_superset_relation WHERE superset_id=?")
                // The finally block closes the statement even when binding or stepping throws.
                try {
                    statement.bindText(1, superSetId)
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }

            2 -> {
                // The clicked View is only type-checked; the action depends on the sheet alone.
                p1 as View
                val captured = capture as RecipePortionBottomSheet
                // Pops the top destination of the sheet's NavController, dismissing the sheet.
                captured.findNavController().popBackStack()
                Unit
            }

            3 -> {
                val id = p1 as String
                // The swap-ingredient selection (exclusive toggle, analytics, portion screen) reads
                // screen data and view-model members that this program's swap flow does not hold.
                error("RecipeActionLambda kind 3: RecipeSwapIngredientFragment, its args.screenData (originalIngredientId, recipeId, portionSize, portionCount, ingredientIndex) and the swap view model's ingredient list, ingredientsState, preferences and portionScreenEvent are not in this program")
            }
            else -> {
                (capture as (String) -> Unit).invoke(p1 as String)
            }
        }
    }
}
