package app.galdara

import app.mealplan.splitByMealPlan
import app.mealplan3.ContentType
import app.mealplan3.PlanAction
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.presentation.calendar.dialog.CalendarDialogFragment
import com.veltelio.uniwell.presentation.course.lesson.fragment.AudioCourseCompleteFragment
import com.veltelio.uniwell.presentation.home.screens.mealplan.fragments.MealPlanFragment
import epoxy.models.ClickableModel
import zendesk.ui.android.conversation.articleviewer.articleheader.ArticleHeaderView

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
                        val viewModel = fragment.viewModel
                        viewModel.analytics.track(
                            Event.NextWeekClicked,
                            mapOf("source" to Event.SourceValue.ShoppingList)
                        )
                        viewModel.resetSelection()
                        val mealPlan = viewModel.mealPlan
                        if (mealPlan != null) {
                            val rangeProvider = viewModel.weekRangeProvider
                            // Splits the meal plan into weeks over its full range, then finds the
                            // week matching the current selection.
                            val (planStart, planEnd) = rangeProvider.planRange()
                            val weeks = splitByMealPlan(mealPlan, planStart, planEnd)
                            val (selectedStart, selectedEnd) = rangeProvider.selectedRange()
                            val index = weeks.indexOfFirst { it.start == selectedStart && it.end == selectedEnd }
                            // Nothing happens when the selected week is not found or is already
                            // the last one.
                            val nextWeek = if (index != -1 && index + 1 < weeks.size) {
                                weeks[index + 1]
                            } else {
                                null
                            }
                            if (nextWeek != null) {
                                viewModel.selectWeek(nextWeek.start, nextWeek.end, PlanAction.NextWeek)
                            }
                        }
                    }
                    else -> Unit
                }
            }
    
            2 -> {
                val popup = target as Uo.g_2
                // The popup action runs only when the b check on the class is false; any Throwable
                // it throws is caught and handed on instead of crashing the click.
                if (!Po.a_2.b(Uo.g_2::class.java)) {
                    try {
                        popup.a()
                    } catch (e: Throwable) {
                        Po.a_2.a(Uo.g_2::class.java, e)
                    }
                }
            }
    
            3 -> (target as ClickableModel).onClick?.invoke()
    
            4 -> (target as CalendarDialogFragment).dismiss()
    
            else -> ArticleHeaderView.a(target as ArticleHeaderView, view)
        }
    }
    
}
