/*
 * View model for a dialog that changes when a fasting plan's eating window sits in the day.
 * showMainDialog starts the load, and onEvent runs every user action in viewModelScope. Picking a
 * time rounds it, derives first and last meal from the plan's eating hours, and stores
 * lastMealTime. The update button writes the plan starting today at that last meal time, then
 * sends a dismiss or error event. Both paths require planId, and the update also needs a prior
 * time selection.
 */
package app.fasting.changeplantime

import analytics.Analytics
import app.analytics.events2.FastingChangeEatingWindowShown
import app.analytics.events2.ErrorType
import app.analytics.events2.Screen
import fasting5.toOpeningSourceAnalytics
import fasting5.toTimeAnalyticsAction
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fastingplan.ClearCurrentLanneMexUseCase
import fastingplan.GetCurrentLanneMexUseCase
import app.util.createEventFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.fasting4.MealTimeRange
import app.time4.mealRange
import app.time4.roundToTenMinutes
import app.error.ErrorMessage
import app.fasting.label.TimePickerType
import fasting3.LanneMex
import fasting3.LanneMexHoursModel
import fasting4.GetLanneMexHoursUseCase
import fasting.changeplantime.ChangePlanTimeAction
import fasting.changeplantime.ChangePlanTimeContentState
import me.UpdateCurrentFastingWholePlanUseCase
import reporting.ErrorReporter
import app.ui.state.ScreenState
import app.ui2.LoadResult
import timeslot.createTimeSlot
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import kotlin.coroutines.cancellation.CancellationException

class ChangePlanTimeViewModel(
    private val analytics: Analytics,
    internal val context: Context,
    internal val getLanneMexHours: GetLanneMexHoursUseCase,
    internal val getCurrentLanneMex: GetCurrentLanneMexUseCase,
    private val fetchCurrentLanneMexUseCase: ClearCurrentLanneMexUseCase,
    private val updateCurrentFastingWholePlan: UpdateCurrentFastingWholePlanUseCase
) : ViewModel() {

    /**
     * Created with no replay, so a picker request emitted while nothing collects timeSelectionFlow
     * is dropped.
     */
    private val timeSelectionSharedFlow = MutableSharedFlow<Pair<LocalTime, TimePickerType>>()

    val timeSelectionFlow = timeSelectionSharedFlow.asSharedFlow()

    internal val uiState = MutableStateFlow(ScreenState<ChangePlanTimeContentState, LoadResult>())

    val uiStateFlow = uiState.asStateFlow()

    /**
     * Read through receiveAsFlow, so each sent value reaches one collector. True means the plan
     * was saved and false means the dialog was closed without saving.
     */
    private val dismissEvents = createEventFlow<Boolean>()

    val dismissEventsFlow = dismissEvents.receiveAsFlow()

    /**
     * A message signals a failed update, and null is sent once the snackbar has shown, to clear
     * it.
     */
    private val errorEvents = createEventFlow<ErrorMessage?>()

    val errorEventsFlow = errorEvents.receiveAsFlow()

    internal var planId: String? = null

    /**
     * Only onNewTimeSelected sets this, so pressing update before any selection fails
     * requireNotNull and takes the error path.
     */
    internal var lastMealTime: LocalTime? = null

    /** Loads the plan's meal times into the screen state (InitUiSuspendLambda). */
    fun showMainDialog(planId: String) {
        viewModelScope.launch { InitUiSuspendLambda(this@ChangePlanTimeViewModel, planId).run() }
    }

    fun onEvent(event: ChangePlanTimeAction) {
        viewModelScope.launch {
            runCatching {
                // A failure inside any branch is caught below, so a missing planId on selection
                // leaves the state unchanged instead of crashing.
                when (event) {
                    is ChangePlanTimeAction.OnNewTimeSelected -> onNewTimeSelected(event)
                    is ChangePlanTimeAction.OnMainDialogShown ->
                        analytics.logEvent(
                            FastingChangeEatingWindowShown, mapOf(
                                "source" to event.source.toOpeningSourceAnalytics().value,
                                "action" to event.action.toTimeAnalyticsAction().value
                            )
                        )
                    is ChangePlanTimeAction.OnMealClicked -> timeSelectionSharedFlow.emit(
                        Pair(
                            event.timeValue,
                            event.timePickerType
                        )
                    )
                    is ChangePlanTimeAction.OnUpdateButtonClicked -> onUpdateButtonClicked()
                    is ChangePlanTimeAction.OnCloseIconClicked -> dismissEvents.send(false)
                    is ChangePlanTimeAction.OnErrorSnackbarShown -> errorEvents.send(null)
                }
            }.onFailure {
                // Cancellation still propagates to the coroutine; other failures are ignored.
                if (it is CancellationException) throw it
            }
        }
    }

    private suspend fun onNewTimeSelected(event: ChangePlanTimeAction.OnNewTimeSelected) {
        val planId: String = requireNotNull(this.planId)
        // The time is rounded to a ten-minute step before the range is derived, so both shown
        // times and the saved start follow the rounded value.
        val selectedTime: LocalTime = LocalTime.of(event.hour, event.minute).roundToTenMinutes()
        val hours: LanneMexHoursModel = getLanneMexHours(planId)
        // The picker type tells which end of the window the user set, and the plan's eating hours
        // fix the other end.
        val range: MealTimeRange = selectedTime.mealRange(
            timePickerType = event.pickerType,
            eatWindowHours = hours.eatingHours.toLong()
        )
        lastMealTime = range.lastMealTime
        // Without loaded content, the new state has null content. Otherwise eatingHours is carried
        // over from the old state, not from the freshly fetched hours.
        uiState.update { oldState ->
            val newContent = oldState.content?.let { contentState ->
                ChangePlanTimeContentState(
                    firstMealTime = range.firstMealTime.createTimeSlot(context),
                    lastMealTime = range.lastMealTime.createTimeSlot(context),
                    eatingHours = contentState.eatingHours
                )
            }
            // Loading and error are cleared whatever the previous state held.
            ScreenState(newContent, false, null)
        }
    }

    private suspend fun onUpdateButtonClicked() {
        runCatching {
            // The new plan starts today at the selected last meal time.
            updateCurrentFastingWholePlan(
                LanneMex.WritablePlan(
                    type = requireNotNull(planId),
                    startDate = LocalDateTime.of(LocalDate.now(), requireNotNull(lastMealTime))
                )
            )
            // This runs only after the write succeeds, and a failure in either call goes to the
            // error branch.
            fetchCurrentLanneMexUseCase()
        }.onFailure { if (it is CancellationException) throw it }
            .onSuccess { dismissEvents.send(true) }
            .onFailure {
                // Cancellation was rethrown by the first onFailure, so only real failures reach
                // this error message and report.
                errorEvents.send(ErrorMessage(errorType = LoadResult.Unknown))
                ErrorReporter.report(ErrorType.Unknown, Screen.EvmeViaTime, analytics)
            }
    }
}
