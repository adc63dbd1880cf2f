/*
 * Builds the onboarding eating-time step from the hour and minute picked for a time slot. It takes
 * the view model's selected plan and derives a meal range from the picked time and the plan's
 * eating hours. It writes a NewEatingTimeStep into the view model's UI state through a
 * compare-and-set loop. The timeChanged and isSaving flags are set before the state is built. The
 * range is stored as manualTime only after the state write has gone through.
 */
package app.fasting.onboard

import android.text.format.DateFormat
import app.fasting.label.TimePickerType
import fasting3.FastingCategory
import app.fasting4.FastingStep
import app.time4.mealRange
import app.ui2.formatTime
import java.time.LocalTime

internal class HandleEatingTimeSelectedLambda(
    private val hour: Int,
    private val minute: Int,
    private val viewModel: FastingOnboardViewModel,
    private val timeSlot: TimePickerType,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // LocalTime.of throws DateTimeException when hour is outside 0..23 or minute is outside
        // 0..59, so bad picker input fails before any view-model flag is touched.
        val firstMealTime = LocalTime.of(hour, minute)
        val plan =
            viewModel.selectedFastingType()
        // Set before the step is built, so the needShowIntroAnimation values below read this as
        // true and come out false, unless another writer resets it meanwhile.
        viewModel.timeChanged = true
        viewModel.isSaving = true
        // The eating hours are widened to Long for mealRange, and the resulting range supplies
        // both the first and the last meal time used below.
        val range = firstMealTime.mealRange(
            timeSlot,
            plan.eatingHours.toLong(),
        )
        // The context is used to format both times and, for a new step, to read the 24-hour clock
        // setting.
        val context = viewModel.context
        val mutableState = viewModel._uiState
        // Retry until the new eating-time step is applied atomically
        while (true) {
            // This is the snapshot that the copy is built from and that compareAndSet later
            // compares against. If it is null, newState is null too, and null is written back.
            val state = mutableState.value
            var newState =
                state?.let { s ->
                    val oldStep = s.step
                    // An existing NewEatingTimeStep keeps its lanneMex, fastingHours and
                    // is24Format, and only its times, eating hours and animation flag are
                    // refreshed.
                    val first = range.firstMealTime
                    s.copy(
                        step =
                            (oldStep as? FastingStep.NewEatingTimeStep)?.copy(
                                firstMealTime = first,
                                lastMealTime = range.lastMealTime,
                                firstMealFormattedTime = first.formatTime(context),
                                lastMealFormattedTime = range.lastMealTime.formatTime(context),
                                eatingHours = plan.eatingHours,
                                needShowIntroAnimation =
                                    !viewModel.timeChanged,
                            )
                                ?: FastingStep.NewEatingTimeStep(
                                    firstMealTime = first,
                                    lastMealTime = range.lastMealTime,
                                    firstMealFormattedTime =
                                        first.formatTime(context),
                                    lastMealFormattedTime =
                                        range.lastMealTime.formatTime(context),
                                    lanneMex =
                                        viewModel.planKey(plan),
                                    eatingHours = plan.eatingHours,
                                    fastingHours = plan.fastingHours,
                                    needShowIntroAnimation = !(viewModel.timeChanged),
                                    is24Format = DateFormat.is24HourFormat(context),
                                ),
                    )
                }
            // This fails if another writer replaced the value after it was read, and the next pass
            // then rebuilds the step from the fresh state.
            if (mutableState.compareAndSet(state, newState)) break
        }
        // Only reached once the compare-and-set has succeeded.
        viewModel.manualTime = range
    }
}
