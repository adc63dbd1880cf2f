/*
 * Handles the consultation action of the personal coach onboarding: records completion, then opens
 * a chat with a preset opening message tagged with the fasting onboarding source.
 */
package com.veltelio.uniwell.presentation.one_to_one.onboarding

import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.one_to_one.base.model.ConsultationSource

class ConsultationRequestCoroutine(private val fragment: PersonalCoachOnboardingFragment) {

    suspend operator fun invoke() {
        fragment.viewModel.trackOnboardingComplete()
        val message = fragment.getString(R.string.consultation_initial_message)
        fragment.intercomChatHelper.openConversation(
            message,
            null,
            ConsultationSource.FastingOnboarding
        )
        // Leaving comes last because getString above needs the fragment still attached to a
        // context.
        fragment.navigateUpOrFinish(fragment)
    }
}
