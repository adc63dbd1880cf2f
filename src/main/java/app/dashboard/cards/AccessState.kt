/*
 * Models four access cases; only the expired and after-onboarding cases carry a new-message flag.
 */
package app.dashboard.cards

internal sealed class AccessState {
    data class NoAccessExpired(val hasNewMessage: Boolean) : AccessState()
    data object NoAccessPaywall : AccessState()
    data class HasAccessAfterOnboarding(val hasNewMessage: Boolean) : AccessState()
    data object HasAccessBeforeOnboarding : AccessState()
}
