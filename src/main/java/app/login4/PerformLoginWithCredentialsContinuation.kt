/*
 * Forwards an email login to loginWithEmail with the API identifier, link-account flag and
 * onboarding flag. PerformLoginWithCredentialsContinuation captures those three values together
 * with the view model, so the call can later run as a suspend (CoroutineScope) -> Unit block.
 */
package app.login4

import kotlinx.coroutines.CoroutineScope

internal suspend fun LoginViewModel.performLoginWithCredentialsContinuation(
    apiIdentifier: String,
    linkAccount: Boolean,
    fromOnboarding: Boolean,
) {
    loginWithEmail(apiIdentifier, linkAccount, fromOnboarding)
}

/** Runs [performLoginWithCredentialsContinuation] on [viewModel] as a launched block. */
class PerformLoginWithCredentialsContinuation(
    private val viewModel: LoginViewModel,
    private val apiIdentifier: String,
    private val linkAccount: Boolean,
    private val fromOnboarding: Boolean,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The received scope is ignored; only the values captured at construction are passed on.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.performLoginWithCredentialsContinuation(apiIdentifier, linkAccount, fromOnboarding)
    }
}
