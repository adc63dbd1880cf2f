/*
 * Screen cases; only EmailScreen carries data, an email and fromOnboarding flag.
 */
package app.onboarding

sealed class Screen {
    data object Onboarding : Screen()
    data object Home : Screen()
    class EmailScreen(val email: String, val fromOnboarding: Boolean) : Screen()
}
