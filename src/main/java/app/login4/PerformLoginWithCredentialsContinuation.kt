package app.login4

/**
 * Forwards the identifier and flags unchanged to the email login.
 */
internal suspend fun LoginViewModel.performLoginWithCredentialsContinuation(
    apiIdentifier: String,
    linkAccount: Boolean,
    fromOnboarding: Boolean,
) {
    loginWithEmail(apiIdentifier, linkAccount, fromOnboarding)
}
