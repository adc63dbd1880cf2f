/*
 * Loads the plan's current window and its eating hours, then publishes first and last meal time
 * slots into the view model's uiState. It writes planId and lastMealTime on the view model before
 * the later lookups. If a later step throws, those writes remain while uiState keeps its previous
 * value.
 */
package app.fasting.changeplantime

import app.fasting.label.TimePickerType
import app.time4.mealRange
import fasting.changeplantime.ChangePlanTimeContentState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import timeslot.createTimeSlot
import java.time.LocalDateTime

internal class InitUiSuspendLambda(private val viewModel: ChangePlanTimeViewModel, private val planId: String) {
    suspend fun run() {
        try {
            viewModel.planId = planId

            val currentPlan = viewModel.getCurrentLanneMex(LocalDateTime.now())
            viewModel.lastMealTime = currentPlan.startDate.toLocalTime()

            val firstMealAndLastMealOfDay = currentPlan.endDate.toLocalTime()

            val fastingHours = viewModel.getLanneMexHours(requireNotNull(viewModel.planId))
            val eatingHours = fastingHours.eatingHours

            // The plan's end time is the anchor passed to mealRange, together with the eating
            // hours widened to Long.
            val currentTimeRange = firstMealAndLastMealOfDay.mealRange(TimePickerType.FirstMeal, eatingHours.toLong())

            val context = viewModel.context

            viewModel.uiState.update { state ->
                state.copy(
                    ChangePlanTimeContentState(
                        firstMealTime = currentTimeRange.firstMealTime.createTimeSlot(context),
                        lastMealTime = currentTimeRange.lastMealTime.createTimeSlot(context),
                        eatingHours = eatingHours,
                    ),
                    false,
                    null,
                )
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancellation of the calling coroutine propagates instead of being
            // handled like an ordinary failure.
            throw e
        } catch (e: Throwable) {
            // Errors other than cancellation are swallowed
        }
    }
}
