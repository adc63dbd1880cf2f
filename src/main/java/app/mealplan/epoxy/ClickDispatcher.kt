/*
 * Routes one click listener to one of several actions chosen by the integer kind passed at
 * construction, casting the untyped target to the type that kind expects. Each kind must be paired
 * with a matching target, because a mismatch shows up only on the click itself, as a
 * ClassCastException from the cast. Kinds 0 and 2, and any value other than 1, 3, 4 and 5, reach
 * error() and throw IllegalStateException instead of acting.
 */
package app.mealplan.epoxy

import android.view.View
import com.veltelio.uniwell.presentation.home.screens.mealplan.fragments.MealPlanFragment
import com.veltelio.uniwell.presentation.calendar.dialog.CalendarDialogFragment
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.ProfileChallengesListFragment
import com.veltelio.uniwell.presentation.workout.view.WorkoutCompletedView
import app.mealplan3.ContentType
import androidx.navigation.fragment.NavHostFragment

class ClickDispatcher(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            // Cast the target to MealItemModel only; no action followed.
            0 -> error("ClickDispatcher kind 0: MealItemModel is not in this program")
            1 -> with(target as MealPlanFragment) {
                // The action depends on the tab showing when the click happens: the meal plan tab
                // calls shiftDay(true), the shopping list tab asks its view model for the previous
                // week, and any other tab does nothing.
                when (currentTab) {
                    ContentType.MealPlan -> shiftDay(true)
                    ContentType.ShoppingList -> shoppingListViewModel.showPreviousWeek()
                    else -> {}
                }
            }
            2 -> error("ClickDispatcher kind 2: an ActionRunnable with a callback is not in this program")
            3 -> with(target as WorkoutCompletedView) {
                (this.onFinishListener)?.invoke()
            }
            4 -> with(target as ProfileChallengesListFragment) {
                NavHostFragment.findNavController(this).popBackStack()
            }
            5 -> with(target as CalendarDialogFragment) {
                viewModel.refreshState()
            }
            // Zendesk's own lambda (ArticleHeaderView.c), merged here by the optimizer.
            else -> error("Zendesk lambda: the served SDK keeps it (ArticleHeaderView.c, private)")
        }
    }
}
