/*
 * Turns a numeric case id and two values captured at construction into a callback that takes one
 * argument. The caller builds an instance with a caseId, a receiver and an extra, then calls
 * invoke. The when block picks a branch, and that branch casts p1, receiver and extra to the types
 * it needs, so a mismatched value fails with a ClassCastException before any work is done. The
 * database branches work on the SQLiteConnection passed in as p1, and the other branches take
 * their inputs from the captured values.
 */
package app.database.dao

import androidx.collection.ArrayMap
import androidx.lifecycle.viewModelScope
import androidx.sqlite.SQLiteConnection
import mealplan.MealPlanDao2_Impl
import app.ids.WorkoutSetWorkoutIds
import app.ingredients.model.DayEntity
import app.meal.QuariRixDetails
import app.mealplan.epoxy.GroupMealItemModel
import app.recipe.model.PanelState
import app.recipe.model.RecipeEvent
import app.ui.binding.CardItemBinding
import app.ui.binding.CollapsingHeaderBinding
import app.ui2.performTapHaptic
import com.veltelio.uniwell.presentation.recipe.models.RecipeContentType
import kotlinx.coroutines.launch
import recipe.viewmodel.FavoriteClickedContinuation
import recipe.viewmodel.RecipeViewModel

// Runs one of several captured callbacks with two captured values, picked by caseId.
class ActionFunction(
    val caseId: Int,
    val receiver: Any?,
    val extra: Any?
) : Function1<Any?, Any?> {
    /**
     * The result type is Any? so that one class can serve every branch: the insert-only branches
     * return Unit, and the plan-day branch returns whatever its insert adapter returns.
     */
    override fun invoke(p1: Any?): Any? {
        // Only ids 0 to 4 are matched explicitly, so every other value, including negative ones,
        // falls through to the else branch.
        return when (caseId) {
            0 -> {
                // The relation row goes through the dao's workoutSetWorkoutInsertAdapter on the
                // connection the caller supplies. The write therefore uses that caller's
                // connection and does not open one of its own.
                val connection = p1 as SQLiteConnection
                val dao = receiver as RelationDaoImpl
                val relation = extra as WorkoutSetWorkoutIds
                dao.workoutSetWorkoutInsertAdapter.insert(connection, relation)
                // Returning Unit explicitly keeps this branch's value the same as the other
                // branches that only perform a side effect.
                Unit
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val relationMap = p1 as ArrayMap<String, Any?>
                val dao = receiver as WorkoutDao
                val connection = extra as SQLiteConnection
                error("ActionFunction kind 1: WorkoutDao.relFieldsMap is not in this program")
            }

            2 -> {
                // This branch is the only one here that passes its insert result back to the
                // caller.
                val connection = p1 as SQLiteConnection
                val dao = receiver as MealPlanDao2_Impl
                val planDay = extra as DayEntity
                // The value from insertAndReturnId becomes the result of invoke, so a caller that
                // needs the new plan day's id can read it from there.
                dao.planDayInsertAdapter.insertAndReturnId(connection, planDay)
            }

            3 -> {
                val binding = receiver as CardItemBinding
                val model = extra as GroupMealItemModel
                error("ActionFunction kind 3: CardItemBinding.textViewTrack and GroupMealItemModel.onTrackClickListener / item are not in this program")
            }

            4 -> {
                val binding = receiver as CollapsingHeaderBinding
                // The favourites button of RecipeFragment toggled the label and animation and launched the
                // favourite update; the binding's favorites views and UpdateFavoriteRecipeRequest stand nowhere.
                error("ActionFunction kind 4: RecipeFragment (unsettled recipe screen), CollapsingHeaderBinding.favoritesButtonView / favoritesTextView / favoritesAnimationView and RecipeAction.UpdateFavoriteRecipeRequest are not in this program")
            }

            else -> {
                val details = p1 as QuariRixDetails
                val viewModel = receiver as RecipeViewModel
                val tab = extra as RecipeContentType.RecipeTab
                // The details' description chose the panel, then content and tab were set on the
                // view model; those members stand nowhere.
                error("ActionFunction kind $caseId: QuariRixDetails.description / servingSize, PanelState.DETAILS, RecipeContentType.RecipeTab.panelState / selectedTab and RecipeViewModel.eventFlow / setContent / contentOf / setSelectedTab are not in this program")
            }
        }
    }
}
