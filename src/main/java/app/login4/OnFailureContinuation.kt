package app.login4

/**
 * Reports a generic internal error to the user as a toast.
 */
internal suspend fun LoginViewModel.onFailureContinuation(
) {
    showErrorToast(R.string.internal_error)
}
