/*
 * Dispatches on an integer selector across two bound untyped values, casting target and field per
 * branch. Branches 1 and 2 need a view model or timer as target and a fragment or view as field,
 * while the fallback reverses that order, taking a String field and a String callback target.
 */
package app.callbacks8

import androidx.lifecycle.viewModelScope
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.presentation.recipe.adapter.controller.RecipeSearchIngredientController
import com.veltelio.uniwell.presentation.workout.fragment.WorkoutDetailsFragment
import com.veltelio.uniwell.presentation.workout.view.WorkoutView
import io.intercom.android.sdk.m5.conversation.ui.components.row.MergedConversationRowKt
import kotlinx.coroutines.launch
import app.units2.UnitSystem
import app.timer.CountdownTimer
import presentation.workout.viewmodel.FetchWorkoutDetailsCoroutine
import presentation.workout.viewmodel.WorkoutDetailsViewModel

/** Runs the action chosen by [selector] against the bound [target] and [field]. */
class ThreeFieldDispatchFunction(val selector: Int, val target: Any?, val field: Any?) : () -> Any? {

    /**
     * Selectors other than 0, 1 and 2 reach the merged-conversation fallback.
     */
    override fun invoke(): Any? = when (selector) {
        0 -> RecipeSearchIngredientController.updateUnitSystem(target as RecipeSearchIngredientController, field as UnitSystem)
        1 -> {
            // The workout id is read from the fragment's arguments when invoked, not when this
            // object is built.
            val workoutId = (field as WorkoutDetailsFragment).getArgs().workoutId
            val viewModel = target as WorkoutDetailsViewModel
            // Loading runs in the view model's scope and is cancelled with it; launch does not
            // wait for the fetch.
            viewModel.viewModelScope.launch(block = FetchWorkoutDetailsCoroutine(viewModel, workoutId, null))
            Unit
        }
        2 -> {
            val timer = target as CountdownTimer
            val workoutView = field as WorkoutView
            // The finish callback is cleared first, so a timer that finishes later no longer calls
            // back into this view.
            timer.onFinished = null
            workoutView.trackEvent(Event.Dismiss)
            workoutView.hide()
            Unit
        }
        else -> MergedConversationRowKt.renderMergedConversationRow(field as String, target as (String) -> Unit)
    }
}
