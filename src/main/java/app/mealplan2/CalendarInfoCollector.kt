/*
 * Forwards each received CalendarInfo to the meal plan fragment's openCalendar, as a suspending
 * callback object that holds that fragment.
 */
package app.mealplan2

import com.veltelio.uniwell.presentation.calendar.models.CalendarInfo
import com.veltelio.uniwell.presentation.home.screens.mealplan.fragments.MealPlanFragment

class CalendarInfoCollector(private val fragment: MealPlanFragment) : suspend (CalendarInfo) -> Unit {
    override suspend fun invoke(calendarInfo: CalendarInfo) {
        fragment.openCalendar(calendarInfo)
    }
}
