package app.galdara

import app.mealplan.splitByMealPlan
import app.mealplan3.ContentType
import app.mealplan3.PlanAction
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.presentation.calendar.dialog.CalendarDialogFragment
import com.veltelio.uniwell.presentation.course.lesson.fragment.AudioCourseCompleteFragment
import com.veltelio.uniwell.presentation.home.screens.mealplan.fragments.MealPlanFragment

/**
 * One click listener for several screens; selector picks which branch runs and how target is cast.
 * A target of the wrong type for its selector throws ClassCastException.
 */
class DispatchingClickListener(
    private val target: Any,
    private val selector: Int,
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        when (selector) {
            0 -> {
                val fragment = target as AudioCourseCompleteFragment
                fragment.closeScreen(fragment)
            }
    
            1 -> {
                val fragment = target as MealPlanFragment
                when (fragment.currentTab) {
                    ContentType.MealPlan -> fragment.shiftDay(false)
                    ContentType.ShoppingList -> {
                        val viewModel = fragment.shoppingListViewModel
                        viewModel.analytics.track(
                            Event.NextWeekClicked,
                            mapOf("source" to Event.SourceValue.ShoppingList)
                        )
                        viewModel.hideSnackBarWithError()
                        val mealPlan = viewModel.selectedMealPlan
                        if (mealPlan != null) {
                            val rangeProvider = viewModel.shoppingListManager
                            // Splits the meal plan into windows around the selected range, then finds
                            // the window matching the current selection.
                            val (planStart, planEnd) = rangeProvider.getSelectedRange()
                            val weeks = mealPlan.splitByMealPlan(planStart, planEnd)
                            val (selectedStart, selectedEnd) = rangeProvider.getSelectedRange()
                            val index = weeks.indexOfFirst { it.startDate == selectedStart && it.endDate == selectedEnd }
                            // Nothing happens when the selected week is not found or is already
                            // the last one.
                            val nextWeek = if (index != -1 && index + 1 < weeks.size) {
                                weeks[index + 1]
                            } else {
                                null
                            }
                            if (nextWeek != null) {
                                viewModel.selectPeriod(nextWeek.startDate, nextWeek.endDate, PlanAction.Close)
                            }
                        }
                    }
                    else -> Unit
                }
            }
    
            2 -> {
                // The popup action runs only when the b check on the class is false; any Throwable
                // it throws is caught and handed on instead of crashing the click.
                // A served library's lambda (Uo.g_2 under Po.a_2's crash shield), merged here by the optimizer.
                error("DispatchingClickListener kind 2: Uo.g_2's popup lambda: the served library keeps it")
            }
    
            3 -> error("DispatchingClickListener kind 3: epoxy.models.ClickableModel is not in this program")
    
            4 -> (target as CalendarDialogFragment).dismiss()
    
            // Zendesk's own lambda (ArticleHeaderView.a), merged here by the optimizer.
            else -> error("DispatchingClickListener kind 5: Zendesk ArticleHeaderView.a, the served library keeps it")
        }
    }
    
}
