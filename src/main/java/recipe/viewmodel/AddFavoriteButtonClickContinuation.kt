/*
 * Runs when the add-to-favorites button is tapped: takes the first meal plan from
 * getMealPlanUseCase and, if there is one, logs the AddToFavorites event, marks the favorites
 * source through onCourseSelected, and sends a CalendarInfo to portionEvents for choosing days.
 */
package recipe.viewmodel

import app.analytics.source.AnalyticsSource
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.presentation.calendar.models.CalendarInfo
import com.veltelio.uniwell.presentation.calendar.models.CalendarSelectionType
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope

// Coroutine body of RecipeViewModel.onAddFavoriteButtonClick
class AddFavoriteButtonClickContinuation(
    private val viewModel: RecipeViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // firstOrNull turns a missing plan into a silent no-op, because the block below runs only
        // when a plan exists.
        viewModel.getMealPlanUseCase()
            .firstOrNull()
            ?.also {
                viewModel.analytics.log(Event.AddToFavorites)
                viewModel.onCourseSelected(AnalyticsSource.FavoritesSource)
                // The calendar starts at the plan's start date, spans its duration in days, begins
                // with no days selected and is labeled with the add-to-favourites string.
                viewModel.portionEvents.send(
                    CalendarInfo(
                        startDate = it.mealPlanStartDate,
                        selectionType = CalendarSelectionType.MultipleDaysSelection(emptySet<LocalDate>()),
                        mealPlanDuration = it.mealPlanDurationDays,
                        action = R.string.add_to_favourites
                    )
                )
            }
    }
}
