/*
 * Converts presentation-layer consultation types into the analytics enums used when reporting
 * events: a consultation's entry source, an onboarding screen's stories topic, and a consultations
 * paywall's source. Each is a stateless extension function built on a when expression with no else
 * branch, so a new case in a source type stops compilation until a mapping is added here.
 */
package consultation.mapping

import app.analytics.events2.ConsultationStoriesShown.ConsultationStoriesTopic
import app.analytics.events2.EventSource
import app.analytics.events2.ExpiredSubscriptionChatSource
import app.chat.model.OnboardingScreen
import com.veltelio.uniwell.presentation.home.screens.diary.models.ConsultationsPaywallScreenSource
import com.veltelio.uniwell.presentation.one_to_one.base.model.ConsultationSource

/**
 * Maps each of the eleven consultation sources one-to-one onto the EventSource constant with the
 * matching name.
 */
fun ConsultationSource.mapConsultationSource(): EventSource =
    when (this) {
        ConsultationSource.Onboarding -> EventSource.ONBOARDING
        ConsultationSource.Activated -> EventSource.ACTIVATED
        ConsultationSource.NewMessage -> EventSource.NEW_MESSAGE
        ConsultationSource.Push -> EventSource.PUSH
        ConsultationSource.FakeChatAfterRecipeShown -> EventSource.FAKE_CHAT_AFTER_RECIPE_SHOWN
        ConsultationSource.Icon -> EventSource.ICON
        ConsultationSource.FakeChatIcon -> EventSource.FAKE_CHAT_ICON
        ConsultationSource.EntryPoint -> EventSource.ENTRY_POINT
        ConsultationSource.Paywall -> EventSource.PAYWALL
        ConsultationSource.Deeplink -> EventSource.DEEPLINK
        ConsultationSource.FastingOnboarding -> EventSource.FASTING_ONBOARDING
    }

/**
 * Each of the four question screens maps to the stories topic of the same name.
 */
fun OnboardingScreen.mapConsultationReason(): ConsultationStoriesTopic =
    when (this) {
        OnboardingScreen.QuestionScreen.NotRobot -> ConsultationStoriesTopic.NOT_ROBOT
        OnboardingScreen.QuestionScreen.SafeSpace -> ConsultationStoriesTopic.SAFE_SPACE
        OnboardingScreen.QuestionScreen.UnlimitedMessages -> ConsultationStoriesTopic.UNLIMITED_MESSAGES
        OnboardingScreen.QuestionScreen.AdviceToProgress -> ConsultationStoriesTopic.ADVICE_TO_PROGRESS
        // The fake-chat intro is not a question screen and has no topic of its own, so it reports
        // UNKNOWN.
        OnboardingScreen.ChatIntroFakeChat -> ConsultationStoriesTopic.UNKNOWN
    }

/**
 * Both paywall sources, banner and deeplink, map to the same-named expired-subscription chat
 * source.
 */
fun ConsultationsPaywallScreenSource.mapPaywallSource(): ExpiredSubscriptionChatSource =
    when (this) {
        ConsultationsPaywallScreenSource.Banner -> ExpiredSubscriptionChatSource.BANNER
        ConsultationsPaywallScreenSource.Deeplink -> ExpiredSubscriptionChatSource.DEEPLINK
    }
