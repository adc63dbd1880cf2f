/*
 * Marks login as failed by passing OnboardingStep.Failed to showLoginError.
 * PerformLoginContinuation wraps this call as a suspend lambda that takes a CoroutineScope.
 */
package app.login4

import app.onboarding.OnboardingStep
import kotlinx.coroutines.CoroutineScope

internal suspend fun LoginViewModel.performLoginContinuation(
) {
    showLoginError(OnboardingStep.Failed)
}

/** Runs [performLoginContinuation] on [viewModel] as a launched block. */
class PerformLoginContinuation(private val viewModel: LoginViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.performLoginContinuation()
    }
}
