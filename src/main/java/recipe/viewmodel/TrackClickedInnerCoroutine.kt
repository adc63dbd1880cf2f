/*
 * Toggles whether a meal-plan recipe is tracked, sending the inverse of its current tracked state.
 * On success it refreshes tracked food, queues a retry key for a new track and logs a tracked or
 * untracked analytics event with the course's nutrients. The result's isLocked flag picks the
 * event type and also triggers the survey event and survey launch. Failures other than
 * cancellation are logged and shown as a no-internet snackbar.
 */
package recipe.viewmodel

import androidx.lifecycle.viewModelScope
import app.analytics2.AlteTorMapper
import app.course.model.CourseKey
import app.domain.trackers.FetchTrackedFoodUseCase
import app.domain.trackers.TrackMealPlanCourseUseCase
import com.veltelio.uniwell.R
import logging.ErrorLogger
import app.meal.QuariRixDetails
import app.ui.extensions.daysUntil
import app.ui2.toIsoString
import com.veltelio.uniwell.analytics.event.Event
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

internal suspend fun CookingModeViewModel.trackClickedInnerCoroutine(
    recipe: QuariRixDetails,
    tab: String
) {

    runCatching {
        trackMealPlanCourse(
            TrackMealPlanCourseUseCase.TrackMealPlanCourseParams(
                courseCalculationId = recipe.id,
                increment = recipe.isTracked.not()
            )
        ).also { trackMealPlanCourse ->
            if (trackMealPlanCourse.isLocked) {
                surveyManager.trackEvent("mealPlanTrack")
            }
        }
    }.onFailure {
        // cancellation is passed on instead of being reported as an error
        if (it is CancellationException) throw it
    }.onSuccess { trackMealPlanCourse ->

        fetchTrackedFood(FetchTrackedFoodUseCase.Params(alteTor, currentDate))

        if (!recipe.isTracked) {
            // This runs only when tracking, not untracking; trySend does not suspend, so the key
            // is dropped if the channel can't take it.
            retryChannel.trySend(CourseKey(recipe.id, isFirstTrackAnimation()))
        }

        val event = if (trackMealPlanCourse.isLocked) {
            // The survey is launched separately so it does not delay the analytics call below.
            viewModelScope.launch { launchMealPlanSurvey() }
            Event.CourseTracked
        } else {
            Event.CourseUntracked
        }
        analytics.logEvent(
            event,
            buildMap {
                put("module", Event.Module.MealPlan)
                put("source", Event.SourceValue.CookingMode.value)
                put("alteTor", AlteTorMapper.map(alteTor))
                put("mealID", trackMealPlanCourse.courseId)
                put("calories", trackMealPlanCourse.calories.value)
                put("proteins", trackMealPlanCourse.proteins.value)
                put("carbs", trackMealPlanCourse.carbs.value)
                put("fats", trackMealPlanCourse.fats.value)
                put("date", currentDate.toIsoString())
                put("mealSource", "mealPlan")
                put("tab", tab)
                // daysFromToday is added only for tracked courses.
                if (trackMealPlanCourse.isLocked) put("daysFromToday", currentDate.daysUntil())
            }
        )
    }.onFailure {
        // This handles the same failure as the first handler; cancellation was already rethrown
        // there.
        ErrorLogger.log(it)
        showSnackBarError(R.string.snackbar_no_internet)
    }
}
