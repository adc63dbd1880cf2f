/*
 * Handles the footer's start action: records the onboarding start, then leaves the screen.
 */
package com.veltelio.uniwell.presentation.one_to_one.onboarding

class StartOnboardingCoroutine(private val fragment: PersonalCoachOnboardingFragment) {

    suspend operator fun invoke() {
        fragment.viewModel.trackOnboardingStart()
        fragment.navigateUpOrFinish(fragment)
    }
}
