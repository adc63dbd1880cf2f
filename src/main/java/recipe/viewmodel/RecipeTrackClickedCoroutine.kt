/*
 * Toggles the tracked state of a meal-plan course when its track control is clicked, then
 * refreshes tracked food, records analytics and requests the tracking dialog. The tracking call
 * and the refresh share one try block, so a failure in either skips all follow-up work and is
 * shown as a no-internet error; cancellation is rethrown instead. On success, the locked flag of
 * the returned meal chooses the event and adds the map-score check and the daysFromToday value.
 */
package recipe.viewmodel

import app.analytics.source.AnalyticsSource
import app.analytics2.AlteTorMapper
import app.course.model.CourseKey
import app.domain.trackers.FetchTrackedFoodUseCase
import app.domain.trackers.TrackMealPlanCourseUseCase.TrackMealPlanCourseParams
import app.recipe.model.CourseDetailsState
import app.ui.extensions.daysUntil
import app.ui2.toIsoString
import com.veltelio.uniwell.analytics.event.Event
import java.util.concurrent.CancellationException

internal class RecipeTrackClickedCoroutine(
    private val viewModel: RecipeViewModel,
    private val recipeId: String,
    private val mealPlanState: CourseDetailsState.Default,
    private val tabName: String,
) {
    suspend operator fun invoke() {
        // Inverts the stored state: an untracked course (isTracked false) gives isIncrement true,
        // so the click tracks it, and a tracked one is untracked.
        val isIncrement = !mealPlanState.recipeDetails.isTracked
        // Cancellation is passed on; any other failure is reported below
        val result = try {
            val trackResult = viewModel.trackMealPlanCourseUseCase
                .execute(TrackMealPlanCourseParams(recipeId, isIncrement))

            if (trackResult.isLocked) {
                viewModel.surveyManager.trackEvent("mealPlanTrack")
            }
            // The refresh is inside the try, so if tracking succeeds but this fetch fails, the
            // result is still a failure and no analytics or dialog follow.
            viewModel.fetchTrackedFoodUseCase.execute(
                FetchTrackedFoodUseCase.Params(
                    date = viewModel.selectedDate,
                    type = viewModel.alteTor,
                )
            )
            Result.success(trackResult)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }

        if (result.isSuccess) {
            val meal = result.getOrThrow()

            val event: Event
            if (meal.isLocked) {
                viewModel.checkMapScore(AnalyticsSource.MealPlanSource)
                event = Event.MealPlanTracked
            } else {
                event = Event.MealPlanNotTracked
            }

            val eventData = buildMap<String, Any?> {
                putAll(
                    listOf(
                        "module" to Event.Module.MealPlan,
                        "source" to Event.SourceValue.Recipe.toString(),
                        "alteTor" to AlteTorMapper.map(viewModel.alteTor),
                        "mealID" to meal.courseId,
                        "calories" to meal.calories.value,
                        "proteins" to meal.proteins.value,
                        "carbs" to meal.carbs.value,
                        "fats" to meal.fats.value,
                        "date" to viewModel.selectedDate.toIsoString(),
                        "mealSource" to "mealPlan",
                        "tab" to tabName
                    )
                )
                // Only locked meals get daysFromToday, matching the MealPlanTracked event chosen
                // above.
                if (meal.isLocked) {
                    put(
                        "daysFromToday",
                        viewModel.selectedDate.daysUntil()
                    )
                }
            }
            viewModel.analytics.track(event, eventData)

            // This reads the state captured before the click, so the dialog is sent only when this
            // click tracked the course, not when it untracked it.
            if (!mealPlanState.recipeDetails.isTracked) {
                val courseId = mealPlanState.courseId
                viewModel.dialogEvents.run {
                    trySend(CourseKey(courseId, viewModel.isFirstTrackAnimationUseCase.execute()))
                }
            }
        } else {
            // A failed Result always carries its exception, so this check cannot throw.
            val error = requireNotNull(result.exceptionOrNull())
            viewModel.showNoInternetError(error)
        }
    }
}
