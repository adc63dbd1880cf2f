package app.fasting.compose

import androidx.navigation.fragment.findNavController
import com.veltelio.uniwell.presentation.course.lesson.fragment.WordGameOnboardTooltipFragment
import com.veltelio.uniwell.presentation.home.screens.fasting.fragment.FastingFragment
import com.veltelio.uniwell.presentation.home.screens.mealplan.fragments.MealPlanFragment
import com.veltelio.uniwell.presentation.logMeal.fragment.LogMealFragment
import com.veltelio.uniwell.presentation.swap.adapter.controller.SwapSearchController
import fasting.FastingScreenEvent

// Runs one of several single-argument callbacks, selected by kind.
class ViewActionHandler(
    val target: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * As in the other runners, target and value must match the kind or the cast throws at call
     * time.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                // The fasting window's hint opens the fasting onboarding, which explains the plan.
                (target as FastingFragment.FastingEventHandler)(FastingScreenEvent.ShowOnboarding)
                Unit
            }
            1 -> {
                // kotlinx.serialization's own lambda (TripleSerializer's descriptor builder), merged here by the optimizer.
                error("kotlinx.serialization lambda: the served library keeps it (TripleSerializer.descriptor builder, private)")
            }
            2 -> {
                val fragment = target as WordGameOnboardTooltipFragment
                // Clearing the key on the previous entry happens before dismiss so the entry is
                // still reachable; with no previous entry nothing is set.
                fragment.findNavController().previousBackStackEntry
                    ?.savedStateHandle
                    ?.set("WORD_GAME_ONBOARD_TOOLTIP_KEY", null)
                fragment.dismiss()
                Unit
            }
            3 -> {
                // RecipeFragment's track button click went through ViewUtils before tracking started.
                error("ViewActionHandler kind 3: RecipeFragment (unsettled recipe screen), utils.ViewUtils and RecipeViewModel.onTrackClicked are not in this program")
            }
            4 -> {
                val fragment = target as MealPlanFragment
                // Only the meal plan and shopping list tabs refresh; other tabs do nothing.
                error("ViewActionHandler kind 4: mealplan.MealPlanTab and the tab models' refresh are not in this program")
            }
            // Intercom's own lambda (OverlayPresenter's AppConfig observer), merged here by the optimizer.
            5 -> error("Intercom lambda: the served SDK keeps it (OverlayPresenter.lambda\$new\$1, private)")
            6 -> error("ViewActionHandler kind 6: SwapSearchController.onQuerySubmitted is not in this program")
            else -> {
                // The fallback expects the switch state as a Boolean; any other kind value reaches
                // this branch.
                val checked = value as Boolean
                val fragment = target as LogMealFragment
                error("ViewActionHandler kind 7: LogMealViewModel.onSwitchChanged is not in this program")
            }
        }
    }
}
