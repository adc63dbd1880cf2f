/*
 * Runs one of several unrelated single-argument bodies, chosen by arity, against the target given
 * at construction. Each body casts target and p1 to the types it expects, so a mismatched pairing
 * fails with a ClassCastException at the first cast. The bodies delete course relations through
 * SQLite, send ingredient swap data from the recipe edit screen, refresh the shopping list, log a
 * star rating and close a bottom sheet, or turn a scroll offset into an IntOffset.
 */
package app.database

import android.view.View
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.fragment.app.setFragmentResult
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.analytics.events2.FeatureSatisfactionSentEvent
import app.diary.appbar.CollapsingScrollBehavior
import androidx.core.os.bundleOf
import app.recipe.model.EditIngredientModel
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.common.dialog.DraveBexBottomSheet
import com.veltelio.uniwell.presentation.home.screens.mealplan.fragments.MealPlanFragment
import com.veltelio.uniwell.presentation.recipe.models.RecipeAlertType
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeEditFragment
import com.veltelio.uniwell.presentation.recipe.models.RecipeSwapScreenData
import kotlin.math.roundToInt
import androidx.navigation.fragment.NavHostFragment

// arity selects which of the bundled lambda bodies runs against target
class ScreenActionFunction(val target: Any?, val arity: Int) : Function1<Any?, Any?> {
    /**
     * Arity values above 4, and negative ones, all fall to the else branch and yield the scroll
     * offset.
     */
    override operator fun invoke(p1: Any?): Any? = when (arity) {
        0-> {
            val _connection = p1 as SQLiteConnection
            val courseCalculationId = target as String
            // Removes every row whose course_id equals the bound id. If no row matches, nothing
            // happens and no error is raised. The finally block closes the statement even when
            // binding or stepping throws.
            val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM swap_meal_course_to_meal_course_relation WHERE course_id=?")
            try {
                // SQLite parameters are 1-based, so index 1 is the only placeholder.
                val _argIndex: Int = 1
                val _tmpCourseCalculationId: String = courseCalculationId
                _stmt.bindText(_argIndex, _tmpCourseCalculationId)
                // A single step runs the DELETE, because it returns no rows to iterate.
                _stmt.step()
                Unit
            } finally {
                _stmt.close()
            }
        }
        1-> {
            val it1 = p1 as EditIngredientModel
            val field = target as RecipeEditFragment
            val viewModel = field.viewModel
            val courseCalculationId = field.navArgs.courseCalculationId
            // The alert is tracked before any swap data is built, so it is tracked even when the
            // recipe is null.
            viewModel.trackIngredientAlert(it1.ingredientId, RecipeAlertType.SwapIngredient)
            val recipe = viewModel.recipe
            // When there is no recipe, mealId and customRecipeId both pass through as null.
            val mealId = recipe?.courseId
            val customRecipeId = recipe?.customRecipeId
            val amount = it1.amount
            val amountUnit = amount.unit
            val selectedTypeUnitsValue = it1.selectedTypeUnits
            // When the selected type is the amount's own unit, the edited amount (or the original
            // amount when nothing was edited) is that count. Otherwise the stored unit count, which
            // is kept in the selected type, is used.
            val selectedTypeUnits =
                if (it1.selectedType == amountUnit)
                    it1.editableAmount?.value ?: amount.value
                else
                    selectedTypeUnitsValue
            val data = RecipeSwapScreenData(
                mealId,
                courseCalculationId,
                customRecipeId,
                it1.ingredientId,
                it1.originalIngredientCalories,
                selectedTypeUnits,
                R.id.recipeEditFragment,
            )
            // trySend never suspends. If the channel cannot take the data, the failed result is
            // ignored and the swap event is dropped.
            viewModel.swapScreenEvent.trySend(data)
            Unit
        }
        2-> {
            p1 as Boolean
            val viewModel = (target as MealPlanFragment).shoppingListViewModel
            viewModel.refreshWithCurrentWeek()
            Unit
        }
        // The Kotlin stdlib's own lambda (TypeReference.asString$lambda$0), merged here by the optimizer; the served library keeps its copy.
        3 -> error("Kotlin stdlib lambda: the served library keeps it (TypeReference.asString\$lambda\$0, private)")
        4 -> {
            p1 as View
            val fragment = target as DraveBexBottomSheet
            // Counts the selected stars. For example, three selected stars give a scale of 3.
            val value = fragment.starViews.filter { it.isSelected }.size
            val viewModel = fragment.viewModel
            // The rating event is logged only for a non-blank query. The navigation and the
            // fragment result below happen either way.
            if (viewModel.query.isNotBlank()) {
                viewModel.analytics.logEvent(
                    FeatureSatisfactionSentEvent,
                    mapOf("feature" to viewModel.query, "scale" to value)
                )
            }
            NavHostFragment.findNavController(fragment).popBackStack()
            // An empty bundle is sent, so any listener on this key learns only that the sheet
            // closed.
            fragment.setFragmentResult("com.veltelio.uniwell.map.scores.closed", bundleOf())
            Unit
        }
        else -> {
            p1 as Density
            // The x offset is always 0 and the Density argument is unused. A state offset of -42.6
            // rounds to -43.
            IntOffset(0, (target as CollapsingScrollBehavior).state.offset.floatValue.roundToInt())
        }
    }
}
