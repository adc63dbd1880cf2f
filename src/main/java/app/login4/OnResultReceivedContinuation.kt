/*
 * Navigates to the email screen by sending the API identifier and onboarding flag on
 * navigationEvents.
 */
package app.login4

import app.onboarding.Screen

internal suspend fun LoginViewModel.onResultReceivedContinuation(
    apiIdentifier: String,
    fromOnboarding: Boolean,
) {
    navigationEvents.send(Screen.EmailScreen(apiIdentifier, fromOnboarding))
}
