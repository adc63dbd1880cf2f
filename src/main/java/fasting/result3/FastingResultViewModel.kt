/*
 * Drives the screen shown after a fast ends, where the user can move its start and finish times,
 * pick a reaction, save or delete the record. The screen sends each user action to onEvent, which
 * runs it in its own coroutine and routes it to a handler; any failure other than cancellation
 * ends as a Unit on errorFlow. Time edits are checked against the window held in resultState, kept
 * in editedStartTime and editedFinishTime, and written back into resultState. initialStartTime,
 * initialFinishTime and fastId must be set before any action that reads them, and both save and
 * delete end by emitting on planFlow.
 */
package fasting.result3

import android.content.Context
import android.text.format.DateFormat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import app.analytics.events2.FastDeleted
import app.analytics.events2.FastHistoryFinishedUpdated
import app.analytics.events2.FastHistoryStartUpdated
import app.analytics.events2.FastUpdated
import events.FastingFeeling
import app.analytics.events2.ScreenSource
import app.di.factories2.ActivityRepositoryFactory
import app.di.factories2.AnalyticsRepositoryFactory
import app.di.factories2.ProfileRepositoryFactory
import app.fasting.FastingMilestone
import app.provider3.Providers
import app.time2.isSameMinute
import app.time4.fromEpochMillis
import app.time5.combineDateTime
import app.time5.durationLabels
import app.time5.relativeDayLabel
import app.time5.wrapperToInput
import app.ui.state.ScreenState
import app.util.createEventFlow
import app.util.emitUnit
import com.veltelio.uniwell.analytics.event.Event
import fasting.payload.FastingDateTimePayload
import fasting.payload.FastingDialogPayload
import fasting.result2.FastingResultAction
import fasting.result2.FastingResultContentState
import fasting.result2.FastingResultsEditTimeDialogModel
import fasting.timer.usecase.FastingTimerUseCase
import fastingplan.DeleteCurrentLanneMexUseCase
import fastingplan.FetchCurrentLanneMexIfNeededUseCase
import java.time.Duration
import java.time.LocalDateTime
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import time.format.formatDateTime

/**
 * context is read only to choose 24-hour or 12-hour formatting for the relabelled start and end
 * times.
 */
class FastingResultViewModel(
    val analytics: Analytics,
    val context: Context,
    val dispatcherProvider: Providers,
    val rateFastingUseCase: ProfileRepositoryFactory,
    val subscribeFastingTimer: FastingTimerUseCase,
    val deleteSolriNexRecord: ActivityRepositoryFactory,
    val updateSolriNexRecord: AnalyticsRepositoryFactory,
    val subscribeCurrentLanneMex: DeleteCurrentLanneMexUseCase,
    val fetchCurrentLanneMexIfNeeded: FetchCurrentLanneMexIfNeededUseCase,
) : ViewModel() {
    /**
     * A Unit here follows a delete, a save with nothing changed, or a save whose writes both
     * succeeded; flows built with receiveAsFlow hand each value to one collector only.
     */
    private val planRefresher = createEventFlow<Unit>()
    val planFlow = planRefresher.receiveAsFlow()
    /**
     * Carries a dialog model when start or end editing is clicked and null when that dialog is
     * closed.
     */
    private val fastingStateRefresher = createEventFlow<FastingResultsEditTimeDialogModel?>()
    val fastingStateFlow = fastingStateRefresher.receiveAsFlow()
    /**
     * Carries Unit when delete is clicked and null when the delete dialog is closed.
     */
    private val ratingRefresher = createEventFlow<Unit?>()
    val ratingFlow = ratingRefresher.receiveAsFlow()
    /**
     * Unit for an event that failed, such as a save, rating or delete, so the screen can say so.
     */
    private val errorRefresher = createEventFlow<Unit>()
    val errorFlow = errorRefresher.receiveAsFlow()
    /**
     * Content may be null, in which case the time-edit checks are skipped and the updated state
     * keeps null content.
     */
    internal val resultState = MutableStateFlow(ScreenState<FastingResultContentState, Nothing>())
    val result = resultState.asStateFlow()

    // set by the screen that opens the result
    @JvmField
    var fastId: String? = null
    @JvmField
    var initialStartTime: Long? = null
    /**
     * Null means the start is unchanged; it is set only to a time whose minute differs from the
     * initial start.
     */
    private var editedStartTime: LocalDateTime? = null
    @JvmField
    var initialFinishTime: Long? = null
    private var editedFinishTime: LocalDateTime? = null
    /**
     * Null means no reaction is selected; a non-null value counts as a change when saving.
     */
    internal var feeling: Int? = null

    /**
     * The edited value wins over the initial one, so analytics and saving see the user's latest
     * choice.
     */
    fun getFinishTime() = editedFinishTime ?: getInitialFinishTime()
    fun getStartTime() = editedStartTime ?: getInitialStartTime()
    /**
     * Throws IllegalArgumentException when unset; inside onEvent that becomes an errorFlow
     * emission rather than a crash.
     */
    fun getFastId() = requireNotNull(fastId)
    fun getInitialFinishTime() =
        requireNotNull(initialFinishTime?.let(::fromEpochMillis))

    fun getInitialStartTime() =
        requireNotNull(initialStartTime?.let(::fromEpochMillis))

    /**
     * Each call launches separately, so two quick actions can run at the same time and share the
     * edited fields and feeling.
     */
    fun onEvent(event: FastingResultAction) {
        viewModelScope.launch {
            // failures of a single event are reported on errorFlow, cancellation is passed on
            try {
                when (event) {
                    is FastingResultAction.OnDeleteClicked -> ratingRefresher.send(Unit)
                    is FastingResultAction.OnDeleteDialogClosed -> ratingRefresher.send(null)
                    is FastingResultAction.OnEditFastingStartClicked -> markStart(event)
                    is FastingResultAction.OnEditFastingEndClicked -> markGoal(event)
                    is FastingResultAction.OnEditFastingDialogClosed -> fastingStateRefresher.send(
                        null
                    )

                    is FastingResultAction.OnEditDateDialogInput -> updateFastingTime(event)
                    is FastingResultAction.OnDeleteConfirmed -> completeFasting()
                    is FastingResultAction.OnSaveClicked -> {
                        // Logging comes before saving, so the update event is tracked even if the
                        // save then fails.
                        logResultChanges()
                        loadResult()
                    }

                    is FastingResultAction.OnReactionSelected -> feeling = event.reaction
                    is FastingResultAction.OnReactionUnselected -> feeling = null
                }
            } catch (e: CancellationException) {
                // Rethrown so that cancelling viewModelScope is not reported to the user as an
                // error.
                throw e
            } catch (e: Throwable) {
                errorRefresher.emitUnit()
            }
        }
    }

    /**
     * timeDiff is newTime minus oldTime in whole minutes: moving 08:00 to 08:45 gives 45, moving
     * it to 07:30 gives -30.
     */
    private fun trackTimeChange(
        analyticsEvent: Event,
        newTime: LocalDateTime,
        oldTime: LocalDateTime,
    ) {
        val params = mapOf(
            "fastId" to getFastId(),
            "newTime" to newTime.formatDateTime(),
            "oldTime" to oldTime.formatDateTime(),
            "source" to ScreenSource.WellDone.value,
            "timeDiff" to Duration.between(oldTime, newTime).toMinutes()
        )
        analytics.track(analyticsEvent, params)
    }

    private fun updateFastingTime(
        event: FastingResultAction.OnEditDateDialogInput,
    ) {
        val payload = event.payload
        // The dialog's separate date and time inputs are joined into one LocalDateTime before the
        // checks below.
        val newTime = combineDateTime(event.dateInput, event.timeInput)
        when (payload.inputId) {
            FastingMilestone.Start -> {
                // check if time is valid
                val goal = resultState.value.content?.fastingWindow?.payload?.end?.dateTime
                // A start later than the shown end is dropped silently; a start equal to the end
                // is accepted.
                if (goal != null && goal.isBefore(newTime)) return

                // if dates did changed
                // then log and try to save them
                trackTimeChange(
                    FastHistoryStartUpdated,
                    newTime,
                    payload.oldDateTime.dateTime
                )
                // The change is tracked above even when the minute is unchanged. Only a different
                // minute becomes an edit; the initial minute clears any earlier edit.
                run {
                    // update prev values
                    editedStartTime = newTime.takeUnless { getInitialStartTime().isSameMinute(it) }

                    // update ui
                    resultState.update {
                        // Both labels and the payload are rebuilt from newTime, while the fasted
                        // duration pairs it with the current finish, edited or initial.
                        val newState = it.content?.run {
                            copy(
                                fastedTime = durationLabels(newTime, getFinishTime()),
                                fastingWindow = fastingWindow.run {
                                    copy(
                                        start = relativeDayLabel(
                                            DateFormat.is24HourFormat(context),
                                            newTime,
                                            LocalDateTime.now()
                                        ),
                                        payload = this.payload.copy(
                                            start = FastingDateTimePayload(
                                                newTime
                                            )
                                        )
                                    )
                                }
                            )
                        }
                        ScreenState(
                            content = newState,
                            false,
                            null
                        )
                    }
                }

            }
            FastingMilestone.Goal -> {
                // check if time is valid
                val start = resultState.value.content?.fastingWindow?.payload?.start?.dateTime
                // The finish is rejected if it falls before the shown start or lies in the future,
                // and nothing is tracked in either case.
                if (start != null && start.isAfter(newTime)) return
                if (newTime.isAfter(LocalDateTime.now())) return

                // if dates did changed
                // then log and try to save them
                trackTimeChange(
                    FastHistoryFinishedUpdated.instance,
                    newTime,
                    payload.oldDateTime.dateTime
                )
                // Only a finish in a different minute from the initial one is stored and shown;
                // otherwise the state is left as it was.
                if (getInitialFinishTime().isSameMinute(newTime).not()) {
                    // update prev values
                    editedFinishTime = newTime

                    // update ui
                    resultState.update {
                        val newState = it.content?.run {
                            copy(
                                fastedTime = durationLabels(getStartTime(), newTime),
                                fastingWindow = fastingWindow.run {
                                    copy(
                                        end = relativeDayLabel(
                                            DateFormat.is24HourFormat(context),
                                            newTime,
                                            LocalDateTime.now()
                                        ),
                                        payload = this.payload.copy(end = FastingDateTimePayload(newTime))
                                    )
                                }
                            )
                        }
                        ScreenState(
                            content = newState,
                            false,
                            null
                        )
                    }
                }
            }
        }

    }

    /**
     * The track, delete and plan emission run in that order; if delete throws, the event has
     * already been sent and planFlow gets nothing.
     */
    private suspend fun completeFasting() {
        val params = mapOf(
            "fastId" to getFastId(),
            "source" to ScreenSource.WellDone.value,
            "startTime" to getStartTime().formatDateTime(),
            "finishTime" to getFinishTime().formatDateTime(),
            "feeling" to FastingFeeling.from(feeling).value,
            "duration" to Duration.between(getStartTime(), getFinishTime()).toMinutes()
        )
        analytics.track(FastDeleted.instance, params)
        deleteSolriNexRecord.repository.delete(getFastId())
        planRefresher.emitUnit()
    }

    /**
     * Tags the dialog with the Goal milestone, the same value updateFastingTime later switches on
     * through payload.inputId.
     */
    private suspend fun markGoal(
        event: FastingResultAction.OnEditFastingEndClicked,
    ) {
        fastingStateRefresher.send(
            FastingResultsEditTimeDialogModel(
                event.payload.wrapperToInput(),
                FastingDialogPayload(
                    FastingMilestone.Goal,
                    false,
                    event.payload
                )
            )
        )
    }

    /**
     * Same as markGoal but tags the dialog with the Start milestone.
     */
    private suspend fun markStart(
        event: FastingResultAction.OnEditFastingStartClicked,
    ) {
        fastingStateRefresher.send(
            FastingResultsEditTimeDialogModel(
                event.payload.wrapperToInput(),
                FastingDialogPayload(
                    FastingMilestone.Start,
                    false,
                    event.payload
                )
            )
        )
    }

    /**
     * Each time diff is zero when that time was not edited. Example: initial 20:00 to 12:00 next
     * day is 960 minutes; moving the start to 21:00 gives startTimeDiff 60, durationNew 900 and
     * durationDiff -60.
     */
    private fun logResultChanges() {
        val params = mapOf(
            "fastId" to getFastId(),
            "source" to ScreenSource.WellDone.value,
            "startTimeNew" to getStartTime().formatDateTime(),
            "finishTimeNew" to getFinishTime().formatDateTime(),
            "startTimeDiff" to (editedStartTime?.run {
                Duration.between(
                    getInitialStartTime(),
                    this
                )
            }
                ?: Duration.ZERO).toMinutes(),
            "finishTimeDiff" to (editedFinishTime?.run {
                Duration.between(
                    getInitialFinishTime(),
                    this
                )
            }
                ?: Duration.ZERO).toMinutes(),
            "durationNew" to Duration.between(getStartTime(), getFinishTime())
                .toMinutes(),
            "durationDiff" to Duration.between(getStartTime(), getFinishTime()).toMinutes() - Duration.between(
                getInitialStartTime(),
                getInitialFinishTime()
            ).toMinutes(),
            "feeling" to FastingFeeling.from(feeling).value
        )
        analytics.track(FastUpdated, params)
    }

    /**
     * Nothing changed means no write, only the plan emission. Otherwise the date and rating writes
     * run in parallel, and if either throws, awaitAll throws and the final emission is skipped.
     */
    private suspend fun loadResult() {
        // prepare data and check is data did changed
        val isChangedDates = editedStartTime != null || editedFinishTime != null
        val isChangedReaction = feeling != null
        if (isChangedDates.not() && isChangedReaction.not()) {
            planRefresher.emitUnit()
            return
        }

        // make an updates for dates and reaction
        awaitAll(
            viewModelScope.async { checkChangedDates(isChangedDates) },
            viewModelScope.async { checkReaction(isChangedReaction) },
        )

        // emit to update data
        planRefresher.emitUnit()
    }

    // Saves the record's start and finish times only when one of them was edited.
    private suspend fun checkChangedDates(checkChangedDates: Boolean) {
        // The edited or initial start and finish are sent together, so a change to only one still
        // sends both.
        if (checkChangedDates) {
            updateSolriNexRecord.repository.findRemindersBetween(getFastId(), getStartTime(), getFinishTime())
        }
    }

    // Sends the chosen reaction for the fast only when one was selected.
    private suspend fun checkReaction(checkReaction: Boolean) {
        if (checkReaction) {
            // requireNotNull holds because checkReaction is true only when feeling was non-null as
            // loadResult began.
            rateFastingUseCase.rate(getFastId(), requireNotNull(feeling))
        }
    }
}
