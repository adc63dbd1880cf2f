/*
 * Reports the consultation chat intro as shown, with parameters built from the coach id.
 */
package app.fasting.onboarding

import app.analytics.events2.ConsultationChatIntroShown

internal suspend fun FastingOnboardingViewModel.trackShown()  {
    analytics.track(
        ConsultationChatIntroShown,
        buildCoachParams(getCoachId())
    )
}
