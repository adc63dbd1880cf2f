/*
 * Suspending callback that takes a CalendarInfo and navigates the recipe fragment to the calendar
 * dialog, passing the info through RecipeFragmentDirections; nothing is returned or stored.
 */
package app.recipe.ui

import com.veltelio.uniwell.presentation.calendar.models.CalendarInfo
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeFragment
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeFragmentDirections

class CalendarInfoHandler(private val fragment: RecipeFragment) : suspend (CalendarInfo) -> Unit {
   override suspend fun invoke(calendarInfo: CalendarInfo) {
      this.fragment.navigateTo(RecipeFragmentDirections.actionRecipeFragmentToCalendarDialog(calendarInfo), null);
   }
}
