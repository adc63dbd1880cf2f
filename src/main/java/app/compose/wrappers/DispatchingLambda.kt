/*
 * Bundles several unrelated callbacks into one function object: kind picks the branch, owner is
 * cast to what that branch needs, and arg carries the call's input. If the owner or argument type
 * does not match the chosen kind, the cast throws ClassCastException. Kinds 1, 2 and 5 act on
 * fragments, kind 3 runs a database delete and kind 4 rebuilds a workout round panel. Kind 0 and
 * the fallback convert geometry values to or from Compose state.
 */
package app.compose.wrappers

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.sqlite.SQLiteConnection
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.presentation.home.screens.mealplan.fragments.MealPlanFragment
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.ProfileFragment
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeEditFragment
import com.veltelio.uniwell.presentation.workout.view.WorkoutRoundPanelView
import app.analytics.events2.RecipeEditStepDeleted
import app.mealplan2.MealPlanSettingsAction
import app.dialogs.WeightLostAchievementDialogFragment
import app.workout.panel.RoundPanelState

class DispatchingLambda(
    private val owner: Any,
    private val kind: Int,
) : (Any?) -> Any {

    override fun invoke(arg: Any?): Any =
        when (kind) {
            // Converts the stored Offset to whole pixels by truncating toward zero, so (12.7,
            // -3.4) becomes IntOffset(12, -3).
            0 -> {
                val sn = owner as MutableState<Offset>
                IntOffset(sn.value.x.toInt(), sn.value.y.toInt())
            }
            1 -> {
                val itemId = arg as Int
                val fragment = owner as RecipeEditFragment

                val vm = fragment.viewModel
                // The deletion is tracked only when a recipe is loaded; the removal below runs
                // either way.
                vm.recipe?.let { course ->
                    vm.analytics.track(RecipeEditStepDeleted.instance, mapOf("mealID" to course.courseId))
                }

                vm.ingredientTexts.remove(itemId)

                // Re-key the remaining texts so the indices stay contiguous
                val reindexed = LinkedHashMap<Int, String>()
                // Values are re-keyed in the map's iteration order, so removing key 1 from {0, 1,
                // 2} leaves keys {0, 2}, which are rebuilt as {0, 1}.
                vm.ingredientTexts.values.forEachIndexed { index, value -> reindexed[index] = value }
                vm.ingredientTexts = reindexed

                // This runs after the new map is assigned, so ingredientTexts already holds the
                // re-keyed entries when it is called.
                vm.applyIngredientEdit(null)
                Unit
            }
            2 -> {
                (owner as MealPlanFragment).navigateTo(
                    MealPlanSettingsAction(Event.SourceValue.MealPlan), null
                )
                Unit
            }
            3 -> {
                val _connection = arg as SQLiteConnection
                // owner holds the cutoff date, bound as text, and every row whose date sorts below
                // it is deleted.
                val date = owner as String
                val statement =
                    _connection.prepare("DELETE FROM day_sessions WHERE date < ?")
                // The finally block closes the statement even when binding or stepping throws.
                try {
                    statement.bindText(1, date)
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            4 -> {
                val exerciseId = arg as String
                val view = owner as WorkoutRoundPanelView
                // Without a current round item, nothing is updated and Unit is returned.
                val item = view.roundItem ?: return Unit

                // Exercises are numbered from 1 in set order, and only the set whose exercise id
                // equals exerciseId is marked active; for example, the second set gets number 2.
                val exercises = item.superSet.exerciseSets.mapIndexedTo(ArrayList()) { i, set ->
                    RoundPanelState.ExerciseModel(
                        number = i + 1,
                        name = set.exercise.name,
                        active = set.exercise.id == exerciseId
                    )
                }
                val roundState = RoundPanelState(
                    exercises = exercises,
                    roundNumber = item.roundNumber
                )
                view.controller.setData(roundState)
            }
            5 -> {
                val pair = arg as Pair<*, *>
                val fragment = owner as ProfileFragment
                // The dialog opens only when the first element is true; the second element of the
                // pair is ignored.
                val first = pair.first as Boolean

                if (first) {
                    WeightLostAchievementDialogFragment()
                        .show(fragment.requireActivity().supportFragmentManager, null)
                }
                Unit
            }
            else -> {
                // Any kind other than 0 to 5 lands here and stores the measured height in owner's
                // int state.
                val size = arg as IntSize
                (owner as MutableIntState).intValue = size.height
                Unit
            }
        }
}
