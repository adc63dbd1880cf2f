/*
 * Loads a coach and a tips list into a nullable screen state, records an analytics event, and
 * relays either the user's sent message or a null failure signal through one event channel.
 * loadInfo must be called for state to leave null. The EventSink and the failure path of loadInfo
 * both send into _events, so whoever collects resultEvents sees messages and load failures on the
 * same flow.
 */
package app.coach

import analytics.Analytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events2.ConsultationFakeChatShown
import app.analytics.events2.ConsultationShownType
import app.di.wiring.GetConsultationsCoachUseCase
import app.di.wiring.GetConsultationsTipsWithAbTestUseCase
import app.usecase.mealplan.SetRecipeScreenShownUseCase
import app.events.EventSink
import app.util.createEventFlow
import chatevents.SendMessageEvent
import com.veltelio.uniwell.presentation.one_to_one.base.model.ConsultationSource
import consultation.mapping.mapConsultationSource
import fakechat.FakeCoachData
import fakechat.FakeChatScreenData
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import logging.ErrorLogger

class FakeChatDialogViewModel(
    val analytics: Analytics,
    private val setRecipeScreenShownUseCase: SetRecipeScreenShownUseCase,
    private val getConsultationsCoachUseCase: GetConsultationsCoachUseCase,
    private val getConsultationsTipsWithAbTestUseCase: GetConsultationsTipsWithAbTestUseCase
) : ViewModel() {

    /**
     * Stays null until loadInfo succeeds and remains null if loading fails.
     */
    private val _state = MutableStateFlow<FakeChatScreenData?>(null)
    val state: StateFlow<FakeChatScreenData?> = _state.asStateFlow()

    // A sent message, or null when loading failed; either one closes the dialog with its result.
    private val _events = createEventFlow<SendMessageEvent?>()
    /**
     * receiveAsFlow hands each event to only one collector, and resultEvents returns this same
     * flow, so two collectors would split the events between them.
     */
    val sharedEvents: Flow<SendMessageEvent?> = _events.receiveAsFlow()
    val resultEvents get() = sharedEvents

    // The chat screen posts the user's message here.
    val events = EventSink { event ->
        viewModelScope.launch { _events.send(event as SendMessageEvent) }
    }

    fun loadInfo(source: ConsultationSource) {
        viewModelScope.launch {
            try {
                // The coach and tips are fetched one after the other, so a failure in either skips
                // both the state update and the analytics event.
                val coach = getConsultationsCoachUseCase.execute()
                val tips = getConsultationsTipsWithAbTestUseCase.execute()
                _state.value = FakeChatScreenData(
                    coach = FakeCoachData(
                        id = coach.id,
                        name = coach.name,
                        imageUrl = coach.imageUrl
                    ),
                    tipsList = tips
                )
                trackConsultationShown(coach.id, source)
            } catch (e: CancellationException) {
                // Rethrown so that cancelling viewModelScope is not logged or reported to
                // observers as a load failure.
                throw e
            } catch (t: Throwable) {
                ErrorLogger.log(t)
                // Signals observers that loading the consultation info failed
                _events.send(null)
            }
            // This sits outside the try, so it runs after both success and a logged failure, but
            // not after cancellation.
            if (source != ConsultationSource.Icon) {
                setRecipeScreenShownUseCase.execute()
            }
        }
    }

    private fun trackConsultationShown(
        coachId: String,
        source: ConsultationSource
    ) {
        val args = mutableMapOf<String, String>().apply {
            put("coachId", coachId)
            put("source", source.mapConsultationSource().value)
            // An Icon source yields only coachId and source; any other source also adds type.
            if (source != ConsultationSource.Icon) {
                put("type", ConsultationShownType.AFTER_RECIPE_SHOWN.paramValue())
            }
        }
        analytics.trackEvent(ConsultationFakeChatShown, args)
    }
}
