package app.fasting.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import app.analytics.events2.AnalyticsEvent
import app.analytics.events2.ConsultationChatIntroShown
import app.analytics.events2.ConsultationChatIntroSkip
import app.analytics.events2.ConsultationChatIntroStart
import app.analytics.events2.ConsultationStoriesAction
import app.analytics.events2.OnboardingFlow
import app.analytics.events2.ConsultationStoriesAction.ConsultationStoriesDirection
import app.chat.model.ConsultationOnboardingFakeChatModel
import app.chat.model.OnboardingScreen
import app.chat.model.OnboardingState
import app.chat.model.SliderDirection
import app.model5.ConsultationsCoach
import app.di.wiring.GetConsultationsCoachUseCase
import app.di.wiring.GetConsultationsTipsWithAbTestUseCase
import logging.ErrorLogger
import consultation.mapping.mapConsultationReason
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import onetoone.SetOneToOneOnboardingCompleteUseCase

class OneToOneOnboardingViewModel(
    private val setOneToOneOnboardingCompleteUseCase: SetOneToOneOnboardingCompleteUseCase,
    private val getConsultationsCoachUseCase: GetConsultationsCoachUseCase,
    private val getConsultationsTipsWithAbTestUseCase: GetConsultationsTipsWithAbTestUseCase,
    val analytics: Analytics,
) : ViewModel() {

    val isLoadingState = MutableStateFlow(false)

    val isLoading = isLoadingState.asStateFlow()

    private val coachState = MutableStateFlow<OnboardingState>(OnboardingState.Init)

    val coachStateFlow = coachState.asStateFlow()

    val tipsState = MutableStateFlow(ConsultationOnboardingFakeChatModel.defaultModel)

    val tipsStateFlow = tipsState.asStateFlow()

    /** True while the story carousel is shown; its back and finish listeners set it false. */
    val dismissConsultationStoryCarousel = MutableStateFlow(true)

    /** True while a slide's animation waits to be played again (set when the user goes back to it). */
    val uiState = MutableStateFlow(false)

    /** Run once the slide has replayed its animation. */
    fun clearPendingState() {
        uiState.value = false
    }

    private fun coachParams(coachId: String): Map<String, Any?> =
        mapOf("coachId" to coachId, "type" to OnboardingFlow.ONBOARDING.value)

    /** The fake-chat slide with the coach was shown. */
    fun logCoachOnBoardingChat(coachId: String) =
        analytics.track(ConsultationChatIntroShown, coachParams(coachId))

    /** The user opened the chat from the intro: reported, and the onboarding counts as done. */
    suspend fun onChatStarted() {
        analytics.track(ConsultationChatIntroStart, coachParams(tipsState.value.coachModel.id))
        setOneToOneOnboardingCompleteUseCase.execute()
    }

    /** The user skipped the intro: reported, the onboarding counts as done and the screen closes. */
    fun onSkipClick(coach: ConsultationsCoach, closeScreen: () -> Unit) {
        analytics.logEvent(ConsultationChatIntroSkip, coachParams(coach.id))
        setOneToOneOnboardingComplete()
        closeScreen()
    }

    /** The coach's photo was tapped: logged as a coach card tap on the photo, as the fake chat does. */
    fun onInfoClick(coach: ConsultationsCoach) =
        analytics.logEvent(AnalyticsEvent.COACH, mapOf("coachId" to coach.id, "place" to AnalyticsEvent.Place.PHOTO.value))

    /**
     * This runs in viewModelScope, so it is cancelled if the ViewModel is cleared before it
     * finishes.
     */
    fun setOneToOneOnboardingComplete() {
        viewModelScope.launch {
            setOneToOneOnboardingCompleteUseCase.execute()
        }
    }

    fun trackNavigation(screenType: OnboardingScreen, direction: SliderDirection)  = analytics.trackEvent(
        ConsultationStoriesAction,
        mapOf(
            "storyType" to screenType.mapConsultationReason().value,
            "action" to when (direction) {
                SliderDirection.FORWARD -> ConsultationStoriesDirection.FORWARD.value
                SliderDirection.BACKWARD -> ConsultationStoriesDirection.BACKWARD.value
            }
        )
    )

    init {
        val list = listOf(
            OnboardingScreen.QuestionScreen.AdviceToProgress,
            OnboardingScreen.QuestionScreen.NotRobot,
            OnboardingScreen.QuestionScreen.SafeSpace,
            OnboardingScreen.QuestionScreen.UnlimitedMessages,
            OnboardingScreen.ChatIntroFakeChat
        )

        // The screen list is set synchronously in init, so collectors get ScreensState from the
        // start, before any loading.
        coachState.value = OnboardingState.Data(list)

        viewModelScope.launch {
            try {
                // Tips and coach are fetched one after the other. If either fails, tipsState keeps
                // the default model and the error is only logged.
                val tips = getConsultationsTipsWithAbTestUseCase.execute()
                val coach = getConsultationsCoachUseCase.execute()
                tipsState.value = ConsultationOnboardingFakeChatModel(
                    tipList = tips,
                    coachModel = coach
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                ErrorLogger.logError(e)
            }
        }
    }

}
