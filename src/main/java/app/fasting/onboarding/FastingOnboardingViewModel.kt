package app.fasting.onboarding

import analytics.Analytics
import androidx.lifecycle.ViewModel
import app.analytics.events2.ConsultationChatIntroStart
import app.analytics.events2.OnboardingFlow
import app.di.wiring.GetConsultationsCoachUseCase
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The personal-coach intro of the fasting onboarding: reports the intro with the coach's id and
 * holds whether the onboarding is to be shown.
 */
class FastingOnboardingViewModel(
    val analytics: Analytics,
    private val getConsultationsCoachUseCase: GetConsultationsCoachUseCase,
) : ViewModel() {

    val showOnboarding = MutableStateFlow(false)

    suspend fun getCoachId(): String = getConsultationsCoachUseCase.execute().id

    fun buildCoachParams(coachId: String): Map<String, Any?> =
        mapOf("coachId" to coachId, "type" to OnboardingFlow.FASTING_ONBOARDING.value)

    /** Run when the intro is first composed: reports it as shown. */
    suspend fun initOnboarding() = trackShown()

    suspend fun trackOnboardingStart() {
        analytics.track(ConsultationChatIntroStart, buildCoachParams(getCoachId()))
    }

    /** The intro's chat button (ConsultationRequestCoroutine): reported as the coach chat started. */
    suspend fun trackOnboardingComplete() = trackOnboardingStart()
}
