/*
 * Backs the change-plan screen. It holds screen state in a state flow and turns each UI event from
 * onEvent into a state update, an analytics event or a one-shot message on one of its channels.
 * Choosing a plan only records planId and marks it selected. Confirming waits for an opening
 * source, logs the change, saves the plan through updateCurrentLanneMexId and then calls
 * fetchCurrentLanneMex. The pendingTimeUpdate flag ties a plan choice to the next time-update
 * message, and the confirm and change-time paths need a plan to have been chosen first.
 */
package changeplan

import app.analytics.events2.AgeFastingScreenShown
import app.analytics.events2.LanneMexShown
import app.analytics.events2.FastPlanUpdated
import app.analytics.events2.WaterFastingScreenShown
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fasting.changeplan.ChangePlanUpdateMessage
import fasting.changeplan.ChangePlanContentState
import fasting.changeplan.ChangePlanEvent
import com.veltelio.uniwell.presentation.fasting.changePlan.model.EvmeViaOpeningSource
import com.veltelio.uniwell.presentation.fasting.changePlanTime.model.EvmeViaTimeOpeningAction
import com.veltelio.uniwell.presentation.fasting.onboard.models.FeatureStub
import app.util.createEventFlow
import app.util.emitUnit
import fasting4.LanneMexUseCase
import fastingplan.ClearCurrentLanneMexUseCase
import fastingplan.GetCurrentLanneMexUseCase
import me.UpdateCurrentLanneMexIdUseCase
import java.time.LocalDateTime
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.ErrorLogger
import fasting5.toOpeningSourceAnalytics
import analytics.Analytics
import app.ui.state.ScreenState

class ChangePlanViewModel(
    private val analytics: Analytics,
    internal val getFastingCategories: LanneMexUseCase,
    internal val getCurrentLanneMex: GetCurrentLanneMexUseCase,
    private val fetchCurrentLanneMex: ClearCurrentLanneMexUseCase,
    private val updateCurrentLanneMexId: UpdateCurrentLanneMexIdUseCase
) : ViewModel() {
    /**
     * Every update below builds a new ScreenState from the copied content, with false and null as
     * its other arguments, so while content is null it stays null and the copy steps do nothing.
     */
    internal val _state = MutableStateFlow(ScreenState<ChangePlanContentState, Nothing>())
    val stateFlow = _state.asStateFlow()

    /**
     * These channels are exposed through receiveAsFlow, so each sent value is received by only one
     * collector and is not replayed to later ones.
     */
    private val _updateChannel = createEventFlow<Unit>()
    val updateFlow = _updateChannel.receiveAsFlow()

    private val _eventChannel = createEventFlow<Pair<String, EvmeViaTimeOpeningAction>>()
    val eventFlow = _eventChannel.receiveAsFlow()

    /**
     * Carries the message for the time snackbar; null is sent once the snackbar has been shown.
     */
    private val _timeChannel = createEventFlow<ChangePlanUpdateMessage?>()
    val timeFlow = _timeChannel.receiveAsFlow()

    // A failed load of the screen's content, which the fragment shows as an error message.
    internal val _errorChannel = createEventFlow<Unit>()
    val errorFlow = _errorChannel.receiveAsFlow()

    /**
     * Null until the screen sets it; the FeatureStubShown and confirm paths suspend until it holds
     * a value.
     */
    val openingSourceFlow = MutableStateFlow<EvmeViaOpeningSource?>(null)

    /**
     * Set when a plan is chosen and cleared by the next updateCurrentPlanTime, so that one time
     * message also reports the plan change.
     */
    private var pendingTimeUpdate: Boolean = false

    internal var planId: String? = null

    init {
        // Runs once at creation, while pendingTimeUpdate is still false, so the first message sent
        // is UPDATED_TIME.
        viewModelScope.launch { updateCurrentPlanTime() }
        viewModelScope.launch { loadInitialContent() }
    }

    fun onEvent(event: ChangePlanEvent) {
        viewModelScope.launch {
            try {
                when (event) {
                    is ChangePlanEvent.OnScreenShown -> analytics.logEvent(
                        event = LanneMexShown,
                        params = mapOf("source" to event.source.toOpeningSourceAnalytics().value),
                    )
                    is ChangePlanEvent.LanneMexChosen -> {
                        planId = event.planId
                        pendingTimeUpdate = true
                        // Only marks the plan as selected in state; nothing is saved until
                        // ConfirmButtonClicked.
                        updatePlanId(event.planId)
                    }
                    is ChangePlanEvent.FeatureStubClicked -> _state.update {
                        ScreenState(it.content?.copy(activeFeatureStub = event.featureStub), false, null)
                    }
                    is ChangePlanEvent.FeatureStubShown -> {
                        // Suspends until an opening source is set; the fragment sets
                        // openingSourceFlow from its arguments, so the stub analytics event waits
                        // here until a value arrives.
                        val openingSource = openingSourceFlow.filterNotNull().first()
                        sendFeatureStubEvent(event.featureStub, openingSource)
                    }
                    is ChangePlanEvent.FeatureStubClosed -> _state.update {
                        ScreenState(it.content?.copy(activeFeatureStub = null), false, null)
                    }
                    is ChangePlanEvent.UpdatedFromChangeTimeDialog -> updateCurrentPlanTime()
                    is ChangePlanEvent.ConfirmButtonClicked -> changeLanneMex(requireNotNull(planId))
                    is ChangePlanEvent.ChangeTimeButtonClicked -> _eventChannel.send(
                        (requireNotNull(planId) to EvmeViaTimeOpeningAction.ChangeEatingTime),
                    )
                    is ChangePlanEvent.OnSnackbarShown -> _timeChannel.send(null)
                }
            }
            catch (e: CancellationException) { throw e }
            // Failures while handling an event are logged.
            catch (e: Throwable) { ErrorLogger.log(e) }
        }
    }

    private suspend fun updateCurrentPlanTime() {
        // Example: a user chooses a plan and then closes the change-time dialog, so the message is
        // UPDATED_TIME_WITH_PLAN and the flag resets. A second dialog update then gives
        // UPDATED_TIME.
        val message = when {
            pendingTimeUpdate -> ChangePlanUpdateMessage.UPDATED_TIME_WITH_PLAN
            else -> ChangePlanUpdateMessage.UPDATED_TIME
        }
        _timeChannel.send(message)
        pendingTimeUpdate = false
    }

    private fun updatePlanId(planId: String) = _state.update {
        ScreenState(it.content?.copy(plan = it.content.plan.copy(selectedPlanId = planId)), false, null)
    }

    private fun setConfirmButtonEnabled(enabled: Boolean) = _state.update {
        ScreenState(it.content?.copy(confirmBottomButton = it.content.confirmBottomButton.copy(isEnabled = enabled)), false, null)
    }

    private suspend fun changeLanneMex(planId: String) {
        val source = openingSourceFlow.filterNotNull().first()

        // The analytics event is logged before the update, so it is sent even when the update
        // fails. The button is disabled for the duration and re-enabled on both paths, and
        // updateFlow gets a value only on success.
        runCatching {
            logPlanChangeEvent(planId, source)
            setConfirmButtonEnabled(false)
            updateCurrentLanneMexId(
                newTypeId = planId,
                saveLater = source == EvmeViaOpeningSource.FastingWindow,
                time = LocalDateTime.now(),
            )
            fetchCurrentLanneMex()
            setConfirmButtonEnabled(true)
            _updateChannel.emitUnit()
        }.onFailure {
            // runCatching also catches cancellation, so it is rethrown here rather than logged.
            if (it is CancellationException) throw it
            ErrorLogger.log(it)
            setConfirmButtonEnabled(true)
        }
    }

    private fun sendFeatureStubEvent(stub: FeatureStub, source: EvmeViaOpeningSource) {
        val event = when (stub) {
            // The when covers each FeatureStub value with no else branch; the age event is reached
            // through instance, while the water event is used directly.
            FeatureStub.AGE_FASTING -> AgeFastingScreenShown.instance
            FeatureStub.WATER_FASTING -> WaterFastingScreenShown
        }
        val props = mapOf("source" to source.toOpeningSourceAnalytics().value)
        analytics.logEvent(event, props)
    }

    private suspend fun logPlanChangeEvent(planId: String, source: EvmeViaOpeningSource) {
        val plan = decoratePlanIdForAnalytics(planId)
        val props = mapOf(
            "plan" to plan,
            "source" to source.toOpeningSourceAnalytics().value
        )
        analytics.logEvent(FastPlanUpdated, props)
    }

    // Formats the plan as "fastingHours:eatingHours".
    private suspend fun decoratePlanIdForAnalytics(planId: String): String {
        // Searches the types of all categories in order and takes the first one with a matching
        // typeId. If none matches, first throws NoSuchElementException, which the onFailure
        // handler in changeLanneMex logs, so the plan is not saved. Example: fastingHours 16 and
        // eatingHours 8 give "16:8".
        return getFastingCategories.repository.getFastingCategories().map { it.types }.flatten().first {
            it.typeId == planId
        }.run {
            "$fastingHours:$eatingHours"
        }
    }

}
