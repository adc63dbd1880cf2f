/*
 * Gathers single-argument UI callbacks and one delete into one function object, with `kind`
 * choosing the branch and `target` cast to the fragment, state, list or function that branch acts
 * on. Most branches act through a fragment: recoloring the Learn screen bars, logging and
 * navigating, converting a picked date, or toggling a submit button. Other branches write a layout
 * size to state, append text to a list, or call a plain function.
 */
package app.database.dao

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize
import androidx.navigation.fragment.findNavController
import androidx.sqlite.SQLiteConnection
import app.analytics.events2.RecipeEditCanceledEvent
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.presentation.cylarex.fragment.CylaRexFragment
import com.veltelio.uniwell.presentation.home.screens.learn.fragment.LearnFragment
import com.veltelio.uniwell.presentation.home.screens.mealplan.fragments.MealPlanFragment
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeEditFragment
import com.veltelio.uniwell.presentation.workout.fragment.WorkoutDetailsFragment
import workout.details.ActionToExerciseDetailsFragment
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.concurrent.TimeUnit

/**
 * The parameter order here is target, then kind, the reverse of the other dispatching lambdas in
 * this package.
 */
public class UiActionLambda(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    public override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val _connection = p1 as SQLiteConnection
                val workoutId = target as String
                // Removes every property_to_workout_relation row for the workout id, using the
                // SQLiteConnection that arrives as the argument.
                val _cmdTemplate = "DELETE FROM property_to_workout_relation WHERE workout_id=?"
                val _stmt = _connection.prepare(_cmdTemplate)
                try {
                    var _argIndex = 1
                    _stmt.bindText(_argIndex, workoutId)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                return Unit
            }

            1 -> {
                // Each call appends the string, so duplicates are kept in arrival order.
                val it = p1 as String
                (target as ArrayList<String>).add(it)
                return Unit
            }

            2 -> {
                val it = p1 as View
                // Ran the food info sheet's action for its tab (viewModel.onActionClicked(args.tab)).
                error("UiActionLambda kind 2: TrackerFoodInfoFragment (its view model's edit and details destinations) is not in this program")
            }

            3 -> {
                val color = p1 as Int
                // The three setBackgroundColor calls are chained with let so they run in order:
                // toolbar, tab layout, then app bar. The value returned is that of the last call.
                return (target as LearnFragment).binding.toolbar.setBackgroundColor(color).let {
                    (target as LearnFragment).binding.tabLayout.setBackgroundColor(color)
                }.let {
                    (target as LearnFragment).binding.appbarLayout.setBackgroundColor(color)
                }
            }

            4 -> {
                // Stores the measured size in pixels, replacing the previous value on each call.
                val coordinates = p1 as LayoutCoordinates
                (target as MutableState<IntSize>).value = coordinates.size
                return Unit
            }

            5 -> {
                val it = p1 as View
                with((target as RecipeEditFragment)) {
                    // The cancel event is logged before popBackStack leaves the screen.
                    analytics.logEvent(RecipeEditCanceledEvent, emptyMap())
                    findNavController().popBackStack()
                }
                return Unit
            }

            6 -> {
                // The millis are cut to whole seconds (1999 ms counts as 1 s) and read as a UTC
                // wall-clock time. atZone then only attaches the system zone without shifting the
                // time, so the date passed on is the UTC calendar date.
                val millis = p1 as Long
                (target as MealPlanFragment).mealPlanViewModel.onMealPlanStartDateChanged(
                    LocalDateTime.ofEpochSecond(
                        TimeUnit.MILLISECONDS.toSeconds(millis),
                        0,
                        ZoneOffset.ofHours(0),
                    ).atZone(ZoneId.systemDefault()).toLocalDate(),
                )
                return Unit
            }

            7 -> {
                val exerciseId = p1 as String
                val analytics = (target as WorkoutDetailsFragment).analytics
                val event = Event.ExerciseSelected
                val source: Pair<String, Event.SourceValue> = "source" to Event.SourceValue.Workout
                // The selection event, with source Workout, is logged before navigating to the
                // exercise details for the tapped id.
                analytics.logEvent(event, mapOf(source))
                (target as WorkoutDetailsFragment).navigateTo(ActionToExerciseDetailsFragment(exerciseId), null)
                return Unit
            }

            8 -> {
                val it = p1 as Boolean
                (target as CylaRexFragment).binding.submitButton.setEnabled(it)
                return Unit
            }

            else -> {
                // Every kind above 8 or below 0 lands here. The View is ignored, and `target` must
                // be a no-argument function.
                val it = p1 as View
                (target as () -> Unit).invoke()
                return Unit
            }
        }
    }
}
