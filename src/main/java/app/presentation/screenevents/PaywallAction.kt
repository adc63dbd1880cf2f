/*
 * Paywall screen actions, all payload-free singletons, so a when over them can be exhaustive.
 */
package app.presentation.screenevents

sealed interface PaywallAction {
    data object OnScreenShown : PaywallAction

    data object OnManageSubscriptionClick : PaywallAction

    data object OnSupportClick : PaywallAction

    data object OnLegalDocsClick : PaywallAction
}
