package app.login4

import app.onboarding.OnboardingStep

/**
 * Reports a failed login through the onboarding failure step.
 */
internal suspend fun LoginViewModel.performLoginContinuation(
) {
    showError(OnboardingStep.Failed)
}
