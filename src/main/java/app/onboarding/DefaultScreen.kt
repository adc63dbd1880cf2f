/*
 * Sealed hierarchy whose only case is the singleton DefaultOnboardingScreen.
 */
package app.onboarding

sealed class DefaultScreen {
    data object DefaultOnboardingScreen : DefaultScreen()
}
