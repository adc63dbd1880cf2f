package paywall.viewmodel

import analytics.Analytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events2.ConsultationCardPressed
import app.di.wiring.GetConsultationsCoachUseCase
import app.intercom3.IntercomChatHelper
import app.session.SessionManager2
import app.util.createEventFlow
import availability.Entitlement
import com.veltelio.uniwell.presentation.one_to_one.base.model.ConsultationSource
import feature.factory.GetProductAccessUseCase
import feature.factory.SubscribeProductAccessUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import logging.ErrorLogger
import model.LockedContentAction
import onetoone.ObserveOneToOneOnboardingUseCase

/**
 * All observers started in init run in viewModelScope and stop when the ViewModel is cleared.
 */
class LockedContentViewModel(
    subscribeProductAccessUseCase: SubscribeProductAccessUseCase,
    subscribeToOneToOneOnboardingCompleteUseCase: ObserveOneToOneOnboardingUseCase,
    intercomChatIntegration: SessionManager2,
    private val fetchProductAccessesUseCase: GetProductAccessUseCase,
    private val analytics: Analytics,
    private val intercomChatHelper: IntercomChatHelper,
    private val getConsultationsCoachUseCase: GetConsultationsCoachUseCase,
) : ViewModel() {

    /**
     * replay = 1 keeps the last unlock so a collector that subscribes after access was granted
     * still receives it.
     */
    private val mealPlanUnlockedEvents = MutableSharedFlow<Unit>(replay = 1)
    val mealPlanUnlockedFlow = mealPlanUnlockedEvents.asSharedFlow()

    /**
     * Starts at 0 until the first value from getEvents arrives.
     */
    private val unreadCount = MutableStateFlow(0)
    val unreadCountFlow = unreadCount.asStateFlow()

    private val consultationsUnlocked = MutableStateFlow(false)
    val consultationsUnlockedFlow = consultationsUnlocked.asStateFlow()

    private val oneToOneOnboardingComplete = MutableStateFlow(false)
    val oneToOneOnboardingCompleteFlow = oneToOneOnboardingComplete.asStateFlow()

    /**
     * Errors go through a channel so each action is delivered once to a single collector rather
     * than replayed.
     */
    private val errorChannel = createEventFlow<LockedContentAction>()
    val errors = errorChannel.receiveAsFlow()

    fun openChatMessaging(
        initialMessage: String,
        savedFileId: Int?,
        source: ConsultationSource,
    ) {
        viewModelScope.launch {
            // A failed attempt to open the chat is reported to the UI
            intercomChatHelper.openConversation(initialMessage, savedFileId, source)
                .exceptionOrNull()
                ?.let {
                    errorChannel.send(LockedContentAction.OpenChat(source))
                }
        }
    }

    fun closeError() {
        viewModelScope.launch {
            // CloseError travels through the same channel as OpenChat, so the UI sees both in the
            // order they were sent.
            errorChannel.send(LockedContentAction.CloseError)
        }
    }

    init {
        intercomChatIntegration.getEvents()
            .onEach { unreadCount.value = it }
            .launchIn(viewModelScope)

        subscribeProductAccessUseCase(SubscribeProductAccessUseCase.ProductAccessParams(Entitlement.AccessType.MealPlan))
            .onEach { hasAccess ->
                if (hasAccess == true) mealPlanUnlockedEvents.emit(Unit)
            }
            .launchIn(viewModelScope)

        subscribeProductAccessUseCase(SubscribeProductAccessUseCase.ProductAccessParams(Entitlement.AccessType.Consultations))
            .onEach { consultationsUnlocked.value = it == true }
            .launchIn(viewModelScope)

        subscribeToOneToOneOnboardingCompleteUseCase()
            .onEach { oneToOneOnboardingComplete.value = it }
            .launchIn(viewModelScope)
    }

    fun sendConsultationCardPressedEvent(trigger: ConsultationCardPressed.ConsultationTrigger) {
        viewModelScope.launch {
            // The coach lookup must finish before tracking, so the event is sent only after it
            // returns; if it throws, the event is skipped.
            val coachId = getConsultationsCoachUseCase.execute().id
            analytics.track(
                ConsultationCardPressed,
                mapOf(
                    "cardType" to trigger.value,
                    "coachId" to coachId

                )
            )
        }
    }

    /**
     * The screen is on show (called on each resume): with consultations unlocked, the Intercom
     * user is registered so the coaches button opens a chat for them.
     */
    suspend fun onConsultationsOpened() {
        if (consultationsUnlocked.value) intercomChatHelper.registerUser()
    }

    fun updateProductAccess() {
        viewModelScope.launch {
            try {
                fetchProductAccessesUseCase.execute()
            } catch (e: Throwable) {
                // Cancellation is rethrown so the coroutine still stops when the ViewModel is
                // cleared; any other failure is only logged and the refresh is dropped.
                if (e is CancellationException) throw e else ErrorLogger.logError(e)
            }
        }
    }
}
