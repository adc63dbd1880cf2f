package fastingviewmodel

import analytics.Analytics
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.binding.ClearFastingUseCase
import app.binding.CompleteFastingUseCase
import app.binding.StartFastingUseCase
import app.binding.SubscribeCurrentFastingInfoUseCase
import app.diary.source.DiarySource
import app.fasting.FastingDateAndTimeDialogState
import app.fasting.FastingDateAndTimePickerDialogModel
import app.fasting.FastingMilestone
import app.fasting2.ContentStateErrorHandler
import app.fasting2.ContentStateUpdateCoroutine
import app.fasting2.LanneMexFilterFlow
import app.fasting2.LanneMexFlatMapCoroutine
import app.fasting2.ShowFeatureStubCoroutine
import app.fasting2.ShowFeedbackDialogCoroutine
import app.fasting2.ShowOnboardingCoroutine
import app.fasting2.SubscribeContentStateCoroutine
import app.provider.RepositoryHolder
import app.provider.RepositoryProvider
import app.rating.IncrementStartFastCounterUseCase
import app.ui.state.ScreenState
import app.ui2.LoadResult
import availability.Entitlement
import com.veltelio.uniwell.presentation.fasting.onboard.models.FeatureStub
import fasting.ChangePlanScreenInput
import fasting.FastingFinishPickerDialogModel
import fasting.FastingScreenEvent
import fasting.FastingStartPickerDialogModel
import fasting.FastingResultScreenInput
import app.fasting3.FastingRecordState
import app.time4.toEpochMillis
import kotlinx.coroutines.flow.first
import fasting.payload.FastingDateTimePayload
import fasting.payload.FastingDialogPayload
import fasting.payload.FastingStartEndTimePayload
import retrofit2.HttpException
import fasting.RecipeStatus
import fasting.timer.usecase.FastingTimerUseCase
import fasting4.GetLanneMexHoursUseCase
import feature.factory.GetProductAccessUseCase
import feature.factory.SubscribeProductAccessUseCase
import java.time.LocalDateTime
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import me.UpdateCurrentLanneMexStartUseCase
import fastingplan.ClearCurrentLanneMexUseCase
import fastingplan.DeleteCurrentLanneMexUseCase

/**
 * The fasting tab: holds the screen state, the product access that decides between the screen and
 * the paywall, and the one-shot requests the fragment turns into navigation.
 */
class FastingViewModel(
    val analytics: Analytics,
    val diarySource: DiarySource,
    val startFasting: StartFastingUseCase,
    val context: Context,
    val completeFasting: CompleteFastingUseCase,
    val clearFasting: ClearFastingUseCase,
    val getLanneMexHours: GetLanneMexHoursUseCase,
    val fastingTimer: FastingTimerUseCase,
    val repositoryHolder: RepositoryHolder,
    val repositoryProvider: RepositoryProvider,
    val clearCurrentLanneMex: ClearCurrentLanneMexUseCase,
    val currentFastingInfo: SubscribeCurrentFastingInfoUseCase,
    val lanneMexUseCase: DeleteCurrentLanneMexUseCase,
    val incrementStartFastCounter: IncrementStartFastCounterUseCase,
    val updateCurrentLanneMexStart: UpdateCurrentLanneMexStartUseCase,
    val subscribeProductAccess: SubscribeProductAccessUseCase,
    val getProductAccess: GetProductAccessUseCase,
) : ViewModel() {

    val mutableState = MutableStateFlow(ScreenState<RecipeStatus, LoadResult>())
    val state: StateFlow<ScreenState<RecipeStatus, LoadResult>> = mutableState.asStateFlow()

    /** Each content value, before it lands in the state. */
    val contentUpdates = MutableSharedFlow<RecipeStatus>()

    /** Product access: null until known, true shows the screen, false the paywall. */
    val errorState = MutableStateFlow<Boolean?>(null)
    val errorStateFlow: StateFlow<Boolean?> = errorState.asStateFlow()

    val errorRequests = MutableSharedFlow<FeatureStub>()
    val errorFlow: Flow<FeatureStub> = errorRequests.asSharedFlow()

    val feedbackDialogRequests = MutableSharedFlow<Unit>()
    val rateUsFlow: Flow<Unit> = feedbackDialogRequests.asSharedFlow()

    val statusRequests = MutableSharedFlow<Unit>()
    val statusFlow: Flow<Unit> = statusRequests.asSharedFlow()

    val planRequests = Channel<Unit>(Channel.CONFLATED)

    /** Finished fasts whose result screen the fragment opens. */
    val startFastingRequests = Channel<FastingResultScreenInput>(Channel.BUFFERED)
    val startFastingFlow: Flow<FastingResultScreenInput> = startFastingRequests.receiveAsFlow()

    /** Plan change requests, with whether a fast is running. */
    val goalRequests = Channel<ChangePlanScreenInput>(Channel.BUFFERED)
    val goalFlow: Flow<ChangePlanScreenInput> = goalRequests.receiveAsFlow()

    /** The date and time picker for a fast's start or goal; null when none is open. */
    val timeEdit = MutableStateFlow<FastingDateAndTimePickerDialogModel?>(null)
    val timeEditFlow: StateFlow<FastingDateAndTimePickerDialogModel?> = timeEdit.asStateFlow()

    /** The time picker for starting a fast; null when none is open. */
    val timerTick = MutableStateFlow<FastingStartPickerDialogModel?>(null)
    val timerTickFlow: StateFlow<FastingStartPickerDialogModel?> = timerTick.asStateFlow()

    /** The date and time picker for finishing a fast; null when none is open. */
    val startTime = MutableStateFlow<FastingFinishPickerDialogModel?>(null)
    val startTimeFlow: StateFlow<FastingFinishPickerDialogModel?> = startTime.asStateFlow()

    /** The finish confirmation for the end picked in the finish picker; null when none is open. */
    val finishConfirm = MutableStateFlow<FastingStartEndTimePayload?>(null)
    val finishFlow: StateFlow<FastingStartEndTimePayload?> = finishConfirm.asStateFlow()

    init {
        subscribeProductAccess(SubscribeProductAccessUseCase.ProductAccessParams(Entitlement.AccessType.MealPlan))
            .onEach { SubscribeContentStateCoroutine(this).invoke(it == true) }
            .launchIn(viewModelScope)
        // After the plan changed, later plan updates ask for the content again; the plan is observed beside the
        // collection (transformLatest), which would else wait in it for good and hold every later content emit.
        LanneMexFilterFlow(contentUpdates)
            .transformLatest<Any?, Unit> { LanneMexFlatMapCoroutine(this@FastingViewModel).invoke(PlanRequestCollector(planRequests), it as RecipeStatus.PlanChanged) }
            .launchIn(viewModelScope)
    }

    fun setContent(content: RecipeStatus) {
        viewModelScope.launch { ContentStateUpdateCoroutine(this@FastingViewModel).invoke(content) }
    }

    fun handleError(error: LoadResult?) {
        mutableState.update { it.copy(isLoading = false, error = error ?: LoadResult.Unknown) }
    }

    fun onEvent(event: FastingScreenEvent) {
        viewModelScope.launch {
            when (event) {
                FastingScreenEvent.ShowFeedbackDialog -> ShowFeedbackDialogCoroutine(this@FastingViewModel).invoke()
                FastingScreenEvent.ShowOnboarding -> ShowOnboardingCoroutine(this@FastingViewModel).invoke()
                is FastingScreenEvent.ShowFeatureStub -> ShowFeatureStubCoroutine(this@FastingViewModel, event.featureStub).invoke()
                // The fast starts on the payload's day at the time picked; the running fast is then
                // fetched, which the screen follows.
                is FastingScreenEvent.ConfirmStartFasting -> {
                    // A fast starts by now: the picked time falls on the day before when the payload's day has it ahead.
                    var start = event.payload.dateTime.toLocalDate().atTime(event.startInput.hour, event.startInput.minute)
                    while (start.isAfter(LocalDateTime.now())) start = start.minusDays(1)
                    startFasting(start)
                    incrementStartFastCounter()
                    clearFasting.clearFasting()
                }
                // The running fast's record ends at the time picked; its result screen follows.
                is FastingScreenEvent.ConfirmFinishFasting -> {
                    val fast = repositoryHolder.repository.getCurrentFasting().first() as? FastingRecordState.ActiveFastingRecord
                    // A refused end (the server takes none in the future) shows as the tracker's error; no result screen opens.
                    try { completeFasting(event.payload.end.dateTime) } catch (e: HttpException) { return@launch ContentStateErrorHandler(this@FastingViewModel)(e) }
                    if (fast != null) startFastingRequests.send(
                        FastingResultScreenInput(fast.recordId, fast.startDateTime.toEpochMillis(), event.payload.end.dateTime.toEpochMillis()),
                    )
                }
                is FastingScreenEvent.ChangePlanClicked -> goalRequests.send(ChangePlanScreenInput(event.isFastingStarted))
                is FastingScreenEvent.StartFastingButtonPressed -> timerTick.value = FastingStartPickerDialogModel(
                    event.payload.dateTime.hour,
                    event.payload.dateTime.minute,
                    event.payload,
                )
                FastingScreenEvent.OnStartFastingTimeDialogClosed -> timerTick.value = null
                is FastingScreenEvent.EditFastingStartClicked ->
                    timeEdit.value = pickerFor(FastingMilestone.Start, true, event.payload)
                is FastingScreenEvent.EditFastingGoalClicked ->
                    timeEdit.value = pickerFor(FastingMilestone.Goal, true, event.payload)
                is FastingScreenEvent.EditUpcomingFastingClicked ->
                    timeEdit.value = pickerFor(FastingMilestone.Start, false, event.startPayload)
                is FastingScreenEvent.FinishFastingButtonPressed -> startTime.value = FastingFinishPickerDialogModel(
                    dialogState(event.payload.end),
                    event.payload,
                )
                // The picked end replaces the payload's end; the confirmation then sends
                // ConfirmFinishFasting with it, or OnFinishFastingDialogClosed.
                is FastingScreenEvent.FinishFastingDialogInput -> finishConfirm.value = event.payload.copy(
                    end = FastingDateTimePayload(
                        LocalDateTime.of(
                            event.endDate.year, event.endDate.month, event.endDate.day,
                            event.endTime.hour, event.endTime.minute,
                        ),
                    ),
                )
                FastingScreenEvent.OnFinishFastingDialogClosed -> finishConfirm.value = null
                FastingScreenEvent.OnFinishFastingTimeDialogClosed -> {
                    // Both date and time pickers report their dismissal with this event, the start's
                    // time picker too.
                    timeEdit.value = null
                    startTime.value = null
                    timerTick.value = null
                }
                else -> Unit
            }
        }
    }

    private fun dialogState(payload: FastingDateTimePayload): FastingDateAndTimeDialogState {
        val dateTime = payload.dateTime
        return FastingDateAndTimeDialogState(dateTime.year, dateTime.monthValue, dateTime.dayOfMonth, dateTime.hour, dateTime.minute)
    }

    private fun pickerFor(
        milestone: FastingMilestone,
        isFastingStarted: Boolean,
        payload: FastingDateTimePayload,
    ) = FastingDateAndTimePickerDialogModel(dialogState(payload), FastingDialogPayload(milestone, isFastingStarted, payload))

    private class PlanRequestCollector(private val requests: Channel<Unit>) : kotlinx.coroutines.flow.FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            requests.send(Unit)
        }
    }
}
