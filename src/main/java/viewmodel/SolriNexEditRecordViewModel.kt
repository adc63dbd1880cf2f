/*
 * Backs a screen for editing or deleting one stored fasting record. Each UI action goes through
 * onEvent, which handles it in its own coroutine. Times picked in the date-time dialogs are held
 * in newStartTime and newFinishTime, which override the record's stored times through the
 * effective-time getters. Save and delete run analytics tracking and then a repository call, and
 * report the outcome through one-shot event channels. fastingRecord must be set before any action
 * that reads the record; otherwise requireNotNull throws, and onEvent swallows the exception, so
 * that action does nothing further.
 */
package viewmodel

import analytics.Analytics
import android.content.Context
import android.text.format.DateFormat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.veltelio.uniwell.analytics.event.Event
import app.time2.isSameMinute
import app.fasting.FastingDateAndTimePickerDialogModel
import app.fasting.FastingMilestone
import fasting.payload.FastingDateTimePayload
import fasting.payload.FastingDialogPayload
import app.ui2.LoadResult
import app.analytics.events2.ErrorType
import app.analytics.events2.FastDeleted
import app.analytics.events2.FastHistoryFinishedUpdated
import app.analytics.events2.FastHistoryStartUpdated
import app.analytics.events2.FastUpdated
import events.FastingFeeling
import app.analytics.events2.Screen
import app.analytics.events2.ScreenSource
import app.time5.combineDateTime
import app.time5.dateRangeLabels
import app.time5.durationLabels
import app.time5.toInput
import app.fasting.edit.SolriNexEditAction
import app.fasting.edit.SolriNexEditRecordState
import java.time.Duration
import java.time.LocalDateTime
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.model.fasting.SolriNexRecordModel
import app.errors.trackError
import app.ui.state.ScreenState
import app.time3.formatLocalDateTime
import app.error.ErrorMessage
import app.di.factories2.ActivityRepositoryFactory
import app.di.factories2.AnalyticsRepositoryFactory
import app.util.createEventFlow
import app.util.emitUnit

/**
 * deleteSolriNexRecord supplies the repository for deletion and updateSolriNexRecord the one
 * called on save, and context is only read for the device's 24-hour clock setting.
 */
class SolriNexEditRecordViewModel(
    internal val analytics: Analytics,
    private val context: Context,
    private val deleteSolriNexRecord: ActivityRepositoryFactory,
    private val updateSolriNexRecord: AnalyticsRepositoryFactory
) : ViewModel() {
    /**
     * Set from outside and never assigned here, so callers own its lifetime and must set it before
     * the first action.
     */
    var fastingRecord: SolriNexRecordModel? = null
    /**
     * Null means no accepted pick yet; a value is kept only if it passed the ordering check
     * against the other effective time.
     */
    private var newStartTime: LocalDateTime? = null
    private var newFinishTime: LocalDateTime? = null
    /**
     * Throws IllegalArgumentException while fastingRecord is null, and nearly every handler reads
     * it through this getter.
     */
    private val getFastingRecord: SolriNexRecordModel
        get() = requireNotNull(fastingRecord)

    /**
     * A picked value wins over the stored one, so ordering checks and labels always compare
     * against the latest accepted edits.
     */
    private val getEffectiveStartTime: LocalDateTime
        get() = newStartTime ?: getFastingRecord.startDateTime
    private val getEffectiveFinishTime: LocalDateTime
        get() = newFinishTime ?: getFastingRecord.endDateTime

    /**
     * Content is only changed through copy on the existing content, so if content is still null,
     * time edits leave it null.
     */
    private val _state = MutableStateFlow<ScreenState<SolriNexEditRecordState, LoadResult>>(ScreenState())
    val state: MutableStateFlow<ScreenState<SolriNexEditRecordState, LoadResult>> = _state

    /**
     * Each channel is exposed through receiveAsFlow, so each sent value reaches one collector and
     * is consumed once.
     */
    private val _updateEvents: Channel<Unit> = createEventFlow()
    val updateEvents: Flow<Unit> = _updateEvents.receiveAsFlow()

    private val _deleteEvents: Channel<Unit> = createEventFlow()
    val deleteEvents: Flow<Unit> = _deleteEvents.receiveAsFlow()

    // Unit shows the delete confirmation dialog, null hides it.
    private val _deleteDialogEvents: Channel<Unit?> = createEventFlow()
    val deleteDialogEvents: Flow<Unit?> = _deleteDialogEvents.receiveAsFlow()

    private val _timePickerEvents: Channel<FastingDateAndTimePickerDialogModel> = createEventFlow()
    val timePickerEvents: Flow<FastingDateAndTimePickerDialogModel> = _timePickerEvents.receiveAsFlow()

    // null clears a previously shown error.
    private val _errorEvents: Channel<ErrorMessage?> = createEventFlow()
    val errorEvents: Flow<ErrorMessage?> = _errorEvents.receiveAsFlow()

    private val _closeEvents: Channel<Unit> = createEventFlow()
    val closeEvents: Flow<Unit> = _closeEvents.receiveAsFlow()

    fun onEvent(event: SolriNexEditAction) {
        // Every action starts a separate coroutine, so two quick actions can interleave at their
        // suspension points.
        viewModelScope.launch {
            try {
                when (event) {
                    is SolriNexEditAction.OnDeleteButtonClicked -> {
                        _deleteDialogEvents.send(Unit)
                    }

                    is SolriNexEditAction.OnSaveButtonClicked -> {
                        saveRecord()
                    }

                    is SolriNexEditAction.OnDeleteDialogDismiss -> {
                        _deleteDialogEvents.send(null)
                    }

                    is SolriNexEditAction.OnDeleteDialogConfirmed -> {
                        deleteRecord()
                    }

                    is SolriNexEditAction.OnEditFastingStartClicked -> {
                        sendStartDialog()
                    }

                    is SolriNexEditAction.OnEditFastingEndClicked -> {
                        sendGoalDialog()
                    }

                    is SolriNexEditAction.OnEditTimeDialogInput -> {
                        // The inputId set when the dialog was opened routes the picked time back
                        // to the start or finish handler.
                        when (event.payload.inputId) {
                            FastingMilestone.Start -> onStartTimeChanged(event)
                            FastingMilestone.Goal -> onGoalTimeChanged(event)
                        }
                    }

                    is SolriNexEditAction.OnCloseButtonClicked -> _closeEvents.emitUnit()

                    is SolriNexEditAction.OnErrorSnackbarShown -> _errorEvents.send(null)
                }
            } catch (e: CancellationException) {
                // Rethrown so that cancelling viewModelScope still stops the coroutine instead of
                // being swallowed below.
                throw e
            } catch (e: Throwable) {
                // Failures while handling an action are ignored.
            }
        }
    }

    private suspend fun deleteRecord() {
        val result = try {
            // The duration uses effective times and is truncated to whole minutes, e.g. 08:00 to
            // 20:30 gives 750.
            val duration = Duration.between(getEffectiveStartTime, getEffectiveFinishTime).toMinutes()
            // Tracking runs before deletion, so the event is sent even if the delete then fails,
            // and a throw here skips the delete and reports an error.
            analytics.track(
                FastDeleted.instance,
                mapOf(
                    "fastId" to getFastingRecord.id,
                    "source" to ScreenSource.History.value,
                    "startTime" to getEffectiveStartTime.formatLocalDateTime(),
                    "finishTime" to getEffectiveFinishTime.formatLocalDateTime(),
                    "duration" to duration,
                    "feeling" to FastingFeeling.from(getFastingRecord.reactionRating).value
                )
            )
            deleteSolriNexRecord.repository.delete(getFastingRecord.id)
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // On success only the delete event is emitted, and on failure an error message is sent and
        // an error is tracked.
        result
            .onSuccess { _deleteEvents.emitUnit() }
            .onFailure { reportUnknownError() }
    }

    private suspend fun saveRecord() {
        val newStart = newStartTime
        val newFinish = newFinishTime
        // Diffs are measured from the stored times, e.g. stored start 08:00 and picked 07:45 give
        // -15, and no pick gives 0.
        val startTimeDiff = if (newStart != null) {
            Duration.between(getFastingRecord.startDateTime, newStart).toMinutes()
        } else {
            0L
        }
        val finishTimeDiff = if (newFinish != null) {
            Duration.between(getFastingRecord.endDateTime, newFinish).toMinutes()
        } else {
            0L
        }
        // For stored 08:00–20:00 and a picked finish of 21:30, durationNew is 810 and durationDiff
        // is 90.
        val duration = Duration.between(getEffectiveStartTime, getEffectiveFinishTime)
        val oldDuration = Duration.between(getFastingRecord.startDateTime, getFastingRecord.endDateTime)
        // This runs on every save, even with no change, and outside any try, so a throw here ends
        // the save silently through onEvent's catch.
        analytics.track(
            FastUpdated,
            mapOf(
                "fastId" to getFastingRecord.id,
                "source" to ScreenSource.History.value,
                "startTimeNew" to getEffectiveStartTime.formatLocalDateTime(),
                "finishTimeNew" to getEffectiveFinishTime.formatLocalDateTime(),
                "startTimeDiff" to startTimeDiff,
                "finishTimeDiff" to finishTimeDiff,
                "durationNew" to duration.toMinutes(),
                "durationDiff" to duration.toMinutes() - oldDuration.toMinutes(),
                "feeling" to FastingFeeling.from(getFastingRecord.reactionRating).value
            )
        )

        // A picked time that matches the stored one at the granularity isSameMinute uses does not
        // count as a change; then the screen only closes and no update is sent.
        if (newStart != null || newFinish != null) {
            val startTimeUpdated = newStart != null && !newStart.isSameMinute(getFastingRecord.startDateTime)
            val finishTimeUpdated = newFinish != null && !newFinish.isSameMinute(getFastingRecord.endDateTime)

            if (startTimeUpdated || finishTimeUpdated) {
                val result = try {
                    // The record id and both effective times are passed, so an unchanged side
                    // still carries its stored value.
                    updateSolriNexRecord.repository.findRemindersBetween(
                        getFastingRecord.id,
                        getEffectiveStartTime,
                        getEffectiveFinishTime
                    )
                    Result.success(Unit)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    Result.failure(e)
                }
                // Success emits an update event, and failure sends an error message and tracks an
                // error without closing the screen.
                result
                    .onSuccess { _updateEvents.emitUnit() }
                    .onFailure { reportUnknownError() }
                // Returning here keeps the close event from also firing after an update attempt.
                return
            }
        }
        // Nothing changed, so the screen is just closed.
        _closeEvents.emitUnit()
    }

    /**
     * The dialog opens on the effective start, but oldDateTime is always the stored start, so
     * later diffs are measured from the record and not from an earlier pick.
     */
    private suspend fun sendStartDialog() {
        val data = FastingDateAndTimePickerDialogModel(
            initialState = getEffectiveStartTime.toInput(),
            payload = FastingDialogPayload(
                inputId = FastingMilestone.Start,
                isFastingStarted = false,
                oldDateTime = FastingDateTimePayload(getFastingRecord.startDateTime),
            )
        )
        _timePickerEvents.send(data)
    }

    /**
     * Mirrors sendStartDialog for the finish time, with Goal as the input id.
     */
    private suspend fun sendGoalDialog() {
        val data = FastingDateAndTimePickerDialogModel(
            initialState = getEffectiveFinishTime.toInput(),
            payload = FastingDialogPayload(
                inputId = FastingMilestone.Goal,
                isFastingStarted = false,
                oldDateTime = FastingDateTimePayload(getFastingRecord.endDateTime)
            )
        )
        _timePickerEvents.send(data)
    }

    private fun onStartTimeChanged(event: SolriNexEditAction.OnEditTimeDialogInput) {
        val newTimeStart = combineDateTime(event.dateInput, event.timeInput)
        // A start after the effective finish is dropped with no error or feedback, and a start
        // equal to the finish is accepted.
        if (!newTimeStart.isAfter(getEffectiveFinishTime)) {
            newStartTime = newTimeStart
            trackTimeChanged(
                event = FastHistoryStartUpdated,
                time = newStartTime!!,
                oldTime = event.payload.oldDateTime.dateTime
            )
            // The whole ScreenState is rebuilt around a copy of the content, so its other two
            // fields are reset to false and null on every accepted edit.
            _state.update { state ->
                ScreenState(
                    state.content?.copy(
                        windowState = dateRangeLabels(
                            DateFormat.is24HourFormat(context),
                            LocalDateTime.now(),
                            newTimeStart,
                            getEffectiveFinishTime
                        ),
                        duration = durationLabels(newTimeStart, getEffectiveFinishTime)
                    ),
                    false,
                    null
                )
            }
        }
    }

    private fun onGoalTimeChanged(event: SolriNexEditAction.OnEditTimeDialogInput) {
        val newTimeEnd = combineDateTime(event.dateInput, event.timeInput)
        // A finish before the effective start is dropped silently, and a finish equal to the start
        // is accepted.
        if (!newTimeEnd.isBefore(getEffectiveStartTime)) {
            newFinishTime = newTimeEnd
            trackTimeChanged(
                event = FastHistoryFinishedUpdated.instance,
                time = newFinishTime!!,
                oldTime = event.payload.oldDateTime.dateTime
            )
            // Same rebuild as for the start, with the new finish paired with the effective start.
            _state.update { state ->
                ScreenState(
                    state.content?.copy(
                        windowState = dateRangeLabels(
                            DateFormat.is24HourFormat(context),
                            LocalDateTime.now(),
                            getEffectiveStartTime,
                            newTimeEnd
                        ),
                        duration = durationLabels(getEffectiveStartTime, newTimeEnd)
                    ),
                    false,
                    null
                )
            }
        }
    }

    private fun trackTimeChanged(
        event: Event,
        time: LocalDateTime,
        oldTime: LocalDateTime
    ) {
        // A negative value means the time moved earlier, e.g. from 20:00 to 19:30 gives -30.
        val timeDiff = Duration.between(oldTime, time).toMinutes()
        analytics.track(
            event,
            mapOf(
                "fastId" to getFastingRecord.id,
                "newTime" to time.formatLocalDateTime(),
                "oldTime" to oldTime.formatLocalDateTime(),
                "source" to ScreenSource.History.value,
                "timeDiff" to timeDiff
            )
        )
    }

    /**
     * The error message goes to the UI first, and then the same failure is tracked as an unknown
     * error for this screen.
     */
    private suspend fun reportUnknownError() {
        _errorEvents.send(ErrorMessage(LoadResult.Unknown))
        trackError(
            errorType = ErrorType.Unknown,
            screen = Screen.SolriNexEditRecord,
            analytics = analytics
        )
    }
}
