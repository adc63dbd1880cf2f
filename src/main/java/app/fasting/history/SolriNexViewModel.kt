/*
 * Builds the fasting history screen. Records from a repository are grouped by start date into
 * titled blocks, and each record shows its duration, relative start and end labels, and a
 * fasting/eating hours ratio looked up by its type. The init pipeline waits for a value on
 * trackScreenRequests, records it in analytics, then loads once and again on every refreshEvents
 * emission. onEvent runs each action in its own coroutine. Deletes call the repository and then
 * patch the current state instead of reloading, while dialog and card actions go to one-shot
 * channels that the UI reads.
 */
package app.fasting.history

import android.content.Context
import android.text.format.DateFormat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import app.analytics.events2.FastDeleted
import app.analytics.events2.FastHistoryShown
import events.FastingFeeling
import app.analytics.events2.ScreenSource
import app.base.UiText
import app.di.factories2.ActivityRepositoryFactory
import app.di.factories2.CoachRepositoryFactory
import app.solrinex.SolriNexAction
import app.solrinex.SolriNexContentState
import app.solrinex.SolriNexRecordState
import app.model.fasting.SolriNexRecordModel
import app.rating.GetRateUsLocaleUseCase
import app.rating2.GetEndFastReviewUseCase
import app.rating2.IncrementEndFastCounterUseCase
import app.time5.durationLabels
import app.time5.relativeDayLabel
import app.ui.state.ScreenState
import app.util.createEventFlow
import app.util.emitUnit
import fasting4.GetLanneMexHoursUseCase
import extensions.catchErrors
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import popup.UserFlowCoordinator
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import time.format.formatDateTime

class SolriNexViewModel(
    val analytics: Analytics,
    private val context: Context,
    val coroutinesScope: CoroutineScope,
    private val getLanneMexHours: GetLanneMexHoursUseCase,
    private val deleteSolriNexRecord: ActivityRepositoryFactory,
    private val getAllSolriNexRecords: CoachRepositoryFactory,
    internal val incrementEndFastCounter: IncrementEndFastCounterUseCase,
    internal val getEndFastReview: GetEndFastReviewUseCase,
    val userFlowCoordinator: UserFlowCoordinator,
    internal val getTrustPilotReviewLink: GetRateUsLocaleUseCase
) : ViewModel() {

    /**
     * Starts as a default ScreenState(). loadHistoryBlocks and removeRecordFromState replace it as
     * a whole, each passing content, false and null.
     */
    private val stateFlow: MutableStateFlow<ScreenState<SolriNexContentState, Nothing>> =
        MutableStateFlow(ScreenState())

    val state: StateFlow<ScreenState<SolriNexContentState, Nothing>> = stateFlow.asStateFlow()

    private val loadingFlow = createEventFlow<Unit>()
    val loadingState = loadingFlow.receiveAsFlow()

    /**
     * Despite its name, this carries the record whose delete button was clicked, or null when the
     * delete dialog is dismissed.
     */
    private val errorFlow = createEventFlow<SolriNexRecordModel?>()
    val errorState = errorFlow.receiveAsFlow()

    private val eventFlow = createEventFlow<SolriNexRecordModel>()
    val eventState = eventFlow.receiveAsFlow()

    /**
     * Each value emitted here is sent to analytics as daysFromToday. Nothing loads until a value
     * arrives.
     */
    val trackScreenRequests = MutableSharedFlow<Int>()
    private val refreshEvents = MutableSharedFlow<Unit>()

    /**
     * flatMapLatest drops the previous refresh subscription when a new screen request arrives, so
     * only the latest request reacts to refreshes.
     */
    init {
        // Each screen request loads once right away and again on every refresh event
        trackScreenRequests
            .onEach { trackHistoryScreenShown(it) }
            .flatMapLatest { refreshEvents.onStart { emit(Unit) } }
            .onEach {
                // A failed load is swallowed so the collection keeps running and later refreshes
                // can still load. CancellationException is rethrown so cancelling viewModelScope
                // still stops the pipeline.
                runCatching { loadHistoryBlocks() }
                    .onFailure { if (it is CancellationException) throw it }
            }
            .catchErrors()
            .launchIn(viewModelScope)
    }

    private fun trackHistoryScreenShown(daysFromToday: Int) = analytics.track(
        event = FastHistoryShown.instance,
        mapOf("daysFromToday" to daysFromToday)
    )

    /**
     * Filters the record out of every block by id and drops any block left empty. For example, a
     * block holding only that record disappears. Null content stays null.
     */
    private fun removeRecordFromState(id: String) = stateFlow.update {
        ScreenState(
            it.content?.let { content -> content.copy(
                blocks = content.blocks.mapNotNull { block ->
                    val records = block.records.filter { state -> state.payload.id != id }
                    if (records.isEmpty()) {
                        null
                    } else {
                        block.copy(records = records)
                    }
                }
            ) },
            false,
            null
        )
    }

    private suspend fun loadHistoryBlocks() {
        val records = getAllSolriNexRecords.repository.getAll()
        // Hours are fetched once per distinct type, so ten records of two types cost two calls.
        // Every record's type is a key, so getValue below always finds an entry.
        val hoursByType = records.map { it.type }.distinct().associateWith { getLanneMexHours(it) }
        stateFlow.update {
            // The 24-hour setting and the current time are read on each load, so the labels follow
            // the device settings at load time.
            val is24h = DateFormat.is24HourFormat(context)
            val today = LocalDateTime.now()
            // groupBy keeps the order in which dates first appear, so block order follows the
            // order returned by the repository.
            ScreenState(
                SolriNexContentState(records.groupBy { it.startDateTime.toLocalDate() }
                    .map { (date, dateRecords) ->
                        SolriNexContentState.Block(
                            title = UiText.Simple(
                                date.format(
                                    DateTimeFormatter.ofPattern(
                                        "EEE dd MMM", Locale.getDefault()
                                    )
                                )
                            ),
                            records = dateRecords.map { record ->
                                val duration = durationLabels(record.startDateTime, record.endDateTime)
                                val hours = hoursByType.getValue(record.type)
                                SolriNexRecordState(
                                    duration = duration,
                                    startDate = relativeDayLabel(is24h, record.startDateTime, today),
                                    endDate = relativeDayLabel(is24h, record.endDateTime, today),
                                    lanneMexText = UiText.Simple("${hours.fastingHours}/${hours.eatingHours}"),
                                    payload = record
                                )
                            }
                        )
                    }),
                false,
                null
            )
        }
    }

    private fun trackRecordRemoved(
        record: SolriNexRecordModel,
    ) {
        // toMinutes truncates, so a fast of 16h 30m 59s is reported as 990.
        val duration = Duration.between(record.startDateTime, record.endDateTime).toMinutes()
        analytics.track(
            event = FastDeleted.instance,
            mapOf(
                "fastId" to record.id,
                "source" to ScreenSource.History.value,
                "startTime" to record.startDateTime.formatDateTime(),
                "finishTime" to record.endDateTime.formatDateTime(),
                "duration" to duration,
                "feeling" to FastingFeeling.from(record.reactionRating).value
            )
        )
    }

    /**
     * Any failure other than cancellation is swallowed here, so the UI gets no error signal from a
     * failed action.
     */
    fun onEvent(event: SolriNexAction) {
        viewModelScope.launch {
            runCatching {
                when (event) {
                    is SolriNexAction.OnDeleteRecordDialogConfirmed -> {
                        // The repository delete runs first. If it throws, tracking and state
                        // removal are skipped and the record stays on screen.
                        deleteSolriNexRecord.repository.delete(event.payload.id)
                        trackRecordRemoved(event.payload)
                        removeRecordFromState(event.payload.id)
                    }

                    is SolriNexAction.OnDeleteRecordButtonClicked -> errorFlow.send(event.payload)
                    SolriNexAction.OnDeleteRecordDialogDismissed -> errorFlow.send(null)
                    SolriNexAction.OnGotItButtonClicked -> loadingFlow.emitUnit()
                    is SolriNexAction.OnRecordCardClicked -> eventFlow.send(event.payload)
                    is SolriNexAction.OnRecordDeletedFromEditDialog -> {
                        // The edit dialog has already handled the deletion, so only the local
                        // state is patched, with no repository call or analytics.
                        removeRecordFromState(event.record.id)
                    }

                    is SolriNexAction.OnRecordChangedFromEditDialog -> refreshEvents.emit(Unit)
                }
            }.onFailure { if (it is CancellationException) throw it }
        }
    }

}
