package app.login4

/**
 * Shows an invalid-email toast when the input cannot be parsed.
 */
internal suspend fun LoginViewModel.parseErrorContinuation(
) {
    showErrorToast(R.string.enter_valid_email)
}
